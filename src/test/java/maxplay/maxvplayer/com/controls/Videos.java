/*
 * Sets up shared test fixtures. register binds MediaProvider to the authority "media". add writes
 * a real small file and inserts its media row. frame tells Robolectric's retriever the file's
 * size, duration and one picture. tap clicks a grid cell and returns the intent this starts. Tests
 * call register and add before building the activity that lists the rows.
 */
package maxplay.maxvplayer.com.controls;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.provider.MediaStore.Video.Media;
import android.widget.GridView;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import device.MediaProvider;

/** Media store rows for the tests: real files under a temporary folder, scanned into the stand-in. */
final class Videos {
    /**
     * Only static helpers; no instances.
     */
    private Videos() {
    }

    static void register() {
        Robolectric.setupContentProvider(MediaProvider.class, "media");
    }

    static File add(TemporaryFolder tmp, String folder, String name, long dateTaken, int duration)
            throws IOException {
        // The folder name becomes the row's bucket name, because the provider takes the parent
        // folder's name.
        File file = new File(tmp.getRoot(), folder + "/" + name);
        file.getParentFile().mkdirs();
        // 2048 zero bytes, so the file exists and the provider records a size for it.
        Files.write(file.toPath(), new byte[2048]);
        ContentValues values = new ContentValues();
        values.put(Media.DATA, file.getPath());
        // The date taken decides the newest-first order. The duration is stored as given, apart
        // from the retriever's metadata.
        values.put(Media.DATE_TAKEN, dateTaken);
        values.put(Media.DURATION, duration);
        RuntimeEnvironment.getApplication().getContentResolver().insert(Media.EXTERNAL_CONTENT_URI, values);
        return file;
    }

    /** Gives the video its size and duration, and a frame of one colour at half the duration. */
    static void frame(File video, int width, int height, int duration, int color) {
        String path = video.getPath();
        // Metadata is keyed by path and given as strings, as the retriever returns it.
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "" + width);
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "" + height);
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "" + duration);
        Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        frame.eraseColor(color);
        // Frame times are in microseconds, so duration × 500 is half the duration: 5000 ms gives
        // 2500000. The 500L keeps the product in a long.
        ShadowMediaMetadataRetriever.addFrame(path, duration * 500L, frame);
    }

    /** Taps the cell at position of the screen's grid and returns the screen it starts. */
    static Intent tap(Activity screen, int position) {
        GridView grid = screen.findViewById(R.id.gridviewlist1);
        // Clicks a freshly inflated cell with id equal to position, so the screen's item listener
        // receives that position.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        // Null if the click started nothing.
        return shadowOf(screen).getNextStartedActivity();
    }
}
