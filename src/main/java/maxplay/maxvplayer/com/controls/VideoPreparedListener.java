package maxplay.maxvplayer.com.controls;

import android.media.MediaPlayer;

import java.text.SimpleDateFormat;
import java.util.Calendar;

// Custom OnPrepared Lisener for playing and pausing
class VideoPreparedListener implements MediaPlayer.OnPreparedListener {

    final VideoView videoView;

    VideoPreparedListener(VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {

        // Play video when the media source is ready for playback.
        if (videoView.videoView.isPlaying()) {
            videoView.videoView.pause();
        } else {
            // screenHeight receives the video width and videoHeight the height, and readers of
            // these fields depend on that order.
            videoView.screenHeight = mp.getVideoWidth();
            videoView.videoHeight = mp.getVideoHeight();
            PlayerState.controlsShown = 1;

            // The clock label shows the wall-clock time at start in 12-hour form, such as 09:05
            // PM.
            long yourmilliseconds = System.currentTimeMillis();
            SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a");
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(yourmilliseconds);

            videoView.timeView.setText(sdf.format(calendar.getTime()));
            videoView.videoView.start();
        }
        // Setting duration of the video to seekbar and initializing total
        // duration
        videoView.seekBar.setMax(videoView.videoView.getDuration());
        videoView.endTimeView.setText(VideoView.formatTime(videoView.videoView.getDuration(), true));
        // Updating seekbar at regular interval
        videoView.seekBar.postDelayed(videoView.progressTask, 1000);

    }

}
