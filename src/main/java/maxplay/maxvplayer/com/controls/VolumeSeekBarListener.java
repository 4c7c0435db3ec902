/*
 * Sets music volume live as the bar moves and closes the volume dialog on release. Flags 0 keep
 * the system volume panel hidden.
 */
package maxplay.maxvplayer.com.controls;

import android.media.AudioManager;
import android.widget.SeekBar;

class VolumeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final VolumeDialogClickListener parent;

    VolumeSeekBarListener(VolumeDialogClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onStopTrackingTouch(SeekBar arg0) {
        parent.videoView.volumeDialog.dismiss();
    }

    @Override
    public void onStartTrackingTouch(SeekBar arg0) {

    }

    @Override
    public void onProgressChanged(SeekBar arg0, int progress, boolean arg2) {
        // Progress maps directly to a volume step, since VolumeDialogClickListener sets the bar's
        // max to the stream's maximum.
        parent.videoView.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
    }
}
