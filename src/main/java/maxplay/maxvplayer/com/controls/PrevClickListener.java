/*
 * Previous-button handler for the player. It moves the player's cursor one row back and loads that
 * video, using the same cursor, path and title steps as Next. From row 0 it wraps to the last row,
 * cursorCount - 1.
 */
package maxplay.maxvplayer.com.controls;

import android.provider.MediaStore;
import android.view.View;

import java.io.File;

class PrevClickListener implements View.OnClickListener {
    final VideoView activity;

    PrevClickListener(VideoView activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        // Example with cursorCount 4: index 2 goes to 1, and index 0 goes to 3. Both branches use
        // PrevPreparedListener, and currentIndex changes only after setVideoPath is called.
        if (activity.currentIndex > 0) {

            activity.cursor.getColumnNames();
            int filePathPreIndex = activity.cursor.getColumnIndex(MediaStore.Video.VideoColumns.DATA);
            activity.cursor.moveToPosition(activity.currentIndex - 1);
            String path = activity.cursor.getString(filePathPreIndex);
            activity.currentVideo.setPath(path);
            activity.songNameView.setText(new File(path).getName());

            activity.videoView.setOnPreparedListener(new PrevPreparedListener(this));
            activity.videoView.setVideoPath(activity.currentVideo.getPath());
            activity.currentIndex--;
        } else {

            activity.cursor.getColumnNames();
            int filePathIndex = activity.cursor.getColumnIndex(MediaStore.Video.VideoColumns.DATA);
            activity.cursor.moveToPosition(activity.cursorCount - 1);
            String path = activity.cursor.getString(filePathIndex);
            activity.currentVideo.setPath(path);
            activity.songNameView.setText(new File(path).getName());

            activity.videoView.setOnPreparedListener(new PrevPreparedListener(this));

            activity.videoView.setVideoPath(activity.currentVideo.getPath());
            activity.currentIndex = activity.cursorCount - 1;
        }
    }

}
