/*
 * Forces the bottom bar visible on click, with no animation and no change to
 * PlayerState.controlsShown.
 */
package maxplay.maxvplayer.com.controls;

import android.view.View;

class ShowBottomBarListener implements View.OnClickListener {
    final VideoView videoView;

    ShowBottomBarListener(VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public  void onClick(View v) {
        videoView.bottomLayout.setVisibility(View.VISIBLE);
    }
}
