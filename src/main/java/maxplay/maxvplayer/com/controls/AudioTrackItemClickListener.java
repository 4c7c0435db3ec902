/*
 * Applies a choice from the audio track list: it records the chosen index in audioTrackChoice,
 * mutes or unmutes STREAM_MUSIC through AudioManager, and closes the list.
 */
package maxplay.maxvplayer.com.controls;

import android.content.Context;
import android.content.DialogInterface;
import android.media.AudioManager;

class AudioTrackItemClickListener implements android.content.DialogInterface.OnClickListener {
    final AudioTrackClickListener parent;
    final CharSequence[] items;

    AudioTrackItemClickListener(AudioTrackClickListener audioTrackClickListener,
            CharSequence[] items) {
        parent = audioTrackClickListener;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int item) {
        // Only the exact text Enabled unmutes, and any other item, which here is only Disable,
        // mutes. For example item 1 stores 1 and mutes, so the list reopens with Disable checked.
        if (items[item].equals("Enabled")) {
            parent.parent.videoView.audioTrackChoice = item;
            AudioManager amanager = (AudioManager) parent.parent.videoView
                    .getSystemService(Context.AUDIO_SERVICE);
            amanager.setStreamMute(AudioManager.STREAM_MUSIC, false);
            dialog.dismiss();
        } else {
            parent.parent.videoView.audioTrackChoice = item;
            AudioManager amanager = (AudioManager) parent.parent.videoView
                    .getSystemService(Context.AUDIO_SERVICE);
            amanager.setStreamMute(AudioManager.STREAM_MUSIC, true);
            dialog.dismiss();
        }
    }
}
