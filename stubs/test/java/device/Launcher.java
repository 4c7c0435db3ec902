/*
 * The device's part of a start: registers the media store stand-in, inserts every file under
 * -Dvideos=DIR as the media scanner would, starts the launcher activity that the manifest names
 * and prints the folder name of each home grid cell. Run it with
 * mvn -q test -Dtest=Launcher -Dvideos=DIR
 */
package device;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore.Video.Media;
import android.widget.GridView;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import maxplay.maxvplayer.com.controls.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() throws Exception {
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        Context context = RuntimeEnvironment.getApplication();
        scan(context, Path.of(System.getProperty("videos", ".")));

        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> home = Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(home, launch).setup().get();

        GridView grid = activity.findViewById(R.id.gridviewlist1);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            TextView name = grid.getAdapter().getView(i, null, grid).findViewById(R.id.filename);
            System.out.println(name.getText());
        }
    }

    private static void scan(Context context, Path dir) throws IOException {
        try (Stream<Path> files = Files.walk(dir)) {
            // Every regular file is inserted, whatever its type. Android's scanner puts only
            // videos in this table.
            for (Path path : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                File file = path.toAbsolutePath().toFile();
                ContentValues values = new ContentValues();
                values.put(Media.DATA, file.getPath());
                // No duration is stored, which Android's scanner reads from each video's metadata.
                values.put(Media.DATE_TAKEN, file.lastModified());
                context.getContentResolver().insert(Media.EXTERNAL_CONTENT_URI, values);
            }
        }
    }
}
