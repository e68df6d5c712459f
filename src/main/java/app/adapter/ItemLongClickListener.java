package app.adapter;

import android.view.View;

import app.base.ItemViewHolder;
import app.binding.TwoImageBinding;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final TwoImageBinding binding;
    public final ImageSelectedAdapter owner;
    public final ItemViewHolder holder;

    public ItemLongClickListener(TwoImageBinding twoImageBinding, ImageSelectedAdapter imageSelectedAdapter, ItemViewHolder itemViewHolder) {
        this.binding = twoImageBinding;
        this.owner = imageSelectedAdapter;
        this.holder = itemViewHolder;
    }

    @Override
    public final boolean onLongClick(View view) {
        this.binding.thumbView.performHapticFeedback(0, 3);
        this.owner.itemTouchHelper.startDrag(this.holder);
        return true;
    }
}
