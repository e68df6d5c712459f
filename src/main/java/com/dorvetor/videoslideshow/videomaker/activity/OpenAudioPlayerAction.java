/*
 * A no-argument callback bound to a trim screen that opens AudioPlayerActivity. It uses the trim
 * activity as the launching context and sets the "type_audio" extra to 1. It returns Unit, so
 * Kotlin code can take it as a () -> Unit.
 */
package com.dorvetor.videoslideshow.videomaker.activity;

import android.content.Context;
import android.content.Intent;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenAudioPlayerAction extends Lambda<Unit> implements Function0<Unit> {
    public final TrimVideoActivity activity;

    public OpenAudioPlayerAction(TrimVideoActivity trimVideoActivity) {
        super(0);
        this.activity = trimVideoActivity;
    }

    @Override
    public final Unit invoke() {
        AudioPlayerActivity.Companion holder = AudioPlayerActivity.COMPANION;
        Context context = this.activity;
        Intent intent = new Intent(context, AudioPlayerActivity.class);
        intent.putExtra("type_audio", 1);
        context.startActivity(intent);
        return Unit.INSTANCE;
    }
}
