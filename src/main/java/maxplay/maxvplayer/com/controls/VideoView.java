/*
 * Activity that plays the current folder's videos one at a time and draws its own controls.
 * onCreate repeats the folder query from SubcategoyVideo, reads the starting row from the
 * "songpostion" extra, and loads that file into the custom view. It attaches a separate listener
 * object to each control; those listeners reach back into this activity's package-private fields
 * such as cursor, currentIndex, videoView, seekBar and endTimeView. Next and Previous move through
 * the shared cursor and currentIndex, and each prepared callback resizes the view and restarts
 * progress updates. Lock and unlock are handled here and recorded in PlayerState.
 */
package maxplay.maxvplayer.com.controls;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.media.AudioManager;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;

/**
 * Full-screen player for the folder in PlayerState.currentFolder. It steps through the folder's rows
 * with the next and previous buttons.
 */
public class VideoView extends Activity implements View.OnClickListener {
    LinearLayout topLayout;
    LinearLayout bottomLayout;
    int screenHeight;
    DisplayMetrics displayMetrics;
    Cust_Video_View videoView;
    /**
     * Registered in onCreate for ACTION_BATTERY_CHANGED and unregistered in onDestroy.
     */
    public BroadcastReceiver batteryReceiver = new BatteryReceiver(this);
    /**
     * Holds the path of the video being played; Next and Previous overwrite it before loading.
     */
    public VideoInfo currentVideo = new VideoInfo();
    String currentPath;
    public int showDelay = 5000;
    Cursor cursor;
    /**
     * Row of cursor now playing, kept between 0 and cursorCount - 1 by the Next and Previous
     * handlers.
     */
    int currentIndex;
    int cursorCount;
    ImageButton playPauseButton;
    ImageButton nextButton;
    LayoutInflater layoutInflater;
    ImageButton prevButton;
    TextView batteryText;
    TextView songNameView;
    ImageButton shareButton;
    TextView startTimeView;
    public int hideDelay = 5000;
    TextView endTimeView;
    SeekBar seekBar;
    /**
     * Posted to the seek bar one second after each prepare.
     */
    public Runnable progressTask = new ProgressUpdater(this);
    ImageButton zoomButton;
    ImageButton backButton;
    ImageButton unlockButton;
    ImageButton lockButton;
    Animation animation;
    ImageButton volumeButton;
    ImageButton brightnessButton;
    ImageButton additionalButton;
    View dialogView;
    public AudioManager audioManager;
    AlertDialog brightnessDialog;
    TextView timeView;
    AlertDialog volumeDialog;
    InterstitialAd ads;
    public int videoHeight;
    int audioTrackChoice;
    public int savedIndex = -1;
    public int savedCount = -1;
    int screenSizeChoice = 0;
    int savedState = -1;


    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.video_view);
        Common.isStoragePermissionGranted(this);
        topLayout = (LinearLayout) findViewById(R.id.linearlayouttop);
        bottomLayout = (LinearLayout) findViewById(R.id.linearlayoutbottm);

        topLayout.setOnClickListener(new ShowTopBarListener(this));
        bottomLayout.setOnClickListener(new ShowBottomBarListener(this));
        // The launching intent must carry extras. A missing key yields 0, the first row.
        currentIndex = this.getIntent().getExtras().getInt("songpostion");
        String[] projection = {MediaStore.Video.VideoColumns._ID,
                MediaStore.Video.VideoColumns.DATA,
                MediaStore.Video.VideoColumns.DISPLAY_NAME,
                MediaStore.Video.VideoColumns.SIZE,
                MediaStore.Video.VideoColumns.DURATION,
                MediaStore.Video.VideoColumns.DATE_ADDED};
        String[] selectionArgs = new String[]{PlayerState.currentFolder};
        // Same projection, filter and DATE_TAKEN DESC order as SubcategoyVideo, so the index from
        // the grid points to the same video here.
        cursor = this.managedQuery(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection,
                MediaStore.Video.Media.BUCKET_DISPLAY_NAME + "=?", selectionArgs,
                MediaStore.Video.Media.DATE_TAKEN + " DESC");
        cursorCount = cursor.getCount();

        cursor.getColumnNames();

        int filePathIndex = cursor.getColumnIndex(MediaStore.Video.VideoColumns.DATA);
        // If currentIndex is outside the rows, moveToPosition returns false and the getString that
        // follows throws.
        cursor.moveToPosition(currentIndex);
        currentPath = cursor.getString(filePathIndex);

        currentVideo.setPath(currentPath);
        seekBar = (SeekBar) findViewById(R.id.seekBar1);
        songNameView = (TextView) findViewById(R.id.songname);
        zoomButton = (ImageButton) findViewById(R.id.zoominout);
        songNameView.setText(new File(currentPath).getName());
        lockButton = (ImageButton) findViewById(R.id.screenlock);
        videoView = (Cust_Video_View) findViewById(R.id.video_view);

        // Needs videoView from the line above. Sizing happens before any video is prepared.
        adjustVideoSize();

        playPauseButton = (ImageButton) findViewById(R.id.puaseplay);
        playPauseButton.setOnClickListener(new PlayPauseListener(this));
        nextButton = (ImageButton) findViewById(R.id.btnnext);
        nextButton.setOnClickListener(new NextClickListener(this));
        prevButton = (ImageButton) findViewById(R.id.btnprevise);
        prevButton.setOnClickListener(new PrevClickListener(this));
        batteryText = (TextView) findViewById(R.id.bettrycharger);
        registerReceiver(batteryReceiver, new IntentFilter(
                Intent.ACTION_BATTERY_CHANGED));
        shareButton = (ImageButton) findViewById(R.id.btnshare);
        shareButton.setOnClickListener(new ShareClickListener(this));
        volumeButton = (ImageButton) findViewById(R.id.btnplaervolume);
        volumeButton.setOnClickListener(new VolumeDialogClickListener(this));
        brightnessButton = (ImageButton) findViewById(R.id.btnplayerbrithness);
        brightnessButton.setOnClickListener(new BrightnessDialogClickListener(this));
        backButton = (ImageButton) findViewById(R.id.btnback);
        backButton.setOnClickListener(new SubcategoryButtonClickListener(this));
        zoomButton = (ImageButton) findViewById(R.id.zoominout);
        zoomButton.setOnClickListener(new ScreenSizeClickListener(this));
        additionalButton = (ImageButton) findViewById(R.id.additionfuncanality);
        additionalButton.setOnClickListener(new MoreMenuClickListener(this, this));

        timeView = (TextView) findViewById(R.id.time);
        /**
         * Time Views
         *
         */
        startTimeView = (TextView) findViewById(R.id.start);
        endTimeView = (TextView) findViewById(R.id.end);

        // The prepared listener is attached before setVideoPath, so the first load reports to it.
        videoView.setOnPreparedListener(new VideoPreparedListener(this));
        videoView.setVideoPath(currentVideo.getPath());

        seekBar.setOnSeekBarChangeListener(new SeekBarListener(this));

        videoView.setOnTouchListener(new ControlsToggleListener(this));
        /**
         * Screen lock icons
         *
         */
        unlockButton = (ImageButton) findViewById(R.id.unsreecnlock);
        // Both lock buttons are handled by onClick in this class.
        unlockButton.setOnClickListener(this);
        lockButton = (ImageButton) findViewById(R.id.screenlock);
        lockButton.setOnClickListener(this);

    }

    /**
     * Pairs with registerReceiver in onCreate.
     */
    public void onDestroy() {
        unregisterReceiver(batteryReceiver);
        super.onDestroy();
    }

    /**
     * Each of the three fixed sizes keeps the display width and sets the height to 500, 800 or
     * 1500 pixels.
     */
    public void setVideoSizeSmall() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay()
                .getMetrics(displayMetrics);
        int height = 500;
        int width = displayMetrics.widthPixels;
        videoView.setVideoSize(width, height);
    }

    public void setVideoSizeMedium() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay()
                .getMetrics(displayMetrics);
        int height = 800;
        int width = displayMetrics.widthPixels;

        videoView.setVideoSize(width, height);
    }

    public void setVideoSizeLarge() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay()
                .getMetrics(displayMetrics);
        int height = 1500;
        int width = displayMetrics.widthPixels;
        videoView.setVideoSize(width, height);
    }

    /**
     * When PlayerState.lastPosition equals 1, the height is the display height minus 500, so 1920
     * becomes 1420. Otherwise the view fills the whole display. The prepared listeners call this
     * after each load.
     */
    public void adjustVideoSize() {
        if (PlayerState.lastPosition == 1) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay()
                    .getMetrics(displayMetrics);
            int height = displayMetrics.heightPixels - 500;
            int width = displayMetrics.widthPixels;
            videoView.setVideoSize(width, height);
        } else {

            this.displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay()
                    .getMetrics(this.displayMetrics);
            this.screenHeight = this.displayMetrics.heightPixels;
            int width = this.displayMetrics.widthPixels;
            videoView.setVideoSize(width, this.screenHeight);
        }
    }

    /**
     * Turns milliseconds into minutes and seconds. For example, 125000 gives min 2 and sec 5, so
     * "02:05" with padding and "2:05" without. Seconds are always padded to two digits, and
     * minutes above 59 are not split into hours.
     */
    public static String formatTime(int countUp, boolean zeroPadding) {
        int min = countUp / (60 * 1000);
        int sec = (countUp - min * 60 * 1000) / 1000;
        String minStr = "";
        String secStr = "";

        if (zeroPadding && min < 10)
            minStr += 0;
        minStr += min + ":";
        if (sec < 10)
            secStr += 0;
        secStr += sec;

        return minStr + secStr;
    }

    /**
     * super finishes this screen, and the folder grid is then started again. That grid reads
     * PlayerState.currentFolder.
     */
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(getApplicationContext(),
                SubcategoyVideo.class));

    }

    /**
     * Handles only the lock and unlock buttons; other ids do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Unlock shows both bars with slide animations and sets screenLock to 0 and
            // controlsShown to 1.
            case R.id.unsreecnlock: {

                Log.d("s.class", "up and down");
                lockButton.setVisibility(View.VISIBLE);
                unlockButton.setVisibility(View.GONE);
                topLayout.startAnimation(AnimationUtils.loadAnimation(
                        getApplicationContext(), R.anim.top_slide_down));
                topLayout.setVisibility(View.VISIBLE);
                bottomLayout.startAnimation(AnimationUtils.loadAnimation(
                        getApplicationContext(), R.anim.slide_up));
                bottomLayout.setVisibility(View.VISIBLE);
                PlayerState.screenLock = 0;
                PlayerState.controlsShown = 1;
            }
            break;

            // Lock hides both bars, leaves only the unlock button visible, and sets screenLock
            // to 55.
            case R.id.screenlock: {
                Log.d("rr.class", "down and up");
                topLayout.startAnimation(AnimationUtils.loadAnimation(
                        getApplicationContext(), R.anim.top_slide_up));
                topLayout.setVisibility(View.GONE);
                bottomLayout.startAnimation(AnimationUtils.loadAnimation(
                        getApplicationContext(), R.anim.slide_down));
                bottomLayout.setVisibility(View.GONE);
                unlockButton.setVisibility(View.VISIBLE);
                PlayerState.screenLock = 55;

            }
        }
    }

    /**
     * Same ad flow as in SubcategoyVideo: a new InterstitialAd with the full_screen_id unit, shown
     * from onAdLoaded.
     */
    public void setAdMobInterstitial() {
        ads = new InterstitialAd(this);
        ads.setAdUnitId(getResources().getString(R.string.full_screen_id));
        // Create ad request.
        AdRequest adRequest = new AdRequest.Builder().build();
        ads.loadAd(adRequest);

        ads.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                ads.show();
            }
        });
    }

}
