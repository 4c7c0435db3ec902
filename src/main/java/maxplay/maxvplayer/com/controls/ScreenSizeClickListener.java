package maxplay.maxvplayer.com.controls;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ListView;

// Custom ClickListener for choosing the screen size
class ScreenSizeClickListener implements View.OnClickListener {
    final VideoView videoView;

    ScreenSizeClickListener(VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onClick(View arg0) {

        // ScreenSizeItemClickListener matches these strings by reference, so this same array must
        // be passed to it.
        final CharSequence[] items = {
                "25%", "50%", "75%", "100%"
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(videoView);
        builder.setTitle("Choose Screen Size");
        // The -1 starts with nothing checked, and the saved choice is checked on the list
        // afterwards: screenSizeChoice counts the items from 1, and is 0 before any choice.
        builder.setSingleChoiceItems(items, -1, new ScreenSizeItemClickListener(this, items));
        AlertDialog alert = builder.create();
        alert.show();
        ListView lw = alert.getListView();
        lw.setItemChecked(videoView.screenSizeChoice - 1, true);
    }
}
