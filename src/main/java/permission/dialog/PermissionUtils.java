/*
 * Checks whether a permission is still denied, using the application context taken from
 * TedPermissionProvider when the class is first initialized.
 */
package permission.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.gun0912.tedpermission.provider.TedPermissionProvider;

import androidx.core.content.ContextCompat;

public final class PermissionUtils {
	@SuppressLint({"StaticFieldLeak"})
	public static final Context appContext;

	public static boolean isPermissionDenied(String permission) {
		boolean granted;
		boolean selfGranted;
		selfGranted = true;
		// the overlay permission is not a runtime permission and is checked through Settings
		if (permission.equals("android.permission.SYSTEM_ALERT_WINDOW")) {
			// Below API 23 the overlay permission is treated as granted.
			if (Build.VERSION.SDK_INT >= 23) {
				granted = Settings.canDrawOverlays(appContext);
			} else {
				granted = true;
			}
		} else {
			// 0 is PackageManager.PERMISSION_GRANTED. Any other result, such as -1 for denied,
			// makes the method return true.
			if (ContextCompat.checkSelfPermission(appContext, permission) != 0) {
				selfGranted = false;
			}

			granted = selfGranted;
		}

		return !granted;
	}

	static {
		appContext = TedPermissionProvider.context;
	}
}
