package app.listeners;

import android.view.View;

import androidx.appcompat.app.f_2;

import ads.InterstitialAdUtils;
import com.dorvetor.videoslideshow.videomaker.activity.ExportVideoEditorActivity;

/**
 * Home button of the editor's export dialog. It shows an interstitial, and ExportDialogHomeAction2
 * later dismisses the dialog and opens Home.
 */
public final class ExportDialogClickListener2 implements View.OnClickListener {
    public final f_2 alertDialog;
    public final ExportVideoEditorActivity activity;

    @Override
    public final void onClick(View view) {
        ExportVideoEditorActivity activity = this.activity;
        f_2 alertDialog = this.alertDialog;
        ExportVideoEditorActivity.Companion companion = ExportVideoEditorActivity.companion;
        k3.f_2.h(activity, "this$0");
        k3.f_2.h(alertDialog, "$alertDialog");
        // Unlike ExportConfirmClickListener, the dialog is not dismissed here. It stays open until
        // the ad flow invokes the action.
        InterstitialAdUtils.Holder.INSTANCE.show(activity, new ExportDialogHomeAction2(alertDialog, activity));
    }

    public ExportDialogClickListener2(ExportVideoEditorActivity exportVideoEditorActivity, f_2 alertDialog) {
        this.activity = exportVideoEditorActivity;
        this.alertDialog = alertDialog;
    }
}
