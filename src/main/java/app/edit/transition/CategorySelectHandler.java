package app.edit.transition;

import app.adapter.StickerAdapter;
import app.enums.DownloadState;

/**
 * The row position is fixed at construction. Each DownloadState received is applied to that row,
 * whatever item sits there by then. adapterCategory must already be set.
 */
public final class CategorySelectHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final PickStickerFragment tool;
    public final int position;

    @Override
    public final Object invoke(Object value) {
        DownloadState it = (DownloadState) value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        StickerAdapter adapter = this.tool.adapterCategory;
        if (adapter == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("adapterCategory");
            throw null;
        }

        adapter.setDownloadState(this.position, it);
        return kotlin.Unit.INSTANCE;
    }

    public CategorySelectHandler(PickStickerFragment tool, int position) {
        super(1);
        this.tool = tool;
        this.position = position;
    }
}
