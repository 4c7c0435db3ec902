/*
 * Closes the more-menu dialog it was given and opens a single-choice list, Enabled or Disable,
 * whose selection AudioTrackItemClickListener handles by muting or unmuting music playback. The
 * list's check mark comes from the shared audioTrackChoice field.
 */
package maxplay.maxvplayer.com.controls;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.ListView;

class AudioTrackClickListener implements View.OnClickListener {
    final MoreMenuClickListener parent;
    final Dialog dialog;

    AudioTrackClickListener(MoreMenuClickListener moreMenuClickListener, Dialog dialog1) {
        this.parent = moreMenuClickListener;
        this.dialog = dialog1;
    }

    @Override
    public void onClick(View arg0) {
        dialog.dismiss();
        final CharSequence[] items = {
                "Enabled", "Disable"
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(parent.videoView);
        builder.setTitle("audio track");
        // The -1 opens the list with nothing checked, and the stored choice is checked only after
        // the dialog is shown.
        builder.setSingleChoiceItems(items, -1, new AudioTrackItemClickListener(this, items));
        AlertDialog alert = builder.create();
        alert.show();
        ListView lw = alert.getListView();

        // audioTrackChoice holds the last chosen index (0 Enabled, 1 Disable), which
        // AudioTrackItemClickListener sets, so the current choice appears checked.
        lw.setItemChecked(parent.videoView.audioTrackChoice, true);
    }
}
