/*
 * No-argument Kotlin function that leaves the export screen. It dismisses the dialog, then starts
 * HomeActivity from ExportVideoActivity with the flags noted below, so Home opens as the root of a
 * cleared task.
 */
package app.listeners;

import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.dorvetor.videoslideshow.videomaker.activity.ExportVideoActivity;
import com.dorvetor.videoslideshow.videomaker.activity.HomeActivity;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ExportDialogHomeAction extends Lambda<Unit> implements Function0<Unit> {
    public final AlertDialog dialog;
    public final ExportVideoActivity activity;

    @Override
    public final Unit invoke() {
        // The dialog is dismissed first, before the activity that owns it is cleared from the
        // task.
        this.dialog.dismiss();
        ExportVideoActivity exportVideoActivity = this.activity;
        ExportVideoActivity.Companion companion = ExportVideoActivity.Companion;
        // requireNonNull throws NullPointerException on a null activity before the Intent is
        // built.
        Objects.requireNonNull(exportVideoActivity);
        Intent intent = new Intent(exportVideoActivity, HomeActivity.class);
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
        intent.setFlags(268468224);
        exportVideoActivity.startActivity(intent);
        return Unit.INSTANCE;
    }

    public ExportDialogHomeAction(AlertDialog dialog, ExportVideoActivity exportVideoActivity) {
        super(0);
        this.dialog = dialog;
        this.activity = exportVideoActivity;
    }
}
