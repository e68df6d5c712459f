package app.edit.transition;

import app.adapter.StickerAdapter;
import app.enums.DownloadState;

/**
 * The row position is fixed at construction. Each DownloadState received is applied to that row,
 * whatever item sits there by then. categoryAdapter must already be set.
 */
public final class CategorySelectHandler extends te.h_2 implements se.l_2 {
    public final PickStickerFragment tool;
    public final int position;

    @Override
    public final Object b(Object value) {
        DownloadState it = (DownloadState) value;
        k3.f_2.h(it, "it");
        StickerAdapter adapter = this.tool.categoryAdapter;
        if (adapter == null) {
            k3.f_2.n("adapterCategory");
            throw null;
        }

        adapter.setDownloadState(this.position, it);
        return he.k_2.a;
    }

    public CategorySelectHandler(PickStickerFragment tool, int position) {
        super(1);
        this.tool = tool;
        this.position = position;
    }
}
