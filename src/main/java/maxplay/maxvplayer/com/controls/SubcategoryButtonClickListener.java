/*
 * Plays a rotate animation on the player's back button and starts SubcategoyVideo.
 */
package maxplay.maxvplayer.com.controls;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;

// Custom OnClick Listener for BackButton
class SubcategoryButtonClickListener implements View.OnClickListener{
    final VideoView videoView;

    SubcategoryButtonClickListener(VideoView videoView) {
        this.videoView = videoView;
    }

    @SuppressLint("NewApi")
    @Override
    public void onClick(View v) {
        videoView.animation = AnimationUtils.loadAnimation(videoView.getApplicationContext(),
                R.anim.rotate);
        videoView.backButton.startAnimation(videoView.animation);
        Intent i = new Intent(videoView.getApplicationContext(), SubcategoyVideo.class);
        // The player is not finished here, so it stays in the back stack under the new list
        // screen.
        videoView.startActivity(i);
    }
}
