/*
 * Builds and launches a runtime-permission request through TedPermissionActivity. A caller gets a
 * PermissionRequestBuilder from builder(), fills it through the inherited PermissionBuilder
 * setters, and then calls startRequest(). startRequest checks that a listener and permissions were
 * set, reports success at once below Android M, and otherwise packs the settings into Intent
 * extras. It then pushes the listener onto the activity's static stack and starts the activity.
 * After the launch it records in shared preferences that each permission has been requested.
 */
package permission;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.gun0912.tedpermission.TedPermissionActivity;

import java.util.ArrayDeque;

import permission.dialog.PermissionBuilder;
import permission.dialog.PermissionListener;
import permission.dialog.PermissionUtils;

public final class PermissionRequest {
    public static PermissionRequestBuilder builder() {
        return new PermissionRequestBuilder();
    }

    /**
     * listener, permissions, context, denyMessage, closeText, confirmText, hasSettingButton and
     * screenOrientation come from PermissionBuilder; the self-typed generic lets the inherited
     * setters return this subclass for chaining.
     */
    public static final class PermissionRequestBuilder extends PermissionBuilder<PermissionRequestBuilder> {
        public final void startRequest() {
            if (listener == null) {
                throw new IllegalArgumentException("You must setPermissionListener() on TedPermission");
            }

            if (permissions == null || permissions.length == 0) {
                throw new IllegalArgumentException("You must setPermissions() on TedPermission");
            }

            // Before API 23 permissions are granted at install time, so the listener hears success
            // with no activity launch and no preference write.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                listener.onPermissionGranted();
                return;
            }

            Intent intent = new Intent(context, TedPermissionActivity.class);
            intent.putExtra("permissions", permissions);
            // These keys and setting_button_text are sent explicitly as null; only the deny
            // message, the close text and the confirm text carry caller text.
            intent.putExtra("rationale_title", (CharSequence) null);
            intent.putExtra("rationale_message", (CharSequence) null);
            intent.putExtra("deny_title", (CharSequence) null);
            intent.putExtra("deny_message", denyMessage);
            intent.putExtra("package_name", context.getPackageName());
            intent.putExtra("setting_button", hasSettingButton);
            intent.putExtra("denied_dialog_close_text", (CharSequence) closeText);
            intent.putExtra("rationale_confirm_text", (CharSequence) confirmText);
            intent.putExtra("setting_button_text", (CharSequence) null);
            intent.putExtra("screen_orientation", screenOrientation);
            // NEW_TASK lets startActivity work when context is not an Activity, for example an
            // application context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);

            // The permission activity takes its listener from this stack.
            PermissionListener permissionListener = listener;
            // The stack is created lazily on first use, and the listener is pushed before
            // startActivity so it is already in place when the activity starts.
            if (TedPermissionActivity.permissionListenerStack == null) {
                TedPermissionActivity.permissionListenerStack = new ArrayDeque<>();
            }
            TedPermissionActivity.permissionListenerStack.push(permissionListener);

            context.startActivity(intent);

            // This runs right after the launch, not after the user answers, so
            // IS_FIRST_REQUEST_<permission> becomes false even if the dialog is dismissed; it
            // writes through PermissionUtils.appContext, not the builder's context, and apply()
            // saves asynchronously.
            for (String permission : permissions) {
                PermissionUtils.appContext
                        .getSharedPreferences("PREFS_NAME_PERMISSION", Context.MODE_PRIVATE)
                        .edit()
                        .putBoolean("IS_FIRST_REQUEST_" + permission, false)
                        .apply();
            }
        }
    }
}
