/*
 * Tracks the brightness seek bar. When the user lifts the finger, it writes the last tracked value
 * to system SCREEN_BRIGHTNESS and closes the brightness dialog.
 */
package maxplay.maxvplayer.com.controls;

import android.content.ContentResolver;
import android.provider.Settings;
import android.view.Window;
import android.widget.SeekBar;

class BrightnessSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    private Window window;
    private int brightness;
    private ContentResolver cResolver;

    /**
     * Last value passed to onProgressChanged. The stop handler writes this value, not the bar's
     * own progress.
     */
    int progress = 0;
    final BrightnessDialogClickListener parent;

    BrightnessSeekBarListener(BrightnessDialogClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onStopTrackingTouch(SeekBar arg0) {
        // hide brighness dialog box
        Settings.System.putInt(parent.videoView.getContentResolver(),
                Settings.System.SCREEN_BRIGHTNESS, this.progress);
        parent.videoView.brightnessDialog.dismiss();
    }

    @Override
    public void onStartTrackingTouch(SeekBar arg0) {

    }

    @Override
    public void onProgressChanged(SeekBar arg0, int value, boolean arg2) {

        this.progress = value;
    }
}
