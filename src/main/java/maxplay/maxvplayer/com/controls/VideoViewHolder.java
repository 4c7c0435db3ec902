/*
 * Carries one final reference to the player screen, set when it is constructed.
 */
package maxplay.maxvplayer.com.controls;

// Holds the player screen for PlayPauseOnPrepared.
class VideoViewHolder {
    final VideoView activity;

    VideoViewHolder(VideoView activity) {
        this.activity = activity;
    }
}
