/*
 * Kotlin function object that, when called with a clicked View, ignores the view and sends the
 * captured sticker to the StickerDetailAdapter's onStickerSelected callback, returning Unit.
 */
package app.adapter;

import android.view.View;

import com.dorvetor.videoslideshow.videomaker.model.StickerItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StickerClickLambda extends Lambda<Unit> implements Function1<View, Unit> {
    public final StickerItem sticker;
    public final StickerDetailAdapter owner;

    public StickerClickLambda(StickerDetailAdapter stickerDetailAdapter, StickerItem stickerItem) {
        // Arity 1 matches the single View argument of Function1.
        super(1);
        this.owner = stickerDetailAdapter;
        this.sticker = stickerItem;
    }

    @Override
    public final Unit invoke(View view) {
        this.owner.onStickerSelected.invoke(this.sticker);
        return Unit.INSTANCE;
    }
}
