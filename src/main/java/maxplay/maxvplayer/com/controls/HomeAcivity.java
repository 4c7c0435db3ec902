/*
 * Start screen that lists the video folders on external storage in a grid, newest folder first,
 * with a native ad above it when a network is up. onCreate asks for settings and storage
 * permissions, seeds the "gm" preference, and then loadVideoFolders runs one grouped MediaStore
 * query whose cursor stays in the cursor field. ThumbnailAdapter and HomeItemClickListener both
 * read that cursor by grid position, so row N of the cursor is cell N of the grid. onDestroy
 * closes that cursor.
 */
package maxplay.maxvplayer.com.controls;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;

import java.util.ArrayList;
import java.util.HashMap;

public class HomeAcivity extends Activity {
    /**
     * One row per folder, set by loadVideoFolders. It is shared with the adapter and the click
     * listener, which move it to a grid position before reading.
     */
    Cursor cursor;
    /**
     * Row count of cursor, which is the grid's item count.
     */
    int videoCount;
    /**
     * Query of one folder's videos, replaced on each getView call.
     */
    Cursor videoCursor;
    int folderVideoCount;
    int bucketColumnIndex;
    GridView gridView;
    Context context;
    LinearLayout adContainer;
    int savedPosition = 0;
    int initialized = 0;
    int savedOffset = 0;
    static ArrayList<HashMap<String, String>> videoList;
    static SharedPreferences prefs;
    String gmValue;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.homeactivity);
        // On Android M and later the write-settings switch is on a separate system screen, opened
        // with request code 200 when this app lacks it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.System.canWrite(getApplicationContext())) {
                Intent intent = new Intent(
                        Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:"
                        + getPackageName()));
                startActivityForResult(intent, 200);
            }

        }
        // The result is ignored, so the folder query below runs whether or not storage access is
        // granted yet.
        Common.isStoragePermissionGranted(this);
        this.adContainer = (LinearLayout) findViewById(R.id.natad);
        // Without a network the ad area is removed, so the grid takes its space.
        if (this.isNetworkAvailable()) {
            NativeExpressAdView adView = (NativeExpressAdView) findViewById(R.id.adView1);
            // Request for Ads
            AdRequest adRequest = new AdRequest.Builder().build();
            // Load ads into the native ad view
            adView.loadAd(adRequest);
        } else {
            this.adContainer.setVisibility(View.GONE);
        }

        HomeAcivity.videoList = new ArrayList<HashMap<String, String>>();
        // The preference file is named by PlayerState.prefsName, so a different value there
        // reads a different file.
        prefs = getSharedPreferences(PlayerState.prefsName,
                Context.MODE_PRIVATE);
        // The stored "gm" value, or "" when the key is absent.
        gmValue = prefs.getString("gm", "");

        // initialized starts at 0, so a missing "gm" is written as "0" with commit, which writes
        // synchronously, and is then read back.
        if (initialized == 0) {
            if (gmValue.equals("")) {
                SharedPreferences.Editor editor1 = prefs.edit();
                editor1.putString("gm", "0");
                editor1.commit();
                gmValue = prefs.getString("gm", "");
            }
        }
        loadVideoFolders();

    }

    public void onPause() {
        super.onPause();

    }

    public void onResume() {
        super.onResume();

    }

    public void onDestroy() {
        // Null when the folder query failed.
        if (cursor != null) {
            cursor.close();
        }
        super.onDestroy();
    }

    /**
     * Builds the folder cursor and wires up the grid. Any exception, such as a null cursor from
     * the query, is caught and leaves the grid without an adapter.
     */
    private void loadVideoFolders() {
        System.gc();

        try {

            final String columns[] = {MediaStore.Video.Media.BUCKET_ID,
                    MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
                    MediaStore.Video.Media.DATE_TAKEN,
                    MediaStore.Video.Media.DATA

            };
            // Grouping by the first two columns (bucket id and name) gives one row per folder.
            // Ordering by the newest DATE_TAKEN in each group puts the folder with the most recent
            // video first.
            Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            // selection closes the WHERE clause to group the videos by folder
            cursor = getContentResolver()
                    .query(uri, columns,
                            "1) GROUP BY 1,(2",
                            null,
                            "MAX(" + MediaStore.Video.Media.DATE_TAKEN + ") DESC");
            this.videoCount = cursor.getCount();

            this.gridView = (GridView) findViewById(R.id.gridviewlist1);

            // The adapter is built with this activity so that getCount and getView can read
            // videoCount and cursor.
            this.gridView.setAdapter(new ThumbnailAdapter(this,
                    this.getApplicationContext()));
            this.gridView.setOnItemClickListener(itemClickListener);

        } catch (Exception ignored) {

        }

    }

    /**
     * True only if an active network exists and reports itself both available and connected.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) this
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo() != null
                && connectivityManager.getActiveNetworkInfo().isAvailable()
                && connectivityManager.getActiveNetworkInfo().isConnected();
    }

    /**
     * Grid adapter with one cell per folder row. Each cell shows the folder name and a thumbnail
     * of that folder's newest video.
     */
    public class ThumbnailAdapter extends BaseAdapter {
        private Context context;
        HomeAcivity activity;

        /**
         * Only this constructor sets activity, which getCount and getView read.
         */
        public ThumbnailAdapter(HomeAcivity a, Context context) {
            this.activity = a;
            this.context = context;

        }

        public ThumbnailAdapter(Context c) {
            this.context = c;

        }

        @Override
        public int getCount() {

            return this.activity.videoCount;
        }

        /**
         * Items are identified by position alone, so this method and getItemId both return the
         * index.
         */
        @Override
        public Object getItem(int index) {

            return index;
        }

        @Override
        public long getItemId(int index) {

            return index;
        }

        @Override
        public View getView(int index, View convertView, ViewGroup arg2) {
            System.gc();
            View gridicon = convertView;
            SquarepictureView videoImageView = null;
            TextView text = null;

            LayoutInflater inflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (convertView == null) { // if it's not recycled, initialize some
                // attributes
                gridicon = inflater.inflate(R.layout.video_icon, null);
            }
            // Every cell, recycled or new, is filled with the folder at index.
                text = (TextView) gridicon.findViewById(R.id.filename);
                videoImageView = (SquarepictureView) gridicon
                        .findViewById(R.id.picture);

                activity.bucketColumnIndex = activity.cursor
                        .getColumnIndexOrThrow(MediaStore.Video.VideoColumns.BUCKET_DISPLAY_NAME);
                activity.cursor.moveToPosition(index);
                String bucketName = HomeAcivity.this.cursor
                        .getString(HomeAcivity.this.bucketColumnIndex);
                String[] projection = {MediaStore.Video.VideoColumns._ID,
                        MediaStore.Video.VideoColumns.DATA,
                        MediaStore.Video.VideoColumns.DISPLAY_NAME,
                        MediaStore.Video.VideoColumns.SIZE,
                        MediaStore.Video.VideoColumns.DURATION,
                        MediaStore.Video.VideoColumns.DATE_ADDED};
                // Only the videos directly in a folder of that name, so "Camera" leaves out
                // ".../Camera2/a.mp4".
                String[] selectionArgs = new String[]{
                        activity.cursor.getString(activity.bucketColumnIndex)};
                // Uses the same projection, filter and order as SubcategoyVideo and VideoView, so
                // the first row here is the first cell shown in that folder.
                activity.videoCursor = activity.managedQuery(
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection,
                        MediaStore.Video.Media.BUCKET_DISPLAY_NAME + "=?", selectionArgs,
                        MediaStore.Video.Media.DATE_TAKEN + " DESC");
                activity.folderVideoCount = activity.videoCursor.getCount();

                activity.videoCursor.getColumnNames();
                int filePathIndex = activity.videoCursor
                        .getColumnIndex(MediaStore.Video.VideoColumns.DATA);
                // Row 0 is the newest video by DATE_TAKEN.
                activity.videoCursor.moveToPosition(0);
                Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(
                        activity.videoCursor.getString(filePathIndex),
                        MediaStore.Video.Thumbnails.FULL_SCREEN_KIND);
                videoImageView.setImageBitmap(bitmap);
                text.setText(bucketName);

            return gridicon;
        }
    }

    @SuppressLint({"NewApi", "NewApi"})
    @SuppressWarnings("deprecation")
    @Override
    public void onBackPressed() {

        // Back just finishes this screen.
        finish();
    }

    /**
     * Created when the activity is constructed. It reads cursor only when a cell is tapped, after
     * loadVideoFolders has set it.
     */
    private AdapterView.OnItemClickListener itemClickListener = new HomeItemClickListener(this);

}
