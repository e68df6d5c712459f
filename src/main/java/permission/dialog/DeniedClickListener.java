/*
 * Dialog button listener that passes the denied-permission list captured at construction to the
 * activity's L0 on any button press.
 */
package permission.dialog;

import android.content.DialogInterface;

import com.gun0912.tedpermission.TedPermissionActivity;

import java.util.ArrayDeque;
import java.util.List;

public final class DeniedClickListener implements DialogInterface.OnClickListener {
	public final TedPermissionActivity activity;
	/**
	 * Stored as the reference given, so the same list object is passed on every click.
	 */
	public final List deniedPermissions;

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		TedPermissionActivity activity = this.activity;
		List deniedPermissions = this.deniedPermissions;
		ArrayDeque stack = TedPermissionActivity.k0;
		activity.L0(deniedPermissions);
	}


	public DeniedClickListener(TedPermissionActivity activity, List deniedPermissions) {
		this.activity = activity;
		this.deniedPermissions = deniedPermissions;
	}
}
