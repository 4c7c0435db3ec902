/*
 * Toggles playback on click by pausing or starting the inner video and recording the choice in
 * PlayerState.pausedByUser. It then reposts progressTask one second later and swaps the button
 * icon to match.
 */
package maxplay.maxvplayer.com.controls;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;

class PlayPauseListener implements View.OnClickListener {
    final VideoView videoView;

    PlayPauseListener(VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onClick(View v) {
        if (videoView.videoView.isPlaying()) {
            if (videoView.videoView != null) {
                // A value of 1 stops ProgressUpdater from treating the halted video as finished
                // and restarting it.
                PlayerState.pausedByUser = 1;
                videoView.videoView.pause();
                videoView.seekBar.postDelayed(videoView.progressTask, 1000);
                videoView.playPauseButton.setBackgroundDrawable((BitmapDrawable) videoView.getResources().getDrawable(R.drawable.playicon));
                return;
            }
            return;
        }
        if (videoView.videoView != null) {
            PlayerState.pausedByUser = 0;
            videoView.videoView.start();
            // Restarts the once-a-second progress loop, which stopped rescheduling itself while
            // paused.
            videoView.seekBar.postDelayed(videoView.progressTask, 1000);
            videoView.playPauseButton.setBackgroundDrawable((BitmapDrawable) videoView.getResources().getDrawable(R.drawable.pauseicon));
        }
    }
}
