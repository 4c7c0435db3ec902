package maxplay.maxvplayer.com.controls;

import android.media.MediaPlayer;

// Custom OnPrepared Listener for play/pause purpose
class PlayPauseOnPrepared implements MediaPlayer.OnPreparedListener {
    final VideoViewHolder videoView;

    PlayPauseOnPrepared(VideoViewHolder videoPreparedListener) {
        this.videoView = videoPreparedListener;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Preparation toggles playback rather than always starting: a video that is already
        // playing is paused, and anything else is started.
        if (videoView.activity.videoView.isPlaying()) {
            // Video playing is paused if clicked once
            videoView.activity.videoView.pause();
        } else {
            // Otherwise it will start playing video
            videoView.activity.videoView.start();
        }

        videoView.activity.adjustVideoSize();

        // Setting duration of the video to seekbar and initializing total
        // duration
        videoView.activity.seekBar.setMax(videoView.activity.videoView.getDuration());
        // The seek bar range and this label both come from getDuration(), in milliseconds.
        videoView.activity.endTimeView.setText(VideoView.formatTime(videoView.activity.videoView
                .getDuration(), true));
        // Updating seekbar at regular interval
        videoView.activity.seekBar.postDelayed(videoView.activity.progressTask, 1000);

    }
}
