package maxplay.maxvplayer.com.controls;

/**
 * Only path has accessors, and position, duration and flags start at 0.
 */
public class VideoInfo {
    private String path;
    private int position = 0;
    private int duration = 0;
    private int flags = 0;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
