/*
 * Checks storage, settings and phone permissions for an activity, and asks for them when any one
 * is missing. Below Android M it always answers true.
 */
package maxplay.maxvplayer.com.controls;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

public class Common {

	public static boolean IS_DEBUG = true;

	/**
	 * Returns true when all three permissions are granted, or below M. When one is missing and the
	 * system write-settings switch is off, it requests four permissions with request code 2000 and
	 * still returns true. When that switch is on, it returns false without asking.
	 */
	public static boolean isStoragePermissionGranted(final Activity activity) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

			if (activity.checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
					&& activity.checkSelfPermission(android.Manifest.permission.WRITE_SETTINGS) == PackageManager.PERMISSION_GRANTED
					&& activity.checkSelfPermission(android.Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
				Log.v("Locale", "Permission is granted");
				return true;

			} else {

				if (!Settings.System.canWrite(activity)) {
					activity.requestPermissions(
							new String[] {
									android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
									android.Manifest.permission.READ_EXTERNAL_STORAGE,
									android.Manifest.permission.WRITE_SETTINGS,
									android.Manifest.permission.CALL_PHONE },
							2000);
				} else {
					return false;
				}

			}

		}
		return true;
	}

}
