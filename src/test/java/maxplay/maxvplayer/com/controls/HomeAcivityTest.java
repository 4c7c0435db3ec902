/*
 * Runs the home screen under Robolectric. Each test registers the in-memory media provider,
 * inserts video rows through Videos, builds the activity to its resumed state, and then checks
 * what the activity started, stored or shows in its folder grid. Which activity gets started
 * depends on the app-op and network state each test sets before start.
 */
package maxplay.maxvplayer.com.controls;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import java.io.File;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeAcivityTest {
    /**
     * Each test gets a fresh root for the files that Videos writes, and it is deleted afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() {
        // This must run before start, so that the activity's media query reaches the provider
        // under the authority "media".
        Videos.register();
    }

    private static HomeAcivity start() {
        // setup() drives the activity through create, start and resume, so the grid is filled
        // before this returns.
        return Robolectric.buildActivity(HomeAcivity.class).setup().get();
    }

    /**
     * Reads the folder label of one grid cell.
     */
    private static String name(View cell) {
        return ((TextView) cell.findViewById(R.id.filename)).getText().toString();
    }

    @Test
    public void startAsksForAccessStoresGmAndShowsAdRow() {
        Context app = RuntimeEnvironment.getApplication();
        // Denies this app the write-settings op. The offline test leaves the op at its default and
        // sees nothing started for a result, so the settings request checked below depends on this
        // denial.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(),
                AppOpsManager.MODE_ERRORED);

        HomeAcivity home = start();

        shadowOf(home).getNextStartedActivityForResult(); // the permission request, started last
        ShadowActivity.IntentForResult settings = shadowOf(home).getNextStartedActivityForResult();
        // The settings screen must be opened for this package, as a package URI, with request code
        // 200.
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, settings.intent.getAction());
        assertEquals("package:" + app.getPackageName(), settings.intent.getDataString());
        assertEquals(200, settings.requestCode);
        // assertArrayEquals also checks order, so the activity must ask for the four permissions
        // in exactly this order.
        assertArrayEquals(new String[] {android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        android.Manifest.permission.WRITE_SETTINGS, android.Manifest.permission.CALL_PHONE},
                shadowOf(home).getLastRequestedPermission().requestedPermissions);
        // The empty default makes a missing "gm" key fail, rather than match.
        assertEquals("0", home.getSharedPreferences(PlayerState.prefsName, Context.MODE_PRIVATE)
                .getString("gm", ""));
        // With the default network state the ad row is shown. Compare the offline test, where it
        // is GONE.
        assertEquals(View.VISIBLE, home.findViewById(R.id.natad).getVisibility());
    }

    @Test
    public void offlineWithWriteAccessAndNoVideosHidesAdsAndListsNothing() {
        Context app = RuntimeEnvironment.getApplication();
        // No active network info means no connection.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);

        HomeAcivity home = start();

        // Null shows that neither the settings screen nor the permission request was started when
        // write access is not denied.
        assertNull(shadowOf(home).getNextStartedActivityForResult());
        assertEquals(View.GONE, home.findViewById(R.id.natad).getVisibility());
        // No rows were inserted, so the folder adapter is empty.
        assertEquals(0, ((GridView) home.findViewById(R.id.gridviewlist1)).getAdapter().getCount());
    }

    @Test
    public void listsFoldersNewestFirstWithTheirNewestVideosFrame() throws Exception {
        // Dates taken are 3000, 1000 and 4000. Movies holds the newest row (4000), so it comes
        // first and Camera (3000) second. The three files make two folders.
        Videos.add(tmp, "Camera", "a.mp4", 3000, 5000);
        Videos.add(tmp, "Movies", "b.mp4", 1000, 5000);
        File newest = Videos.add(tmp, "Movies", "c.mp4", 4000, 5000);
        // Only c.mp4 gets a frame. A red pixel therefore proves the cell shows its folder's newest
        // video, not b.mp4.
        Videos.frame(newest, 320, 240, 5000, Color.RED);

        GridView grid = start().findViewById(R.id.gridviewlist1);

        assertEquals(2, grid.getAdapter().getCount());
        // A null convertView makes the adapter inflate a fresh cell.
        View cell = grid.getAdapter().getView(0, null, grid);
        assertEquals("Movies", name(cell));
        SquarepictureView picture = cell.findViewById(R.id.picture);
        // Any pixel works, since the whole frame is one colour.
        assertEquals(Color.RED, ((BitmapDrawable) picture.getDrawable()).getBitmap().getPixel(10, 10));
        // A recycled cell shows its new folder.
        assertEquals("Camera", name(grid.getAdapter().getView(1, cell, grid)));
    }

    @Test
    public void tapOnAFolderOpensItsVideos() throws Exception {
        // Movies (2000) is newer, so it sits at position 0 and Camera at position 1.
        Videos.add(tmp, "Camera", "a.mp4", 1000, 5000);
        Videos.add(tmp, "Movies", "b.mp4", 2000, 5000);
        Intent next = Videos.tap(start(), 1);

        assertEquals(SubcategoyVideo.class.getName(), next.getComponent().getClassName());
        // The chosen folder is handed on through the static PlayerState.currentFolder, which the
        // folder tests set in place of a tap.
        assertEquals("Camera", PlayerState.currentFolder);
    }
}
