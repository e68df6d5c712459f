/*
 * Does the same steps as ExportDialogHomeAction, but for ExportVideoEditorActivity: it dismisses
 * the dialog, then starts HomeActivity in a cleared task. It is declared with raw Lambda and
 * Function0 types, so invoke returns Object, which is Unit.INSTANCE here.
 */
package app.listeners;

import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.dorvetor.videoslideshow.videomaker.activity.ExportVideoEditorActivity;
import com.dorvetor.videoslideshow.videomaker.activity.HomeActivity;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ExportDialogHomeAction2 extends Lambda implements Function0 {
    public final AlertDialog dialog;
    public final ExportVideoEditorActivity activity;

    @Override
    public final Object invoke() {
        this.dialog.dismiss();
        ExportVideoEditorActivity exportVideoEditorActivity = this.activity;
        ExportVideoEditorActivity.Companion companion = ExportVideoEditorActivity.Companion;
        // requireNonNull fails fast on a null activity, so no Intent is built and the dialog is
        // already dismissed.
        Objects.requireNonNull(exportVideoEditorActivity);
        Intent intent = new Intent(exportVideoEditorActivity, HomeActivity.class);
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
        intent.setFlags(268468224);
        exportVideoEditorActivity.startActivity(intent);
        return Unit.INSTANCE;
    }

    public ExportDialogHomeAction2(AlertDialog dialog, ExportVideoEditorActivity exportVideoEditorActivity) {
        super(0);
        this.dialog = dialog;
        this.activity = exportVideoEditorActivity;
    }
}
