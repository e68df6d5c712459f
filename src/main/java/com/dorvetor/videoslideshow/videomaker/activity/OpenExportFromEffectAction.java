package com.dorvetor.videoslideshow.videomaker.activity;

import android.content.Context;
import android.content.Intent;

import runtime.Unit;

import functions.Function0;
import lambdas.Lambda;

/**
 * Opens the export editor from the effect screen with type_video_handle 0. The trim screen passes
 * 1 instead.
 */
public final class OpenExportFromEffectAction extends Lambda implements Function0 {
    public final EffectVideoActivity activity;

    public OpenExportFromEffectAction(EffectVideoActivity effectVideoActivity) {
        super(0);
        this.activity = effectVideoActivity;
    }

    @Override
    public final Object invoke() {
        ExportVideoEditorActivity.Companion companion = ExportVideoEditorActivity.companion;
        Context context = this.activity;
        Intent intent = new Intent(context, ExportVideoEditorActivity.class);
        intent.putExtra("type_video_handle", 0);
        context.startActivity(intent);
        return Unit.INSTANCE;
    }
}
