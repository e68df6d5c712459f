/*
 * Row-click callback for an audio item. The clicked view is only null-checked and not passed on;
 * the held Audio goes to the adapter's onAudioClick, and the result is always Unit.
 */
package app.adapter;

import android.view.View;

import com.dorvetor.videoslideshow.videomaker.model.Audio;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AudioSelectLambda extends Lambda implements Function1 {

    public final AudioAdapter adapter;
    public final Audio audio;

    public AudioSelectLambda(AudioAdapter audioAdapter, Audio audio) {
        super(1);
        this.adapter = audioAdapter;
        this.audio = audio;
    }

    @Override
    public final Object invoke(Object arg) {
        Intrinsics.checkNotNullParameter((View) arg, "it");
        this.adapter.onAudioClick.invoke(this.audio);
        return Unit.INSTANCE;
    }
}
