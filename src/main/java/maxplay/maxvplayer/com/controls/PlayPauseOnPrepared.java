package maxplay.maxvplayer.com.controls;

import android.media.MediaPlayer;

// Custom OnPrepared Listener for play/pause purpose
class PlayPauseOnPrepared implements MediaPlayer.OnPreparedListener {
    final VideoViewHolder holder;

    PlayPauseOnPrepared(VideoViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Preparation toggles playback rather than always starting: a video that is already
        // playing is paused, and anything else is started.
        if (holder.activity.videoView.isPlaying()) {
            // Video playing is paused if clicked once
            holder.activity.videoView.pause();
        } else {
            // Otherwise it will start playing video
            holder.activity.videoView.start();
        }

        holder.activity.adjustVideoSize();

        // Setting duration of the video to seekbar and initializing total
        // duration
        holder.activity.seekBar.setMax(holder.activity.videoView.getDuration());
        // The seek bar range and this label both come from getDuration(), in milliseconds.
        holder.activity.endTimeView.setText(VideoView.formatTime(holder.activity.videoView
                .getDuration(), true));
        // Updating seekbar at regular interval
        holder.activity.seekBar.postDelayed(holder.activity.progressTask, 1000);

    }
}
