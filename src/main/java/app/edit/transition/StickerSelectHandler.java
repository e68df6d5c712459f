/*
 * Stores the clicked sticker's id as the selected sticker id in the view model.
 */
package app.edit.transition;

import com.dorvetor.videoslideshow.videomaker.model.StickerInfo;

public final class StickerSelectHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final TextToolFragment tool;

    @Override
    public final Object invoke(Object value) {
        StickerInfo it = (StickerInfo) value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        this.tool.getViewModel().setSelectedStickerId(it.getId());
        return kotlin.Unit.INSTANCE;
    }

    public StickerSelectHandler(TextToolFragment tool) {
        super(1);
        this.tool = tool;
    }
}
