/*
 * Toggles the player's top and bottom bars on touch, unless the screen is locked. Each handled
 * touch animates both layouts, flips their visibility and refreshes the clock label. The shared
 * PlayerState.controlsShown flag picks the animations, but each layout's own current visibility
 * decides whether it shows or hides. The two can disagree once ShowTopBarListener or
 * ShowBottomBarListener forces a bar visible.
 */
package maxplay.maxvplayer.com.controls;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

class ControlsToggleListener implements View.OnTouchListener {
    /**
     * The player screen whose layouts and clock label this listener drives, shared with the other
     * control listeners.
     */
    final VideoView videoView;

    ControlsToggleListener(VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // While screenLock is 55 the touch is ignored and only falls through to the return.
        if (PlayerState.screenLock != 55) {
            // controlsShown alternates between 0 and 1 on each handled touch to pick the animation
            // pair, and each branch sets it for the next touch.
            if (PlayerState.controlsShown == 0) {
                // No action check is made, so every MotionEvent that reaches this listener counts
                // as a toggle, not only a finger-down.
                videoView.topLayout.startAnimation(AnimationUtils.loadAnimation(videoView.getApplicationContext(), R.anim.top_slide_down));
                if (videoView.topLayout.getVisibility() == View.VISIBLE) {
                    videoView.topLayout.setVisibility(View.GONE);
                } else {
                    videoView.topLayout.setVisibility(View.VISIBLE);
                }
                videoView.bottomLayout.startAnimation(AnimationUtils.loadAnimation(videoView.getApplicationContext(), R.anim.slide_up));
                if (videoView.bottomLayout.getVisibility() == View.VISIBLE) {
                    videoView.bottomLayout.setVisibility(View.GONE);
                } else {
                    videoView.bottomLayout.setVisibility(View.VISIBLE);
                }
                // The pattern gives a 12-hour time with an AM/PM marker in the default locale, so
                // 14:05 shows as 02:05 PM in English.
                long now = System.currentTimeMillis();
                Calendar c = Calendar.getInstance();
                c.setTimeInMillis(now);
                SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a");
                videoView.timeView.setText(timeFormat.format(c.getTime()));
                PlayerState.controlsShown = 1;
            } else {
                // Mirror branch: same flips and clock refresh, with the opposite animation pair.
                videoView.topLayout.startAnimation(AnimationUtils.loadAnimation(videoView.getApplicationContext(), R.anim.top_slide_up));
                if (videoView.topLayout.getVisibility() == View.VISIBLE) {
                    videoView.topLayout.setVisibility(View.GONE);
                } else {
                    videoView.topLayout.setVisibility(View.VISIBLE);
                }
                videoView.bottomLayout.startAnimation(AnimationUtils.loadAnimation(videoView.getApplicationContext(), R.anim.slide_down));
                if (videoView.bottomLayout.getVisibility() == View.VISIBLE) {
                    videoView.bottomLayout.setVisibility(View.GONE);
                } else {
                    videoView.bottomLayout.setVisibility(View.VISIBLE);
                }
                long now = System.currentTimeMillis();
                Calendar c2 = Calendar.getInstance();
                c2.setTimeInMillis(now);
                SimpleDateFormat timeFormat2 = new SimpleDateFormat("hh:mm a");
                videoView.timeView.setText(timeFormat2.format(c2.getTime()));
                PlayerState.controlsShown = 0;
            }
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false;
    }
}
