package maxplay.maxvplayer.com.controls;

import android.content.ContentValues;
import android.provider.MediaStore.Video.Media;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import device.MediaProvider;

/** Media store rows for the tests: real files under a temporary folder, scanned into the stand-in. */
final class Videos {
    private Videos() {
    }

    static void register() {
        Robolectric.setupContentProvider(MediaProvider.class, "media");
    }

    static File add(TemporaryFolder tmp, String folder, String name, long dateTaken, int duration)
            throws IOException {
        File file = new File(tmp.getRoot(), folder + "/" + name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[2048]);
        ContentValues values = new ContentValues();
        values.put(Media.DATA, file.getPath());
        values.put(Media.DATE_TAKEN, dateTaken);
        values.put(Media.DURATION, duration);
        RuntimeEnvironment.getApplication().getContentResolver().insert(Media.EXTERNAL_CONTENT_URI, values);
        return file;
    }
}
