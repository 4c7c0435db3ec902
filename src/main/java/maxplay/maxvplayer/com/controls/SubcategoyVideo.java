/*
 * Second screen, showing one folder's videos and loading both a native ad and a full-screen ad.
 * onCreate queries the folder chosen on the home grid through PlayerState.currentFolder and hands
 * the cursor to VideoCursorAdapter. A failed query is caught and leaves the grid empty. The native
 * ad view follows the activity's pause, resume and destroy calls, and Back returns to the home
 * grid.
 */
package maxplay.maxvplayer.com.controls;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;

/**
 * Grid of the videos in the folder named PlayerState.currentFolder, newest first. A tap opens the
 * player.
 */
public class SubcategoyVideo extends Activity {
    Cursor cursor;

    /**
     * Set only when a network was available in onCreate; the lifecycle methods skip it while it is
     * null.
     */
    public NativeExpressAdView adView;
    ImageButton backButton;
    Animation animation;
    InterstitialAd interstitialAd;
    LinearLayout adContainer;
    GridView gridView;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.subcategory);
        this.adContainer = (LinearLayout) findViewById(R.id.natad);
        if (isNetworkAvailable()) {
            adView = (NativeExpressAdView) findViewById(R.id.adView1);
            // Request for Ads
            AdRequest adRequest = new AdRequest.Builder().build();
            // Load ads into the native ad view
            adView.loadAd(adRequest);
        } else {
            this.adContainer.setVisibility(View.GONE);
        }
        // custom listener for full screen ads
        setAdMobInterstitial();
        backButton = (ImageButton) findViewById(R.id.btnvphederback);
        backButton.setOnClickListener(new HomeButtonClickListener(this));
        try {

            String[] projection = {MediaStore.Video.VideoColumns._ID,
                    MediaStore.Video.VideoColumns.DATA,
                    MediaStore.Video.VideoColumns.DISPLAY_NAME,
                    MediaStore.Video.VideoColumns.SIZE,
                    MediaStore.Video.VideoColumns.DURATION,
                    MediaStore.Video.VideoColumns.DATE_ADDED};
            // Filters on the folder name stored by the home grid's click, newest first by
            // DATE_TAKEN. VideoView repeats this query, so a grid position names the same row
            // there.
            String[] selectionArgs = new String[]{PlayerState.currentFolder};
            // managedQuery hands the cursor's lifecycle to the activity, so this class never
            // closes it.
            this.cursor = managedQuery(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection,
                    MediaStore.Video.Media.BUCKET_DISPLAY_NAME + "=?", selectionArgs,
                    MediaStore.Video.Media.DATE_TAKEN + " DESC");
            this.gridView = (GridView) findViewById(R.id.gridviewlist1);
            this.gridView.setAdapter(new VideoCursorAdapter(
                    SubcategoyVideo.this, this, R.layout.video_icon,
                    this.cursor));
            // Item clicks go to VideoItemClickListener, which is built with this activity when the
            // field is initialised.
            this.gridView.setOnItemClickListener(itemClickListener);

        } catch (Exception e) {
        }

    }

    public void onPause() {
        // Forwarded so that the ad view pauses along with the screen.
        if (this.adView != null) {
            this.adView.pause();
        }
        super.onPause();

    }

    public void onResume() {
        super.onResume();
        if (this.adView != null) {
            this.adView.resume();
        }
    }

    public void onDestroy() {
        if (this.adView != null) {
            this.adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Same check as on the home screen: an active network that is both available and connected.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo() != null
                && connectivityManager.getActiveNetworkInfo().isAvailable()
                && connectivityManager.getActiveNetworkInfo().isConnected();
    }

    public void onBackPressed() {

        // FLAG_ACTIVITY_CLEAR_TOP brings an existing home screen back to the top and removes the
        // activities above it, instead of stacking a second copy.
        Intent intent = new Intent(SubcategoyVideo.this, HomeAcivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        finish();
        startActivity(intent);
    }

    /**
     * Loads an interstitial with the full_screen_id ad unit and shows it from onAdLoaded as soon
     * as it arrives, once per onCreate.
     */
    public void setAdMobInterstitial() {

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.full_screen_id));
        // Create ad request.
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                interstitialAd.show();
            }
        });
    }

    private AdapterView.OnItemClickListener itemClickListener = new VideoItemClickListener(this);
}
