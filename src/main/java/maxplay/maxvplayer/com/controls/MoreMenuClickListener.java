/*
 * Pauses playback, marks the pause as made by the user, switches the play/pause button to the play
 * icon and opens a dialog with audio-track and properties buttons. Each button's listener gets the
 * dialog so it can close it before opening its own dialog.
 */
package maxplay.maxvplayer.com.controls;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageButton;

// Custom ClickListener for more button in menu bar
class MoreMenuClickListener implements View.OnClickListener {
    final VideoView videoView;
    final Context context;

    MoreMenuClickListener(VideoView videoView, Context context) {
        this.videoView = videoView;
        this.context = context;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onClick(View arg0) {

        PlayerState.pausedByUser = 1;
        videoView.videoView.pause();

        // Posts progressTask to run one second later on the seek bar's thread.
        videoView.seekBar.postDelayed(videoView.progressTask, 1000);
        BitmapDrawable bd = (BitmapDrawable) videoView.getResources().getDrawable(
                R.drawable.playicon);
        videoView.playPauseButton.setBackgroundDrawable(bd);

        final Dialog dialog1 = new Dialog(videoView);
        // Cancelable, so the back key closes the menu without a choice.
        dialog1.setCancelable(true);
        dialog1.setContentView(R.layout.tab_dialog);
        ImageButton audiotrack = (ImageButton) dialog1.findViewById(R.id.btnaudio);

        audiotrack.setOnClickListener(new AudioTrackClickListener(this, dialog1));

        ImageButton video_properties = (ImageButton) dialog1.findViewById(R.id.btnpro);

        video_properties.setOnClickListener(new PropertiesClickListener(this, dialog1));
        dialog1.show();

    }
}
