package app.base;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's list adapters: holds the items and the selected item; subclasses create and
 * bind the rows (usually through {@link ItemViewHolder}).
 *
 * @param <T> Type of the items.
 */
public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final ArrayList<T> itemList = new ArrayList<>();
    /** The same list as itemList. */
    public final ArrayList<T> items = this.itemList;
    public T selectedItem;

    public T getCurrentItem() {
        return this.selectedItem;
    }

    public void setCurrentItem(T item) {
        this.selectedItem = item;
    }

    /** Replaces the items and redraws the list. */
    public void submitList(List<? extends T> list) {
        this.itemList.clear();
        this.itemList.addAll(list);
        notifyDataSetChanged();
    }

    public final void setItems(List<? extends T> data) {
        submitList(data);
    }

    public final void setData(List<? extends T> data) {
        submitList(data);
    }

    public final void setSelectedItem(T item) {
        this.selectedItem = item;
        notifyDataSetChanged();
    }

    public final void selectItem(int position, T item) {
        setSelectedItem(item);
    }

    public final void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.itemList.size();
    }
}
