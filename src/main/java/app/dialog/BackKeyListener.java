/*
 * Handles keys on the exit dialog: the back key clears the app-active flag and the open-ad retry
 * count, then finishes the dialog's activity; other keys go to default handling.
 */
package app.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.dorvetor.videoslideshow.videomaker.app.MyApp;

import ads.AppOpenAdManager;
import kotlin.jvm.internal.Intrinsics;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
    public final ExitAppDialog dialog;

    public BackKeyListener(ExitAppDialog exitAppDialog) {
        this.dialog = exitAppDialog;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        boolean z;
        Intrinsics.checkNotNullParameter(this.dialog, "this$0");
        // Key code 4 is KEYCODE_BACK; returning true marks the key consumed.
        if (i == 4) {
            MyApp.Companion companion = MyApp.COMPANION;
            MyApp.isActive = false;
            AppOpenAdManager.Holder.INSTANCE.retryCount = 0;
            this.dialog.activity.finish();
            z = true;
        } else {
            z = false;
        }
        return z;
    }
}
