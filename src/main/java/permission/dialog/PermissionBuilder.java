/*
 * Base configuration holder for a permission request, typed by its own subclass, with default
 * values for the dialog, its texts and the orientation.
 */
package permission.dialog;

import android.content.Context;

import com.dorvetor.videoslideshow.videomaker.R;
import com.gun0912.tedpermission.provider.TedPermissionProvider;

/**
 * Tedpermission Builder abstract class
 *
 */
public abstract class PermissionBuilder<T extends PermissionBuilder> {

	public PermissionListener listener;
	public String[] permissions;
	public CharSequence rationaleMessage;
	public CharSequence denyMessage;
	public boolean hasSettingButton;
	public int screenOrientation = -1;
	public final Context context = TedPermissionProvider.context;

	public boolean showDialog = true;
	/**
	 * Field initializers run in declaration order, so context must be assigned above these
	 * lookups. A null provider context makes construction throw.
	 */
	public String closeText = context.getString(R.string.tedpermission_close);
	public String confirmText = context.getString(R.string.tedpermission_confirm);
	public int messageResId = -1;
}
