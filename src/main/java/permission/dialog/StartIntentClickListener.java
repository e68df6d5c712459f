/*
 * Dialog button listener that starts the intent given at construction from the bound
 * TedPermissionActivity for result, using request code 30 whatever button was pressed.
 */
package permission.dialog;

import android.content.DialogInterface;
import android.content.Intent;

import com.gun0912.tedpermission.TedPermissionActivity;

public final class StartIntentClickListener implements DialogInterface.OnClickListener {

	public final TedPermissionActivity activity;
	public final Intent intent;

	public StartIntentClickListener(TedPermissionActivity activity, Intent intent) {
		this.activity = activity;
		this.intent = intent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.startActivityForResult(intent, 30);
	}
}
