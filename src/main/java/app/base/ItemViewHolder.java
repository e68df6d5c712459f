package app.base;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holder of one list row: keeps the row's view binding, whose root is the item view.
 */
public class ItemViewHolder extends RecyclerView.ViewHolder {

    public final ViewBinding binding;

    public ItemViewHolder(ViewBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final ViewBinding getViewBinding() {
        return this.binding;
    }
}
