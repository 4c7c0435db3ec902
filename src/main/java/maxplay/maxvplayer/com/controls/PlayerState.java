/*
 * Static state shared by the player listeners, for example pausedByUser set to 1 by the more menu
 * and sharing, and screenLock set to 55 or 0.
 */
package maxplay.maxvplayer.com.controls;

public class PlayerState {
	public static String appTitle="HD video Player";
	public static String currentTitle = "";
	public static String prefsName = "";
	public static int videoWidth;
	public static int lastPosition;
	public static int selectedPosition;
	public static String currentFolder;
	public static String durationText;
	public static int controlsShown=0;
	public static int mode=0;
	public static int pausedByUser=0;
	public static int playMode=1;
	public static int screenLock;

}
