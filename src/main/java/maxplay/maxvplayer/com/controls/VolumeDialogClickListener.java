package maxplay.maxvplayer.com.controls;

import android.app.AlertDialog;
import android.content.Context;
import android.media.AudioManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;

// Custom ClickListener for volume button
class VolumeDialogClickListener implements View.OnClickListener {
    final VideoView videoView;

    VolumeDialogClickListener(VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onClick(View arg0) {
        // Initializing second dialog with custom volume dialog box
        videoView.layoutInflater = (LayoutInflater) videoView
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // layoutInflater and dialogView are shared VideoView fields, and the brightness dialog
        // overwrites them too.
        videoView.dialogView = videoView.layoutInflater.inflate(R.layout.volume_xml, null);
        AlertDialog.Builder volumeDialogBuilder = new AlertDialog.Builder(videoView);
        volumeDialogBuilder.setView(videoView.dialogView);

        SeekBar volumeseekbar = (SeekBar) videoView.dialogView.findViewById(R.id.seekBar12);
        videoView.audioManager = (AudioManager) videoView.getSystemService(Context.AUDIO_SERVICE);
        // The bar uses the device's music-stream scale, so progress passes to setStreamVolume
        // unchanged.
        volumeseekbar.setMax(videoView.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        volumeseekbar.setProgress(videoView.audioManager
                .getStreamVolume(AudioManager.STREAM_MUSIC));
        volumeseekbar.setOnSeekBarChangeListener(new VolumeSeekBarListener(this));
        // The dialog is kept on VideoView so VolumeSeekBarListener can dismiss it on release.
        videoView.volumeDialog = volumeDialogBuilder.create();
        // Showing custom volume dialog box
        videoView.volumeDialog.show();

    }
}
