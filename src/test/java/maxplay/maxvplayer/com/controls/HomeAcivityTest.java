package maxplay.maxvplayer.com.controls;

import static org.junit.Assert.assertNotNull;

import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeAcivityTest {

    @Test
    public void startsWithItsLayoutAndFolderGrid() {
        HomeAcivity home = Robolectric.buildActivity(HomeAcivity.class).setup().get();
        assertNotNull((GridView) home.findViewById(R.id.gridviewlist1));
    }
}
