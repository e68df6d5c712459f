package app.frame;

import com.dorvetor.videoslideshow.videomaker.model.MusicItem;

/**
 * Same pass-through as MusicItemSelectHandler. SaveVideoJob uses it after adjustAudioVolume on the
 * volume-only path.
 */
public final class MusicItemPreviewHandler extends te.h_2 implements se.l_2 {
    public final se.l_2<MusicItem, he.k_2> callback;

    public MusicItemPreviewHandler(se.l_2<? super MusicItem, he.k_2> callback) {
        super(1);
        this.callback = (se.l_2<MusicItem, he.k_2>) callback;
    }

    @Override
    public final Object b(Object o) {
        MusicItem item = (MusicItem) o;
        callback.b(item);
        return he.k_2.a;
    }
}
