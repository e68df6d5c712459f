/*
 * Long-press handler for a thumbnail in the sort list: it reveals the selected-state image, gives
 * haptic feedback from that image and starts dragging the row's holder through the adapter's
 * ItemTouchHelper.
 */
package app.adapter;

import android.view.View;

import app.base.ItemViewHolder;
import com.dorvetor.videoslideshow.videomaker.databinding.ItemThumbnailSortBinding;
import app.extension.ViewUtils;

public final class ThumbLongClickListener implements View.OnLongClickListener {
    public final ItemThumbnailSortBinding binding;
    public final ThumbnailSortAdapter owner;
    public final ItemViewHolder holder;

    public ThumbLongClickListener(ItemThumbnailSortBinding binding, ThumbnailSortAdapter thumbnailSortAdapter, ItemViewHolder itemViewHolder) {
        this.binding = binding;
        this.owner = thumbnailSortAdapter;
        this.holder = itemViewHolder;
    }

    @Override
    public final boolean onLongClick(View view) {
        View ivThumbSelected = this.binding.ivThumbSelected;
        // The indicator is shown before the drag starts, and this listener never hides it again.
        ViewUtils.show(ivThumbSelected);
        this.binding.ivThumbSelected.performHapticFeedback(0, 3);
        this.owner.itemTouchHelper.startDrag(this.holder);
        // Returning true consumes the long press.
        return true;
    }
}
