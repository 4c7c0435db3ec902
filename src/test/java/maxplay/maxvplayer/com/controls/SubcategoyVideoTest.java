/*
 * Runs the folder screen under Robolectric. The folder to list is passed in through the static
 * PlayerState.currentFolder, set in setUp. The tests check that only that folder's rows are
 * listed, newest first, with a duration, a resolution and a thumbnail taken from the media
 * retriever. They also check that both ways back go home, and that a tap hands the player the
 * tapped position.
 */
package maxplay.maxvplayer.com.controls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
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
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class SubcategoyVideoTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Before
    public void setUp() {
        Videos.register();
        // This is static, so every test sets it before start. Only rows whose bucket is "Camera"
        // are listed.
        PlayerState.currentFolder = "Camera";
    }

    private static SubcategoyVideo start() {
        return Robolectric.buildActivity(SubcategoyVideo.class).setup().get();
    }

    private static String text(View cell, int id) {
        return ((TextView) cell.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheFoldersVideosNewestFirstWithDurationResolutionAndThumbnail() throws Exception {
        // Robolectric's retriever is told to throw for this file's data source, so the screen has
        // to cope with a file it cannot read.
        File unreadable = Videos.add(tmp, "Camera", "old.mp4", 1000, 5000);
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(unreadable.getPath()),
                new IllegalArgumentException());
        File clip = Videos.add(tmp, "Camera", "clip.mp4", 2000, 125000);
        // A row in another folder. The count of 2 below shows it is filtered out.
        Videos.add(tmp, "Movies", "other.mp4", 3000, 5000);
        Videos.frame(clip, 640, 360, 125000, Color.BLUE);

        GridView grid = start().findViewById(R.id.gridviewlist1);

        assertEquals(2, grid.getAdapter().getCount());
        View first = grid.getAdapter().getView(0, null, grid);
        assertEquals("clip.mp4", text(first, R.id.filename));
        // 125000 ms is 2 min 5 s.
        assertEquals("02:05", text(first, R.id.filesize));
        // Width and height are joined by "*".
        assertEquals("640*360", text(first, R.id.btnresolution));
        SquarepictureView picture = first.findViewById(R.id.picture);
        assertEquals(Color.BLUE, ((BitmapDrawable) picture.getDrawable()).getBitmap().getPixel(10, 10));
        // A file the retriever cannot open is listed, without a resolution, in a recycled cell too.
        View second = grid.getAdapter().getView(1, first, grid);
        assertEquals("old.mp4", text(second, R.id.filename));
        // Empty, so the "640*360" the reused cell held from clip.mp4 was overwritten.
        assertEquals("", text(second, R.id.btnresolution));
    }

    /**
     * assertEquals compares all the flags, so any flag besides FLAG_ACTIVITY_CLEAR_TOP fails this
     * check.
     */
    private static void assertWentHome(Activity folder) {
        Intent home = shadowOf(folder).getNextStartedActivity();
        assertEquals(HomeAcivity.class.getName(), home.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags());
        assertTrue(folder.isFinishing());
    }

    @Test
    public void backButtonAndSystemBackReturnHome() {
        SubcategoyVideo folder = start();
        folder.findViewById(R.id.btnvphederback).performClick();
        assertWentHome(folder);

        // A new activity is needed because the first one is finishing, and the queue of started
        // activities belongs to each activity.
        folder = start();
        folder.onBackPressed();
        assertWentHome(folder);
    }

    @Test
    public void tapOnAVideoOpensThePlayerOnIt() throws Exception {
        // b.mp4 is newer, so position 1 is a.mp4.
        Videos.add(tmp, "Camera", "a.mp4", 1000, 5000);
        Videos.add(tmp, "Camera", "b.mp4", 2000, 5000);
        Intent play = Videos.tap(start(), 1);

        assertEquals(VideoView.class.getName(), play.getComponent().getClassName());
        assertEquals(1, play.getIntExtra("songpostion", -1));
        // Building the player from that intent shows that index 1 means a.mp4 in the player's own
        // list too. Both screens must therefore sort in the same way.
        VideoView player = Robolectric.buildActivity(VideoView.class, play).setup().get();
        assertEquals("a.mp4", ((TextView) player.findViewById(R.id.songname)).getText().toString());
    }
}
