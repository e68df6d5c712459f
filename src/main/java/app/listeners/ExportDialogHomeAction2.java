package app.listeners;

import android.content.Intent;

import androidx.appcompat.app.f_2;

import com.dorvetor.videoslideshow.videomaker.activity.ExportVideoEditorActivity;
import com.dorvetor.videoslideshow.videomaker.activity.HomeActivity;

import java.util.Objects;

import he.k_2;
import se.a_2;
import te.h_2;

/**
 * Editor-side twin of ExportDialogHomeAction. It dismisses the dialog, then starts HomeActivity in
 * a fresh task.
 */
public final class ExportDialogHomeAction2 extends h_2 implements a_2 {
    public final f_2 dialog;
    public final ExportVideoEditorActivity activity;

    @Override
    public final Object c() {
        this.dialog.dismiss();
        ExportVideoEditorActivity exportVideoEditorActivity = this.activity;
        ExportVideoEditorActivity.Companion companion = ExportVideoEditorActivity.companion;
        Objects.requireNonNull(exportVideoEditorActivity);
        Intent intent = new Intent(exportVideoEditorActivity, HomeActivity.class);
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
        intent.setFlags(268468224);
        // Clearing the task removes the editor and everything under it, so Back from Home leaves
        // the app instead of returning to the editor.
        exportVideoEditorActivity.startActivity(intent);
        return k_2.a;
    }

    public ExportDialogHomeAction2(f_2 dialog, ExportVideoEditorActivity exportVideoEditorActivity) {
        super(0);
        this.dialog = dialog;
        this.activity = exportVideoEditorActivity;
    }
}
