/*
 * Click handler in the export screen that, unlike ExportDialogClickListener, does not dismiss the
 * alert dialog itself. It asks the shared interstitial ad helper to show an ad and hands it an
 * ExportDialogHomeAction holding both the dialog and the activity, so any handling of the dialog
 * after the ad rests with that action.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.dorvetor.videoslideshow.videomaker.activity.ExportVideoActivity;

import ads.InterstitialAdUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ExportShareClickListener implements View.OnClickListener {
    public final ExportVideoActivity activity;
    public final AlertDialog alertDialog;

    public ExportShareClickListener(ExportVideoActivity activity, AlertDialog alertDialog) {
        this.activity = activity;
        this.alertDialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        ExportVideoActivity this$0 = activity;
        AlertDialog alertDialog = this.alertDialog;
        int defaultIndex = ExportVideoActivity.DEFAULT_INDEX;

        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
        InterstitialAdUtils.Holder.INSTANCE.showAd(this$0, new ExportDialogHomeAction(alertDialog, this$0));
    }
}
