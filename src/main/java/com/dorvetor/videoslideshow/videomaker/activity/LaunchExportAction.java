/*
 * Function0 that opens ExportVideoActivity from an EditVideoActivity through that activity's
 * exportLauncher, so the export screen's result comes back to the launcher's callback; when the
 * launcher is null the call does nothing and still returns Unit.
 */
package com.dorvetor.videoslideshow.videomaker.activity;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LaunchExportAction extends Lambda implements Function0 {

    public final EditVideoActivity editActivity;

    @Override
    public final Object invoke() {
        Intent intent = new Intent(editActivity, ExportVideoActivity.class);

        ActivityResultLauncher launcher = editActivity.exportLauncher;
        if (launcher != null) {
            launcher.launch(intent);
        }
        return Unit.INSTANCE;
    }

    public LaunchExportAction(EditVideoActivity editActivity) {
        super(0);
        this.editActivity = editActivity;
    }
}
