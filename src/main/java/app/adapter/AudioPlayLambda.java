/*
 * One-argument callback for an audio row's more button. Given the clicked view, it calls the
 * adapter's onMoreClick with the held Audio, its position and that same view.
 */
package app.adapter;

import android.view.View;

import com.dorvetor.videoslideshow.videomaker.model.Audio;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AudioPlayLambda extends Lambda implements Function1 {

    public final AudioAdapter adapter;
    public final Audio audio;
    public final int position;

    public AudioPlayLambda(AudioAdapter audioAdapter, Audio audio, int position) {
        super(1);
        this.adapter = audioAdapter;
        this.audio = audio;
        this.position = position;
    }

    @Override
    public final Object invoke(Object arg) {
        View view = (View) arg;
        Intrinsics.checkNotNullParameter(view, "it");
        // The position is the one captured when this object was built, boxed as an Integer for the
        // Kotlin function call.
        this.adapter.onMoreClick.invoke(this.audio, Integer.valueOf(this.position), view);
        return Unit.INSTANCE;
    }
}
