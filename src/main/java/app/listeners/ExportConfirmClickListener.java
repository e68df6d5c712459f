/*
 * Click handler for a confirm button in an export dialog. It dismisses the dialog, then asks the
 * interstitial ad helper to show an ad and passes ExportEditorStartAction, whose invoke calls
 * finishWithResult on the editor activity.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import ads.InterstitialAdUtils;
import com.dorvetor.videoslideshow.videomaker.activity.ExportVideoEditorActivity;

public final class ExportConfirmClickListener implements View.OnClickListener {
    public final AlertDialog alertDialog;
    public final ExportVideoEditorActivity activity;

    @Override
    public final void onClick(View view) {
        AlertDialog alertDialog = this.alertDialog;
        ExportVideoEditorActivity activity = this.activity;
        ExportVideoEditorActivity.Companion companion = ExportVideoEditorActivity.Companion;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        // The dialog is dismissed before showAd is called, unlike ExportDialogClickListener2,
        // where dismissal happens inside the action given to showAd.
        alertDialog.dismiss();
        InterstitialAdUtils.Holder.INSTANCE.showAd(activity, new ExportEditorStartAction(activity));
    }

    public ExportConfirmClickListener(AlertDialog alertDialog, ExportVideoEditorActivity exportVideoEditorActivity) {
        this.alertDialog = alertDialog;
        this.activity = exportVideoEditorActivity;
    }
}
