/*
 * Adapts a music-item callback to an untyped one-argument function. It casts the argument to
 * MusicItem, forwards it, and returns Unit; a non-MusicItem argument throws ClassCastException.
 */
package app.frame;

import com.dorvetor.videoslideshow.videomaker.model.MusicItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MusicItemPreviewHandler extends Lambda implements Function1 {
    public final Function1<MusicItem, Unit> callback;

    public MusicItemPreviewHandler(Function1<? super MusicItem, Unit> callback) {
        super(1);
        this.callback = (Function1<MusicItem, Unit>) callback;
    }

    @Override
    public final Object invoke(Object o) {
        MusicItem item = (MusicItem) o;
        callback.invoke(item);
        return Unit.INSTANCE;
    }
}
