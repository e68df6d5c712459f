/*
 * Compares an old and a new list of ImageItem for RecyclerView's DiffUtil. Two items are the same
 * when their paths match, and a matched item has changed only when its selection count differs.
 * For such a change, the payload is a Bundle holding the new count under "count", so the adapter
 * can rebind just that value.
 */
package app.media;

import android.os.Bundle;

import androidx.recyclerview.widget.DiffUtil;
import com.dorvetor.videoslideshow.videomaker.model.ImageItem;

import java.util.ArrayList;
import java.util.Objects;

public final class ImageItemDiffCallback extends DiffUtil.Callback {
    public final ArrayList<ImageItem> newList;
    public final ArrayList<ImageItem> oldList;

    public ImageItemDiffCallback(ArrayList<ImageItem> oldList, ArrayList<ImageItem> newList) {
        super();
        this.oldList = oldList;
        this.newList = newList;
    }

    /**
     * Paths are compared with Objects.equals, so an old and a new item that both have a null path
     * also count as the same item.
     */
    @Override
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        ImageItem newItem = this.newList.get(newItemPosition);
        String newPath = newItem.getPath();
        Object obj = this.oldList.get(oldItemPosition);
        return Objects.equals(newPath, ((ImageItem) obj).getPath());
    }

    /**
     * Only the selection count is compared, so changes to any other field of a matched item are
     * not reported.
     */
    @Override
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        ImageItem newItem = this.newList.get(newItemPosition);
        Object obj = this.oldList.get(oldItemPosition);
        return newItem.getCountSelected() == ((ImageItem) obj).getCountSelected();
    }

    @Override
    public final Object getChangePayload(int oldItemPosition, int newItemPosition) {
        ImageItem newItem = this.newList.get(newItemPosition);
        Object obj = this.oldList.get(oldItemPosition);
        ImageItem imageItem = (ImageItem) obj;
        Bundle bundle = new Bundle();
        if (newItem.getCountSelected() != imageItem.getCountSelected()) {
            bundle.putInt("count", newItem.getCountSelected());
        }
        // A bundle with no keys is returned as null, which means no payload is sent.
        int size = bundle.size();
        return size == 0 ? null : bundle;
    }

    @Override
    public final int getNewListSize() {
        return this.newList.size();
    }

    @Override
    public final int getOldListSize() {
        return this.oldList.size();
    }
}
