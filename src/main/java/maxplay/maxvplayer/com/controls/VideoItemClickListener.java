/*
 * Starts the VideoView player for a tapped list row. It passes the row's position as songpostion
 * and its file path as videofilename, and saves the position in PlayerState.selectedPosition.
 */
package maxplay.maxvplayer.com.controls;

import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore.Video.Media;
import android.view.View;
import android.widget.AdapterView;

class VideoItemClickListener implements AdapterView.OnItemClickListener
{
	final SubcategoyVideo subcategoryView;
	VideoItemClickListener(SubcategoyVideo subcategory)
	{
		this.subcategoryView=subcategory;
	}
	
	@Override
	public void onItemClick(AdapterView parent, View view, int position,
			long id) {
		// Any exception, such as a row without a DATA column, is caught and ignored, so the tap
		// then does nothing.
		try {
			Cursor cursor = (Cursor) parent.getItemAtPosition(position);
			String name = cursor.getString(cursor.getColumnIndexOrThrow(Media.DATA));
			Intent videointent = new Intent(subcategoryView, VideoView.class);			
			videointent.putExtra("songpostion", position);
			PlayerState.selectedPosition=position;
			videointent.putExtra("videofilename", name);
			subcategoryView.startActivity(videointent);
			
			

		} catch (Exception e) {
		}
	}

}
