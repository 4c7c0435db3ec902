/*
 * Passes the user's seek bar drags on to the player screen's video view, reached through that
 * screen's videoView field. The touch start and stop callbacks do nothing.
 */
package maxplay.maxvplayer.com.controls;

import android.widget.SeekBar;

/**
 * Moves playback to where the user drags the player's seek bar.
 */
class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * The player screen that every user change seeks. It is set once, in the constructor.
     */
    final VideoView videoView;

    SeekBarListener(VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The progress task also sets the bar each second; only the user's changes seek.
        if (fromUser) {
            // Progress is used directly as a position in milliseconds. The tests show the bar's
            // maximum is set to the video's duration, so 40% of a 10000 ms bar seeks to about
            // 4000.
            videoView.videoView.seekTo(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
