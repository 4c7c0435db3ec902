/*
 * Runs the player screen under Robolectric, on three Camera videos started at position 0.
 * Robolectric's VideoView shadow never prepares on its own, so prepare() sets a duration and calls
 * the listener the activity registered. tick() advances the main looper by a second to run the
 * activity's posted progress task. The static PlayerState flags are reset before each test,
 * because each test builds a new activity that reads them. Dialog tests open a dialog by clicking
 * its button and then act on the latest dialog Robolectric recorded.
 */
package maxplay.maxvplayer.com.controls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore.Video.Media;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.GregorianCalendar;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class VideoViewTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * a.mp4, taken at 1000, the last in the newest-first list.
     */
    private File oldest;
    /**
     * c.mp4, taken at 3000, the first in the list.
     */
    private File newest;
    private VideoView player;
    /**
     * The shadow of the activity's VideoView. It is used to set the duration, read the path and
     * fire the prepared listener.
     */
    private ShadowVideoView video;

    @Before
    public void setUp() throws Exception {
        Videos.register();
        PlayerState.currentFolder = "Camera";
        // These statics would otherwise carry values over from an earlier test.
        PlayerState.pausedByUser = 0;
        PlayerState.screenLock = 0;
        PlayerState.controlsShown = 0;
        oldest = Videos.add(tmp, "Camera", "a.mp4", 1000, 5000);
        Videos.add(tmp, "Camera", "b.mp4", 2000, 5000);
        newest = Videos.add(tmp, "Camera", "c.mp4", 3000, 5000);
        // Position 0 of the newest-first list is c.mp4.
        player = Robolectric.buildActivity(VideoView.class,
                new Intent().putExtra("songpostion", 0)).setup().get();
        video = shadowOf(player.videoView);
    }

    private String text(int id) {
        return ((TextView) player.findViewById(id)).getText().toString();
    }

    private void prepare(int duration) {
        video.setDuration(duration);
        // Does what the system would do once the file loads; the activity's listener then starts
        // playback and sizes the seek bar.
        video.getOnPreparedListener().onPrepared(new MediaPlayer());
    }

    private static void tick() {
        // Runs everything the activity posted for the next second, which includes one progress
        // update.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private int background(int id) {
        // Gives the drawable resource the background came from, which tells the play icon from the
        // pause icon.
        return shadowOf(player.findViewById(id).getBackground()).getCreatedFromResId();
    }

    @Test
    public void playbackStartsWhenPreparedTicksAndLoopsUnlessPaused() {
        assertEquals("c.mp4", text(R.id.songname));
        assertEquals(newest.getPath(), video.getVideoPath());

        prepare(125000);
        assertTrue(player.videoView.isPlaying());
        assertEquals(125000, player.seekBar.getMax());
        // 125000 ms shows as "02:05".
        assertEquals("02:05", text(R.id.end));
        // A two-digit clock, a space, then at least one more character.
        assertTrue(text(R.id.time).matches("\\d\\d:\\d\\d .+"));

        player.videoView.seekTo(61000);
        // One tick copies the position into the bar and the start label: 61000 ms is "01:01".
        tick();
        assertEquals(61000, player.seekBar.getProgress());
        assertEquals("01:01", text(R.id.start));

        // Stopping without the user's pause button is how the end of a video looks. The next tick
        // restarts it from 0.
        player.videoView.pause(); // the end of the video
        tick();
        assertTrue(player.videoView.isPlaying());
        assertEquals(0, player.videoView.getCurrentPosition());

        // After a user pause, two ticks neither restart playback nor move the position off 3000.
        player.findViewById(R.id.puaseplay).performClick();
        player.videoView.seekTo(3000);
        tick();
        tick();
        assertFalse(player.videoView.isPlaying());
        assertEquals(3000, player.videoView.getCurrentPosition());
    }

    @Test
    public void playPauseTogglesPlaybackAndItsIcon() {
        prepare(5000);
        // Playback has started, so the button offers pause.
        assertEquals(R.drawable.pauseicon, background(R.id.puaseplay));
        player.findViewById(R.id.puaseplay).performClick();
        assertFalse(player.videoView.isPlaying());
        assertEquals(R.drawable.playicon, background(R.id.puaseplay));
        player.findViewById(R.id.puaseplay).performClick();
        assertTrue(player.videoView.isPlaying());
        assertEquals(R.drawable.pauseicon, background(R.id.puaseplay));
    }

    private String step(int button) {
        player.findViewById(button).performClick();
        // The new video is loaded with a different duration, so the bar's maximum has to follow
        // it.
        prepare(90000);
        assertEquals(90000, player.seekBar.getMax());
        assertEquals(new File(video.getVideoPath()).getName(), text(R.id.songname));
        return text(R.id.songname);
    }

    @Test
    public void nextAndPreviousStepThroughTheFolderAndWrap() {
        // The list is c, b, a at indexes 0, 1, 2. Next goes 0→1→2 and then wraps back to 0.
        assertEquals("b.mp4", step(R.id.btnnext));
        assertEquals("a.mp4", step(R.id.btnnext));
        assertEquals("c.mp4", step(R.id.btnnext));
        // Previous from index 0 wraps to 2 (a.mp4), then steps back to 1.
        assertEquals("a.mp4", step(R.id.btnprevise));
        assertEquals(oldest.getPath(), video.getVideoPath());
        assertEquals("b.mp4", step(R.id.btnprevise));
        assertEquals(1, player.currentIndex);
    }

    @Test
    public void draggingTheSeekBarSeeksButProgressUpdatesDoNot() {
        prepare(10000);
        SeekBar bar = player.seekBar;
        // A known width lets the touch point be turned into a progress value.
        bar.layout(0, 0, 1000, 50);
        long now = SystemClock.uptimeMillis();
        // 40% along the track between the paddings. With a maximum of 10000 that is progress 4000,
        // and the delta of 50 covers rounding from pixel to progress.
        int x = bar.getPaddingLeft() + (1000 - bar.getPaddingLeft() - bar.getPaddingRight()) * 4 / 10;
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 25, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 25, 0));
        int dragged = player.videoView.getCurrentPosition();
        assertEquals(bar.getProgress(), dragged);
        assertEquals(4000, dragged, 50);

        // A change made by code has fromUser false, so the position stays where the drag left it.
        bar.setProgress(7000);
        assertEquals(dragged, player.videoView.getCurrentPosition());
    }

    private void touchVideo() {
        long now = SystemClock.uptimeMillis();
        // A single down event is enough to toggle the bars.
        player.videoView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
    }

    private void assertBars(int visibility) {
        assertEquals(visibility, player.topLayout.getVisibility());
        assertEquals(visibility, player.bottomLayout.getVisibility());
    }

    @Test
    public void touchTogglesTheBarsAndLockIgnoresTouchesUntilUnlock() {
        // The bars start visible; the first touch hides them and the second shows them again.
        touchVideo();
        assertBars(View.GONE);
        touchVideo();
        assertBars(View.VISIBLE);

        // Locking hides both bars and leaves only the unlock button. Touches are then ignored.
        player.findViewById(R.id.screenlock).performClick();
        assertBars(View.GONE);
        assertEquals(View.VISIBLE, player.findViewById(R.id.unsreecnlock).getVisibility());
        touchVideo();
        assertBars(View.GONE);

        player.findViewById(R.id.unsreecnlock).performClick();
        assertBars(View.VISIBLE);
        assertEquals(View.GONE, player.findViewById(R.id.unsreecnlock).getVisibility());
    }

    private AlertDialog choose(int button, int item) {
        player.findViewById(button).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // An item of -1 opens the dialog without choosing, so that its checked position can be
        // read.
        if (item >= 0) {
            shadowOf(dialog).clickOnItem(item);
        }
        return dialog;
    }

    private void assertVideoSize(int width, int height) {
        // 0 is MeasureSpec.UNSPECIFIED with size 0, so the measured size comes from the view
        // itself and not from a parent limit.
        player.videoView.measure(0, 0);
        assertEquals(width, player.videoView.getMeasuredWidth());
        assertEquals(height, player.videoView.getMeasuredHeight());
    }

    @Test
    public void screenSizeChoicesSizeTheVideoAndStayChecked() {
        int screenWidth = player.getResources().getDisplayMetrics().widthPixels;
        // Nothing is checked before the first choice.
        assertEquals(ListView.INVALID_POSITION, choose(R.id.zoominout, -1).getListView().getCheckedItemPosition());
        choose(R.id.zoominout, 0);
        // Choice 0 gives a fixed 350 by 350. Choices 1 to 3 use the full screen width with heights
        // of 500, 800 and 1500.
        assertVideoSize(350, 350);
        choose(R.id.zoominout, 1);
        assertVideoSize(screenWidth, 500);
        // Reopening the dialog shows the last choice as checked.
        assertEquals(1, choose(R.id.zoominout, -1).getListView().getCheckedItemPosition());
        choose(R.id.zoominout, 2);
        assertVideoSize(screenWidth, 800);
        choose(R.id.zoominout, 3);
        assertVideoSize(screenWidth, 1500);
        assertEquals(3, choose(R.id.zoominout, -1).getListView().getCheckedItemPosition());
    }

    private SeekBar dialogBar(int button) {
        player.findViewById(button).performClick();
        return ShadowDialog.getLatestDialog().findViewById(R.id.seekBar12);
    }

    @Test
    public void volumeBarSetsTheMusicVolumeAndClosesOnRelease() {
        AudioManager audio = (AudioManager) player.getSystemService(Context.AUDIO_SERVICE);
        SeekBar bar = dialogBar(R.id.btnplaervolume);
        // The value is set by code, so fromUser is false, yet the volume still changes. This
        // listener acts whatever the source of the change.
        bar.setProgress(5);
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // Robolectric does not fire touch callbacks for setProgress, so release is called by hand.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void brightnessBarStartsAtTheSystemBrightnessAndWritesItOnRelease() throws Exception {
        SeekBar bar = dialogBar(R.id.btnplayerbrithness);
        // The bar starts from the system setting, which is 0 here.
        assertEquals(0, bar.getProgress());
        bar.setProgress(120);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        assertEquals(120, Settings.System.getInt(player.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // A reopened dialog reads the setting again and starts at the value just written.
        assertEquals(120, dialogBar(R.id.btnplayerbrithness).getProgress());
    }

    @Test
    public void sharePausesAddsTheVideoToTheMediaStoreAndOffersIt() {
        prepare(5000);
        player.findViewById(R.id.btnshare).performClick();

        // Sharing also pauses playback, and the button switches to the play icon.
        assertFalse(player.videoView.isPlaying());
        assertEquals(R.drawable.playicon, background(R.id.puaseplay));
        Intent chooser = shadowOf(player).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/*", send.getType());
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared URI's last segment is the row's _ID. Looking up that id shows the URI points
        // at the playing video's path.
        try (Cursor row = player.getContentResolver().query(Media.EXTERNAL_CONTENT_URI,
                new String[] {Media.DATA}, Media._ID + "=?", new String[] {shared.getLastPathSegment()}, null)) {
            row.moveToFirst();
            assertEquals(newest.getPath(), row.getString(0));
        }
    }

    private Dialog moreMenu() {
        player.findViewById(R.id.additionfuncanality).performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void audioTrackChoiceMutesOrUnmutesMusicAndStaysChecked() {
        AudioManager audio = (AudioManager) player.getSystemService(Context.AUDIO_SERVICE);
        Dialog menu = moreMenu();
        // Choosing the audio entry first closes the menu, then opens the track list.
        menu.findViewById(R.id.btnaudio).performClick();
        assertFalse(menu.isShowing());
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // Track 1 mutes the music stream and track 0 unmutes it.
        assertTrue(audio.isStreamMute(AudioManager.STREAM_MUSIC));

        moreMenu().findViewById(R.id.btnaudio).performClick();
        AlertDialog tracks = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(1, tracks.getListView().getCheckedItemPosition());
        shadowOf(tracks).clickOnItem(0);
        assertFalse(audio.isStreamMute(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void propertiesShowNameFolderSizeAndDateUntilOk() throws Exception {
        // 1310720 bytes is 1.25 × 1048576, so the size is shown in units of 1024 × 1024 with two
        // decimals.
        Files.write(newest.toPath(), new byte[1310720]);
        // GregorianCalendar counts months from 0, so month 2 shows as "03" in the text. The month
        // comes before the day.
        newest.setLastModified(new GregorianCalendar(2024, 2, 5, 14, 30, 0).getTimeInMillis());
        moreMenu().findViewById(R.id.btnpro).performClick();

        AlertDialog properties = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's view is a LinearLayout whose second child holds all the property lines.
        String text = ((TextView) ((LinearLayout) shadowOf(properties).getView()).getChildAt(1)).getText().toString();
        assertTrue(text, text.contains("c.mp4\n"));
        assertTrue(text, text.contains(newest.getParent() + "\n"));
        assertTrue(text, text.contains("1.25 MB\n"));
        assertTrue(text, text.endsWith("03/05/2024 14:30:00"));
        properties.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // The dismissal after the click is posted, so the looper has to run before the check.
        ShadowLooper.idleMainLooper();
        assertFalse(properties.isShowing());
    }

    private void assertWentToFolder() {
        Intent folder = shadowOf(player).getNextStartedActivity();
        assertEquals(SubcategoyVideo.class.getName(), folder.getComponent().getClassName());
    }

    @Test
    public void backButtonAndSystemBackReturnToTheFolder() {
        player.findViewById(R.id.btnback).performClick();
        assertWentToFolder();
        player.onBackPressed();
        // System back also finishes the player, besides opening the folder screen.
        assertTrue(player.isFinishing());
        assertWentToFolder();
    }

    @Test
    public void batteryBroadcastShowsTheLevel() {
        // The receiver reads the "level" extra, and the looper has to run to deliver the
        // broadcast.
        player.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 57));
        ShadowLooper.idleMainLooper();
        assertEquals("57%", text(R.id.bettrycharger));
        player.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED));
        ShadowLooper.idleMainLooper();
        // Without the extra the level shows as 0.
        assertEquals("0%", text(R.id.bettrycharger));
    }

    @Test
    public void formatTimeRules() {
        assertEquals("02:05", TimeFormatter.formatTime(125000));
        // 3725000 ms is 1 h 2 min 5 s. TimeFormatter adds the hours part only when it is not zero.
        assertEquals("01:02:05", TimeFormatter.formatTime(3725000));
        assertEquals("02:05", VideoView.formatTime(125000, true));
        assertEquals("2:05", VideoView.formatTime(125000, false));
        // VideoView.formatTime folds hours into minutes (62). The false flag drops the leading
        // zero of the minutes.
        assertEquals("62:05", VideoView.formatTime(3725000, true));
    }
}
