package app.frame;

import com.dorvetor.videoslideshow.videomaker.model.MusicItem;

/**
 * Passes each MusicItem to callback unchanged. SaveVideoJob uses it after trimAudioSpeed.
 */
public final class MusicItemSelectHandler extends te.h_2 implements se.l_2 {
    public final se.l_2<MusicItem, he.k_2> callback;

    public MusicItemSelectHandler(se.l_2<? super MusicItem, he.k_2> callback) {
        super(1);
        this.callback = (se.l_2<MusicItem, he.k_2>) callback;
    }

    @Override
    public final Object b(Object o) {
        // A value that is not a MusicItem throws ClassCastException here.
        MusicItem item = (MusicItem) o;
        callback.b(item);
        return he.k_2.a;
    }
}
