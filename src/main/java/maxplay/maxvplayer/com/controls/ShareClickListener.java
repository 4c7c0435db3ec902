/*
 * Pauses playback as the more menu does, then shares the current video. It reads the file path
 * from the cursor row at currentIndex, inserts a MediaStore video row pointing at that path, and
 * sends the returned content URI through an ACTION_SEND chooser.
 */
package maxplay.maxvplayer.com.controls;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore.Video;
import android.view.View;

// Custom ClickListener for share button.
class ShareClickListener implements View.OnClickListener {
    final VideoView videoView;

    ShareClickListener(VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onClick(View arg0) {
        PlayerState.pausedByUser = 1;
        // Pausing while sharing video
        videoView.videoView.pause();
        videoView.seekBar.postDelayed(videoView.progressTask, 1000);
        @SuppressWarnings("deprecation")
        BitmapDrawable playIcon = (BitmapDrawable) videoView.getResources().getDrawable(
                R.drawable.playicon);
        videoView.playPauseButton.setBackgroundDrawable(playIcon);

        // Getting the path of the current video from the cursor
        videoView.cursor.getColumnNames();
        int fileIndex = videoView.cursor.getColumnIndex(Video.Media.DATA);
        videoView.cursor.moveToPosition(videoView.currentIndex);
        String file = videoView.cursor.getString(fileIndex);

        // Sharing videos
        ContentValues content = new ContentValues(4);
        content.put(Video.Media.TITLE, "My Test");
        // MediaStore keeps DATE_ADDED in seconds, so the millisecond clock is divided by 1000.
        content.put(Video.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
        content.put(Video.Media.MIME_TYPE, "video/mp4");
        content.put(Video.Media.DATA, file);
        ContentResolver resolver = videoView.getContentResolver();
        // Creates a new row on every share, with the fixed title and MIME type above, and the
        // returned URI is what receiving apps open.
        Uri uri = resolver.insert(Video.Media.EXTERNAL_CONTENT_URI, content);
        Intent runintent = new Intent(Intent.ACTION_SEND);
        runintent.setType("video/*");
        runintent.putExtra(Intent.EXTRA_STREAM, uri);
        videoView.startActivity(Intent.createChooser(runintent, "Share using"));
    }
}
