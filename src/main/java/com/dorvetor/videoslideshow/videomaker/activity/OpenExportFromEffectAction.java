/*
 * A no-argument callback bound to an effect screen that opens ExportVideoEditorActivity with
 * "type_video_handle" set to 0. The trim screen's matching action passes 1 instead, and that value
 * tells the export screen which editor started it.
 */
package com.dorvetor.videoslideshow.videomaker.activity;

import android.content.Context;
import android.content.Intent;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenExportFromEffectAction extends Lambda<Unit> implements Function0<Unit> {
    public final EffectVideoActivity activity;

    public OpenExportFromEffectAction(EffectVideoActivity effectVideoActivity) {
        super(0);
        this.activity = effectVideoActivity;
    }

    @Override
    public final Unit invoke() {
        ExportVideoEditorActivity.Companion companion = ExportVideoEditorActivity.Companion;
        Context context = this.activity;
        Intent intent = new Intent(context, ExportVideoEditorActivity.class);
        intent.putExtra("type_video_handle", 0);
        context.startActivity(intent);
        return Unit.INSTANCE;
    }
}
