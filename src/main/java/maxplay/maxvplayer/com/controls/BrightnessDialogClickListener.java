/*
 * Opens a dialog whose seek bar starts at the current system SCREEN_BRIGHTNESS value and hands the
 * bar to BrightnessSeekBarListener, which writes the chosen value back to system settings. The
 * inflated view and the created dialog are stored on the VideoView so the listener can dismiss the
 * dialog later.
 */
package maxplay.maxvplayer.com.controls;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;

// Custom ClickListener for brihtness button
class BrightnessDialogClickListener implements View.OnClickListener {
    final VideoView videoView;

    BrightnessDialogClickListener(VideoView videoView) {
        this.videoView = videoView;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void onClick(View arg0) {
        // Initializing first custom dialog layout for brightness
        videoView.layoutInflater = (LayoutInflater) videoView
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        videoView.dialogView = videoView.layoutInflater.inflate(R.layout.brithness_xml, null);
        AlertDialog.Builder customDialogBuilder = new AlertDialog.Builder(videoView);
        customDialogBuilder.setView(videoView.dialogView);

        SeekBar brightbar;
        brightbar = (SeekBar) videoView.dialogView.findViewById(R.id.seekBar12);
        // Stays 0 when the setting is not found, so the bar then opens at 0.
        int brightness = 0;
        try {
            brightness = Settings.System.getInt(videoView.getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        brightbar.setProgress(brightness);
        brightbar.setOnSeekBarChangeListener(new BrightnessSeekBarListener(this));
        // Stored in brightnessDialog because BrightnessSeekBarListener dismisses it through that
        // field when the touch ends.
        videoView.brightnessDialog = customDialogBuilder.create();
        // Showing custom dialog layout for brightness
        videoView.brightnessDialog.show();
    }
}
