/*
 * Dialog button listener that opens the system screen for the draw-over-other-apps permission,
 * starting it for result with request code 31 whatever button is pressed.
 */
package permission.dialog;

import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.gun0912.tedpermission.TedPermissionActivity;

public final class OverlayPermissionClickListener implements DialogInterface.OnClickListener {
	public final TedPermissionActivity activity;

	@Override
	@TargetApi(23)
	public final void onClick(DialogInterface dialog, int which) {
		// The activity's d0 becomes the package part of the URI. The settings action exists only
		// from API 23, which the TargetApi marker reflects.
		Uri uri = Uri.fromParts("package", this.activity.d0, (String) null);
		Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", uri);
		this.activity.startActivityForResult(intent, 31);
	}


	public OverlayPermissionClickListener(TedPermissionActivity activity) {
		this.activity = activity;
	}
}
