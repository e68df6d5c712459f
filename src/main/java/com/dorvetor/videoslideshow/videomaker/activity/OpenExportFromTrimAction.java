/*
 * A no-argument callback bound to a trim screen that opens ExportVideoEditorActivity with
 * "type_video_handle" set to 1. The effect screen's matching action passes 0, and that value tells
 * the export screen which editor started it.
 */
package com.dorvetor.videoslideshow.videomaker.activity;

import android.content.Context;
import android.content.Intent;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenExportFromTrimAction extends Lambda<Unit> implements Function0<Unit> {
    public final TrimVideoActivity activity;

    public OpenExportFromTrimAction(TrimVideoActivity trimVideoActivity) {
        super(0);
        this.activity = trimVideoActivity;
    }

    @Override
    public final Unit invoke() {
        ExportVideoEditorActivity.Companion holder = ExportVideoEditorActivity.Companion;
        Context context = this.activity;
        Intent intent = new Intent(context, ExportVideoEditorActivity.class);
        intent.putExtra("type_video_handle", 1);
        context.startActivity(intent);
        return Unit.INSTANCE;
    }
}
