/*
 * Click handler for a button in the export screen's alert dialog. It dismisses the dialog, then
 * asks the shared interstitial ad helper to show an ad, handing it FinishExportAction, which calls
 * the activity's closeWithResult.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import com.dorvetor.videoslideshow.videomaker.activity.ExportVideoActivity;

import ads.InterstitialAdUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ExportDialogClickListener implements View.OnClickListener {
    public final AlertDialog alertDialog;
    public final ExportVideoActivity activity;

    public ExportDialogClickListener(AlertDialog alertDialog, ExportVideoActivity activity) {
        this.alertDialog = alertDialog;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AppCompatDialog dismiss = alertDialog;
        ExportVideoActivity this$0 = activity;
        int defaultIndex = ExportVideoActivity.DEFAULT_INDEX;

        Intrinsics.checkNotNullParameter(dismiss, "$alertDialog");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The dialog is dismissed before showAd is called, so it closes whatever the ad helper
        // then does with the callback.
        dismiss.dismiss();

        InterstitialAdUtils.Holder.INSTANCE.showAd(this$0, new FinishExportAction(this$0));
    }
}
