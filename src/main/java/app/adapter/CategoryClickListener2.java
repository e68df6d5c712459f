/*
 * Handles a tap on one row of a category list: kind picks a frame-category adapter or a sticker
 * adapter, the row's item becomes that adapter's selection, and the stored position goes to its
 * callback. All four fields are fixed at construction.
 */
package app.adapter;

import android.view.View;

import app.base.BaseListAdapter;

import com.dorvetor.videoslideshow.videomaker.model.CategoryStickerItem;
import com.dorvetor.videoslideshow.videomaker.model.FrameCategory;

public final class CategoryClickListener2 implements View.OnClickListener {
    public final int kind;
    public final BaseListAdapter owner;
    public final Object target;
    public final int position;

    @Override
    public final void onClick(View view) {
        // kind 0 handles frame categories, any other kind handles sticker categories
        switch (this.kind) {
            case 0: {
                // The casts throw ClassCastException if owner and target do not match kind.
                FrameCategoryAdapter frameAdapter = (FrameCategoryAdapter) this.owner;
                FrameCategory category = (FrameCategory) this.target;
                int index = this.position;
                frameAdapter.selectItem(index, category);
                // The selection is updated before the callback runs, so the callback already sees
                // the new state.
                frameAdapter.getOnItemClick().invoke(index);
                return;
            }
            default: {
                StickerAdapter stickerAdapter = (StickerAdapter) this.owner;
                CategoryStickerItem item = (CategoryStickerItem) this.target;
                int index = this.position;
                stickerAdapter.setSelectedItem(item);
                stickerAdapter.getOnStickerSelected().invoke(index);
                return;
            }
        }
    }

    /**
     * Note the argument order: kind comes last, so new CategoryClickListener2(adapter, item, 3, 0)
     * is a frame-category listener for row 3.
     */
    public CategoryClickListener2(BaseListAdapter owner, Object target, int position, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
        this.position = position;
    }
}
