/*
 * Resizes the video for the option picked in the screen-size list and closes the list. It records
 * the option as screenSizeChoice so ScreenSizeClickListener can check it next time.
 */
package maxplay.maxvplayer.com.controls;

import android.content.DialogInterface;

class ScreenSizeItemClickListener implements android.content.DialogInterface.OnClickListener {
    final ScreenSizeClickListener parent;
    final CharSequence[] items;

    ScreenSizeItemClickListener(ScreenSizeClickListener screenSizeClickListener,
            CharSequence[] items) {
        this.parent = screenSizeClickListener;
        this.items = items;
    }

    @Override
    public void onClick(DialogInterface dialog, int item) {
        // These == tests compare references. They match because the items array is built from the
        // same string literals, which Java interns, so an item built any other way would match no
        // branch and change nothing.
        if (items[item] == "25%") {
            // 25% sets a fixed 350 by 350 size, while the others use VideoView size methods, and
            // screenSizeChoice records 1 to 4.
            parent.videoView.videoView.setVideoSize(350, 350);
            dialog.dismiss();
            parent.videoView.screenSizeChoice = 1;
        } else if (items[item] == "50%") {
            parent.videoView.setVideoSizeSmall();
            dialog.dismiss();
            parent.videoView.screenSizeChoice = 2;
        } else if (items[item] == "75%") {
            parent.videoView.setVideoSizeMedium();
            dialog.dismiss();
            parent.videoView.screenSizeChoice = 3;
        } else if (items[item] == "100%") {
            parent.videoView.setVideoSizeLarge();
            dialog.dismiss();
            parent.videoView.screenSizeChoice = 4;
        }
    }
}
