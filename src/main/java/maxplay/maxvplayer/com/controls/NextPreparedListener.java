/*
 * Prepared callback after Next advances without wrapping. If the view is already playing it
 * pauses, otherwise it starts. It then resizes the view, sets the seek bar maximum and the
 * end-time label from the duration in milliseconds, and posts progressTask to run after 1000 ms.
 */
package maxplay.maxvplayer.com.controls;

import android.media.MediaPlayer;

class NextPreparedListener implements MediaPlayer.OnPreparedListener {
    final NextClickListener clickListener;

    NextPreparedListener(NextClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (clickListener.activity.videoView.isPlaying()) {
            clickListener.activity.videoView.pause();
        } else {
            clickListener.activity.videoView.start();
        }
        clickListener.activity.adjustVideoSize();
        clickListener.activity.seekBar.setMax(clickListener.activity.videoView.getDuration());
        clickListener.activity.endTimeView.setText(VideoView.formatTime(clickListener.activity.videoView.getDuration(), true));
        clickListener.activity.seekBar.postDelayed(clickListener.activity.progressTask, 1000);
    }

}
