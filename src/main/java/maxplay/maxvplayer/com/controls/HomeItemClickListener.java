package maxplay.maxvplayer.com.controls;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;

class HomeItemClickListener implements AdapterView.OnItemClickListener {
	final HomeAcivity activity;

	HomeItemClickListener(HomeAcivity activity) {
		this.activity = activity;
	}

	/**
	 * Stores the tapped folder's display name in PlayerState.currentFolder, the filter that
	 * SubcategoyVideo and VideoView query with. Any failure is swallowed, so the click has no
	 * effect.
	 */
	@Override
	public void onItemClick(AdapterView arg0, View view, int index, long arg3) {
		try {
			System.gc();
			activity.bucketColumnIndex = activity.cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.BUCKET_DISPLAY_NAME);
			activity.cursor.moveToPosition(index);
			String bucketName = activity.cursor.getString(activity.bucketColumnIndex);
			Intent intent = new Intent(activity.getApplicationContext(), SubcategoyVideo.class);
			PlayerState.currentFolder = bucketName;
			activity.startActivity(intent);
		}

		catch (Exception e) {

		}
	}

}
