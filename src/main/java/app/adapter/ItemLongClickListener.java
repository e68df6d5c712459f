/*
 * Long-press handler for a selected-image row: it gives haptic feedback on the thumbnail and
 * starts a drag of the row's view holder through the adapter's ItemTouchHelper, so the row can be
 * reordered.
 */
package app.adapter;

import android.view.View;

import app.base.ItemViewHolder;
import com.dorvetor.videoslideshow.videomaker.databinding.ItemImageSelectedBinding;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final ItemImageSelectedBinding binding;
    public final ImageSelectedAdapter owner;
    public final ItemViewHolder holder;

    public ItemLongClickListener(ItemImageSelectedBinding binding, ImageSelectedAdapter imageSelectedAdapter, ItemViewHolder itemViewHolder) {
        this.binding = binding;
        this.owner = imageSelectedAdapter;
        this.holder = itemViewHolder;
    }

    @Override
    public final boolean onLongClick(View view) {
        this.binding.imgThumbnail.performHapticFeedback(0, 3);
        this.owner.itemTouchHelper.startDrag(this.holder);
        // Returning true consumes the long press, so no click is delivered after it.
        return true;
    }
}
