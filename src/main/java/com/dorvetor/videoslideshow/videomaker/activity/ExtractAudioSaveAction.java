package com.dorvetor.videoslideshow.videomaker.activity;

import android.content.Context;
import android.content.Intent;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Opens the export editor from the trim screen in extract mode, with type_video_handle 2: the
 * chosen range of the video's audio is written as an MP3.
 */
public final class ExtractAudioSaveAction extends Lambda<Unit> implements Function0<Unit> {
    public final TrimVideoActivity activity;

    public ExtractAudioSaveAction(TrimVideoActivity trimVideoActivity) {
        super(0);
        this.activity = trimVideoActivity;
    }

    @Override
    public final Unit invoke() {
        Context context = this.activity;
        Intent intent = new Intent(context, ExportVideoEditorActivity.class);
        intent.putExtra("type_video_handle", 2);
        context.startActivity(intent);
        return Unit.INSTANCE;
    }
}
