/*
 * Stand-in for TedPermission's permission screen (io.github.ParkSangGwon:tedpermission, the core that
 * tedpermission-normal needs, is not on Maven Central). It asks the system for the permissions in the
 * "permissions" extra and reports the answer to the listener that the request pushed.
 */
package com.gun0912.tedpermission;

import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import permission.dialog.PermissionListener;

public class TedPermissionActivity extends AppCompatActivity {
    public static final int REQ_CODE_REQUEST_PERMISSION = 10;
    public static ArrayDeque<PermissionListener> permissionListenerStack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] permissions = getIntent().getStringArrayExtra("permissions");
        List<String> needed = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                needed.add(permission);
            }
        }
        if (needed.isEmpty()) {
            finishWith(needed);
        } else {
            // Asks the system at once; the library's screen can first show a rationale dialog.
            ActivityCompat.requestPermissions(this, needed.toArray(new String[0]), REQ_CODE_REQUEST_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                denied.add(permissions[i]);
            }
        }
        // Denials go straight to the listener; the library's screen can first show a deny message
        // with a settings button.
        finishWith(denied);
    }

    private void finishWith(List<String> denied) {
        PermissionListener listener = permissionListenerStack == null ? null : permissionListenerStack.poll();
        if (listener != null) {
            if (denied.isEmpty()) {
                listener.onPermissionGranted();
            } else {
                listener.onPermissionDenied(denied);
            }
        }
        finish();
        overridePendingTransition(0, 0);
    }
}
