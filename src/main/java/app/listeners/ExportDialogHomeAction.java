package app.listeners;

import android.content.Intent;

import androidx.appcompat.app.f_2;

import com.dorvetor.videoslideshow.videomaker.activity.ExportVideoActivity;
import com.dorvetor.videoslideshow.videomaker.activity.HomeActivity;

import java.util.Objects;

import he.k_2;
import se.a_2;
import te.h_2;

/**
 * Handles the export dialog's home choice: dismisses the dialog, then starts HomeActivity in a
 * fresh task from this activity.
 */
public final class ExportDialogHomeAction extends h_2 implements a_2 {
    public final f_2 dialog;
    public final ExportVideoActivity activity;

    @Override
    public final Object c() {
        this.dialog.dismiss();
        ExportVideoActivity exportVideoActivity = this.activity;
        int companion = ExportVideoActivity.companion;
        Objects.requireNonNull(exportVideoActivity);
        Intent intent = new Intent(exportVideoActivity, HomeActivity.class);
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
        intent.setFlags(268468224);
        // Clearing the task removes this export screen and everything under it, so Back from Home
        // leaves the app instead of coming back here.
        exportVideoActivity.startActivity(intent);
        return k_2.a;
    }

    public ExportDialogHomeAction(f_2 dialog, ExportVideoActivity exportVideoActivity) {
        super(0);
        this.dialog = dialog;
        this.activity = exportVideoActivity;
    }
}
