/*
 * Next-button handler for the player. It moves the player's cursor one row forward, or back to row
 * 0 after the last row, then sets the new path and title and loads the video. The prepared
 * listener is registered before setVideoPath so it is in place when loading finishes, and
 * currentIndex changes only after the load has started.
 */
package maxplay.maxvplayer.com.controls;

import android.provider.MediaStore;
import android.view.View;

import java.io.File;

class NextClickListener implements View.OnClickListener {
    final VideoView activity;

    NextClickListener(VideoView activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        // Wrap example with cursorCount 3: index 1 goes to 2, and index 2 goes to 0, which uses
        // LoopPreparedListener instead of NextPreparedListener.
        if (activity.currentIndex < activity.cursorCount - 1) {

            activity.cursor.getColumnNames();
            int filePathIndex = activity.cursor.getColumnIndex(MediaStore.Video.VideoColumns.DATA);
            activity.cursor.moveToPosition(activity.currentIndex + 1);
            String path = activity.cursor.getString(filePathIndex);

            activity.currentVideo.setPath(path);
            activity.songNameView.setText(new File(path).getName());

            activity.videoView.setOnPreparedListener(new NextPreparedListener(this));
            activity.videoView.setVideoPath(activity.currentVideo.getPath());
            activity.currentIndex++;
        } else {

            activity.cursor.getColumnNames();
            int filePathIndex = activity.cursor.getColumnIndex(MediaStore.Video.VideoColumns.DATA);
            activity.cursor.moveToPosition(0);
            String path = activity.cursor.getString(filePathIndex);

            activity.currentVideo.setPath(path);

            activity.songNameView.setText(new File(path).getName());
            activity.videoView.setOnPreparedListener(new LoopPreparedListener(this));
            activity.videoView.setVideoPath(activity.currentVideo.getPath());

            activity.currentIndex = 0;
        }
    }
}
