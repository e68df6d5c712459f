/*
 * Result callback: one method for a grant, another that receives the denied permission names.
 */
package permission.dialog;

import java.util.List;

public interface PermissionListener {
	void onPermissionGranted();

	void onPermissionDenied(List<String> deniedPermissions);
}
