package maxplay.maxvplayer.com.controls;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

// Broadcasting Receiver for getting battery information
class BatteryReceiver extends BroadcastReceiver {

    final VideoView videoView;

    BatteryReceiver(VideoView videoView) {
        this.videoView = videoView;
    }

    /**
     * The level extra is shown as given, and a missing extra displays as 0%.
     */
    @Override
    public void onReceive(Context arg0, Intent batteryIntent) {
        // 0 is the default,level is broadcast using intent as an extra
        int rawlevel = batteryIntent.getIntExtra("level", 0);
        videoView.batteryText.setText(String.valueOf(rawlevel) + "%");
    }
}
