/*
 * Dialog button listener that, for any button, opens this app's details screen in system settings
 * from the bound TedPermissionActivity, using request code 2000.
 */
package permission.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.ComponentActivity;

import com.gun0912.tedpermission.TedPermissionActivity;

public final class AppSettingsClickListener implements DialogInterface.OnClickListener {
	public final TedPermissionActivity activity;

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		ComponentActivity activity = this.activity;
		Context context = PermissionUtils.appContext;
		// The data URI is parsed from a string built from "package:" and appContext's package
		// name, which the settings action uses to choose the app to show.
		activity.startActivityForResult((new Intent("android.settings.APPLICATION_DETAILS_SETTINGS")).setData(Uri.parse(android.support.v4.media.c_2.b("package:").append(PermissionUtils.appContext.getPackageName()).toString())), 2000);
	}


	public AppSettingsClickListener(TedPermissionActivity activity) {
		this.activity = activity;
	}
}
