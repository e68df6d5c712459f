/*
 * No-argument callback run through the interstitial ad helper on the export screen. Invoking it
 * calls the export activity's closeWithResult and returns Unit. ExportDialogClickListener creates
 * it right after dismissing its dialog.
 */
package app.listeners;

import com.dorvetor.videoslideshow.videomaker.activity.ExportVideoActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FinishExportAction extends Lambda implements Function0 {
    public final ExportVideoActivity activity;

    @Override
    public final Object invoke() {
        ExportVideoActivity this$0 = activity;
        int defaultIndex = ExportVideoActivity.DEFAULT_INDEX;
        this$0.closeWithResult();
        return Unit.INSTANCE;
    }

    public FinishExportAction(ExportVideoActivity activity) {
        super(0);
        this.activity = activity;
    }
}
