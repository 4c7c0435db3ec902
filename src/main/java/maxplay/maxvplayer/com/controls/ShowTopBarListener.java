/*
 * Forces the top bar visible on click, with no animation and no change to
 * PlayerState.controlsShown.
 */
package maxplay.maxvplayer.com.controls;

import android.view.View;

class ShowTopBarListener implements View.OnClickListener {
    final VideoView videoView;

    ShowTopBarListener(VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public  void onClick(View v) {
        videoView.topLayout.setVisibility(View.VISIBLE);
    }
}
