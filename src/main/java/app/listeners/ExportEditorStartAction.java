/*
 * No-argument Kotlin function that calls finishWithResult on the export editor activity, and
 * ExportConfirmClickListener hands it to the interstitial ad helper. Because of its raw Lambda and
 * Function0 types, invoke returns Object, which is Unit.INSTANCE here.
 */
package app.listeners;

import com.dorvetor.videoslideshow.videomaker.activity.ExportVideoEditorActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ExportEditorStartAction extends Lambda implements Function0 {
    public final ExportVideoEditorActivity activity;

    @Override
    public final Object invoke() {
        ExportVideoEditorActivity exportVideoEditorActivity = this.activity;
        ExportVideoEditorActivity.Companion companion = ExportVideoEditorActivity.Companion;
        exportVideoEditorActivity.finishWithResult();
        return Unit.INSTANCE;
    }

    public ExportEditorStartAction(ExportVideoEditorActivity exportVideoEditorActivity) {
        super(0);
        this.activity = exportVideoEditorActivity;
    }
}
