/*
 * Posted through the seek bar every 1000 ms, it copies the video position to the seek bar and
 * start-time label, reposting itself while playing.
 */
package maxplay.maxvplayer.com.controls;

class ProgressUpdater implements Runnable {
    final VideoView videoView;

    ProgressUpdater(VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void run() {
        if (videoView.seekBar != null) {
            videoView.seekBar.setProgress(videoView.videoView.getCurrentPosition());
            videoView.startTimeView.setText(VideoView.formatTime(videoView.videoView.getCurrentPosition(), true));
        }
        if (videoView.videoView.isPlaying()) {
            videoView.seekBar.postDelayed(videoView.progressTask, 1000);
        } else if (PlayerState.pausedByUser != 1) {
            videoView.videoView.seekTo(0);
            videoView.videoView.start();
            videoView.seekBar.postDelayed(videoView.progressTask, 1000);
        }
    }
}
