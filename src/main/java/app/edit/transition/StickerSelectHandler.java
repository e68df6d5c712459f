package app.edit.transition;

import com.dorvetor.videoslideshow.videomaker.model.StickerInfo;

public final class StickerSelectHandler extends te.h_2 implements se.l_2 {
    public final TextToolFragment tool;

    @Override
    public final Object b(Object value) {
        StickerInfo it = (StickerInfo) value;
        k3.f_2.h(it, "it");
        // Only the id is passed on, so the selection is held by id rather than by the StickerInfo
        // object.
        this.tool.getViewModel().setSelectedStickerId(it.getId());
        return he.k_2.a;
    }

    public StickerSelectHandler(TextToolFragment tool) {
        super(1);
        this.tool = tool;
    }
}
