package app.adapter;

import android.view.View;
import android.widget.ImageView;

import app.base.ItemViewHolder;
import app.binding.ActionPairBinding;
import app.extension.ViewUtils;

public final class ThumbLongClickListener implements View.OnLongClickListener {
    public final ActionPairBinding binding;
    public final ThumbnailSortAdapter owner;
    public final ItemViewHolder holder;

    public ThumbLongClickListener(ActionPairBinding actionPairBinding, ThumbnailSortAdapter thumbnailSortAdapter, ItemViewHolder itemViewHolder) {
        this.binding = actionPairBinding;
        this.owner = thumbnailSortAdapter;
        this.holder = itemViewHolder;
    }

    @Override
    public final boolean onLongClick(View view) {
        ImageView ivThumbSelected = this.binding.ivThumbSelected;
        ViewUtils.show(ivThumbSelected);
        this.binding.ivThumbSelected.performHapticFeedback(0, 3);
        this.owner.itemTouchHelper.startDrag(this.holder);
        return true;
    }
}
