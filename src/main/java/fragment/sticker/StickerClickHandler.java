/*
 * Adapter click callback that forwards the tapped StickerItem to the fragment's onStickerSelected.
 * The field is read at click time, so a listener set after the adapter was created still receives
 * clicks; with no listener the click is dropped.
 */
package fragment.sticker;

import com.dorvetor.videoslideshow.videomaker.model.StickerItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StickerClickHandler extends Lambda implements Function1 {

    public final ListStickerFragment fragment;
    
    public StickerClickHandler(ListStickerFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
    
    @Override
    public final Object invoke(Object it) {
        StickerItem item = (StickerItem) it;
        Function1 listener = this.fragment.onStickerSelected;
        if (listener != null) {
            listener.invoke(item);
        }
        return Unit.INSTANCE;
    }
}
