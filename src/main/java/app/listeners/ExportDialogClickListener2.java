/*
 * Click handler for an export dialog that leaves the dialog open and asks the interstitial ad
 * helper to show an ad. It passes ExportDialogHomeAction2, which dismisses the dialog and restarts
 * at HomeActivity when invoked.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import ads.InterstitialAdUtils;
import com.dorvetor.videoslideshow.videomaker.activity.ExportVideoEditorActivity;

public final class ExportDialogClickListener2 implements View.OnClickListener {
    public final AlertDialog alertDialog;
    public final ExportVideoEditorActivity activity;

    @Override
    public final void onClick(View view) {
        ExportVideoEditorActivity activity = this.activity;
        AlertDialog alertDialog = this.alertDialog;
        ExportVideoEditorActivity.Companion companion = ExportVideoEditorActivity.Companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
        // Both the dialog and the activity go into the action, because dismissal waits until the
        // action is invoked.
        InterstitialAdUtils.Holder.INSTANCE.showAd(activity, new ExportDialogHomeAction2(alertDialog, activity));
    }

    public ExportDialogClickListener2(ExportVideoEditorActivity exportVideoEditorActivity, AlertDialog alertDialog) {
        this.activity = exportVideoEditorActivity;
        this.alertDialog = alertDialog;
    }
}
