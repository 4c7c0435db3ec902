/*
 * Slides the top and bottom bars in with their animations, flipping each bar's visibility, then
 * shows the lock button and sets screenLock to 55. HideControlsClickListener reverses this by
 * hiding the lock button and setting screenLock back to 0.
 */
package maxplay.maxvplayer.com.controls;

import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;

// Custom Tap Listener for showing controls
class ShowControlsClickListener implements View.OnClickListener {
    final VideoView videoView;

    ShowControlsClickListener(VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onClick(View arg0) {
        Log.d("rr.class", "down and up");
        videoView.topLayout.startAnimation(AnimationUtils.loadAnimation(videoView
                .getApplicationContext(), R.anim.top_slide_down));
        // Each bar flips on its own, so a bar that is already visible is hidden here. The
        // animation starts before the flip.
        if (videoView.topLayout.getVisibility() == View.VISIBLE)
            videoView.topLayout.setVisibility(View.GONE);
        else
            videoView.topLayout.setVisibility(View.VISIBLE);
        videoView.bottomLayout.startAnimation(AnimationUtils.loadAnimation(videoView
                .getApplicationContext(), R.anim.slide_up));
        if (videoView.bottomLayout.getVisibility() == View.VISIBLE)
            videoView.bottomLayout.setVisibility(View.GONE);
        else
            videoView.bottomLayout.setVisibility(View.VISIBLE);
        // The lock button is always shown, and screenLock 55 makes ControlsToggleListener ignore
        // touches on the video.
        videoView.lockButton.setVisibility(View.VISIBLE);
        PlayerState.screenLock = 55;

    }
}
