/*
 * Dialog button listener bound to one TedPermissionActivity. Any button press calls the activity's
 * J0 with false, ignoring both the dialog and the button index.
 */
package permission.dialog;

import android.content.DialogInterface;

import com.gun0912.tedpermission.TedPermissionActivity;

import java.util.ArrayDeque;

public final class CancelClickListener implements DialogInterface.OnClickListener {
	public final TedPermissionActivity activity;

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		TedPermissionActivity activity = this.activity;
		ArrayDeque stack = TedPermissionActivity.k0;
		activity.J0(false);
	}


	public CancelClickListener(TedPermissionActivity activity) {
		this.activity = activity;
	}
}
