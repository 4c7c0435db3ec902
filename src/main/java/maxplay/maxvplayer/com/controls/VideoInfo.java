package maxplay.maxvplayer.com.controls;

/**
 * Only title has accessors, and position, duration and flags start at 0.
 */
public class VideoInfo {
    private String title;
    private int position = 0;
    private int duration = 0;
    private int flags = 0;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
