/*
 * Closes the more-menu dialog and takes the current video's file path from the VideoView cursor
 * row at currentIndex. It then shows a non-cancelable dialog listing the file name, parent folder,
 * size in megabytes and last-modified time. Size and date come from java.io.File, not from the
 * cursor.
 */
package maxplay.maxvplayer.com.controls;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.text.SimpleDateFormat;

class PropertiesClickListener implements View.OnClickListener {
    final MoreMenuClickListener parent;
    final Dialog dialog;

    PropertiesClickListener(MoreMenuClickListener moreMenuClickListener, Dialog dialog1) {
        this.parent = moreMenuClickListener;
        this.dialog = dialog1;
    }

    @Override
    public void onClick(View arg0) {
        dialog.dismiss();
        parent.videoView.cursor.getColumnNames();
        int pathIndex = parent.videoView.cursor.getColumnIndex(MediaStore.Video.Media.DATA);
        // The path is read from the row at currentIndex, so currentIndex must be a valid cursor
        // position.
        parent.videoView.cursor.moveToPosition(parent.videoView.currentIndex);
        String file = parent.videoView.cursor.getString(pathIndex);
        File video = new File(file);

        String name = video.getName();
        String location = video.getParent();
        // Bytes divided by 1024 twice give megabytes in binary units. File.length returns 0 for a
        // missing file.
        double fileSize = (video.length() / 1024.0);
        fileSize = fileSize / 1024;
        SimpleDateFormat dft = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
        AlertDialog.Builder builder = new AlertDialog.Builder(parent.context);
        builder.setTitle("Properties List");
        LinearLayout lmain = new LinearLayout(parent.context);
        lmain.setOrientation(LinearLayout.VERTICAL);
        TextView temp = new TextView(parent.videoView.getApplicationContext());
        temp.setText("File");
        temp.setTextSize(20);
        temp.setTextColor(Color.parseColor("#f5f5f5"));
        lmain.addView(temp);
        TextView text = new TextView(parent.videoView.getApplicationContext());
        // Rounds to two decimals: 1,234,567 bytes is 1.1774 MB, times 100 is 117.74, rounded to
        // 118, shown as 1.18.
        double roundedSize = Math.round(fileSize * 100) / 100.0;
        text.setText("\t\tFile\t\t\t" + "\t\t" + name + "\n" + "\t\tLocation\t\t"
                + "\t" + location + "\n" + "\t\tSize\t\t\t\t\t" + roundedSize + " MB"
                + "\n" + "\t\tDate\t\t\t\t\t" + dft.format(video.lastModified()));
        text.setTextSize(15);
        text.setTextColor(Color.parseColor("#f5f5f5"));
        lmain.addView(text);

        // Not cancelable, so only the Ok button, through PropertiesOkClickListener, closes it.
        builder.setView(lmain).setCancelable(false)
                .setNegativeButton("Ok", new PropertiesOkClickListener(this));
        AlertDialog alert = builder.create();
        alert.show();

    }
}
