package app.listeners;

import android.view.View;

import androidx.appcompat.app.f_2;

import ads.InterstitialAdUtils;
import com.dorvetor.videoslideshow.videomaker.activity.ExportVideoEditorActivity;

/**
 * Confirm handler: closes the dialog first, then hands the editor to the interstitial flow.
 */
public final class ExportConfirmClickListener implements View.OnClickListener {
    public final f_2 alertDialog;
    public final ExportVideoEditorActivity activity;

    @Override
    public final void onClick(View view) {
        f_2 alertDialog = this.alertDialog;
        ExportVideoEditorActivity activity = this.activity;
        ExportVideoEditorActivity.Companion companion = ExportVideoEditorActivity.companion;
        k3.f_2.h(alertDialog, "$alertDialog");
        k3.f_2.h(activity, "this$0");
        alertDialog.dismiss();
        // finishWithResult runs only when the ad flow invokes ExportEditorStartAction. The editor
        // is never finished directly here.
        InterstitialAdUtils.Holder.INSTANCE.show(activity, new ExportEditorStartAction(activity));
    }

    public ExportConfirmClickListener(f_2 alertDialog, ExportVideoEditorActivity exportVideoEditorActivity) {
        this.alertDialog = alertDialog;
        this.activity = exportVideoEditorActivity;
    }
}
