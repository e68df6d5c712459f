/*
 * Dialog button listener that, on any button, passes the activity, the stored permission list as a
 * String array, and code 10 to b_2.d.
 */
package permission.dialog;

import android.content.DialogInterface;

import com.gun0912.tedpermission.TedPermissionActivity;

import java.util.List;
import java.util.Objects;

import a0.b_2;

public final class RequestPermissionClickListener implements DialogInterface.OnClickListener {
	public final TedPermissionActivity activity;
	public final List permissions;

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		TedPermissionActivity activity = this.activity;
		List permissions = this.permissions;
		// Throws NullPointerException when no activity was bound, before the array is built.
		Objects.requireNonNull(activity);
		b_2.d(activity, (String[]) permissions.toArray(new String[permissions.size()]), 10);
	}


	public RequestPermissionClickListener(TedPermissionActivity activity, List permissions) {
		this.activity = activity;
		this.permissions = permissions;
	}
}
