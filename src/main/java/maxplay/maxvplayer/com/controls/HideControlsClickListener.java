package maxplay.maxvplayer.com.controls;

import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;

// CUstom TapOn Listener to hide controls
class HideControlsClickListener implements View.OnClickListener {
    final VideoView videoView;

    HideControlsClickListener(VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onClick(View arg0) {
        Log.d("s.class", "up and down");
        // The lock button is hidden first, whatever the bars' current visibility.
        videoView.lockButton.setVisibility(View.GONE);
        videoView.topLayout.startAnimation(AnimationUtils.loadAnimation(videoView
                .getApplicationContext(), R.anim.top_slide_up));
        // Toggles the same way as ShowControlsClickListener, and only the animation direction
        // differs.
        if (videoView.topLayout.getVisibility() == View.VISIBLE)
            videoView.topLayout.setVisibility(View.GONE);
        else
            videoView.topLayout.setVisibility(View.VISIBLE);
        videoView.bottomLayout.startAnimation(AnimationUtils.loadAnimation(videoView
                .getApplicationContext(), R.anim.slide_down));
        if (videoView.bottomLayout.getVisibility() == View.VISIBLE)
            videoView.bottomLayout.setVisibility(View.GONE);
        else
            videoView.bottomLayout.setVisibility(View.VISIBLE);
        // screenLock 0 lets touches on the video toggle the bars again, and controlsShown goes back
        // to 1, the value set when playback starts.
        PlayerState.screenLock = 0;
        PlayerState.controlsShown = 1;

    }

}
