/*
 * One click handler serves two adapters, and a type code set by the constructor picks between
 * them: type 0 for a category row of a CategoryFrameAdapter, type 1 for an image row of an
 * ImageAdapter. onClick casts the stored owner and value back to the types that match that code,
 * so the constructor used decides which branch runs.
 */
package app.adapter;

import android.view.View;

import app.base.BaseListAdapter;

import com.dorvetor.videoslideshow.videomaker.model.ImageItem;

public final class CategoryClickListener implements View.OnClickListener {
    /**
     * 0 when built with a category string, 1 when built with an image item; onClick's default
     * branch handles 1.
     */
    public final int type;
    public final BaseListAdapter owner;
    public final int position;
    public final Object value;

    public CategoryClickListener(ImageAdapter imageAdapter, int i, ImageItem imageItem) {
        this.type = 1;
        this.owner = imageAdapter;
        this.position = i;
        this.value = imageItem;
    }

    public CategoryClickListener(CategoryFrameAdapter categoryFrameAdapter, String category, int i) {
        this.type = 0;
        this.owner = categoryFrameAdapter;
        this.value = category;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {

        BaseListAdapter baseListAdapter = this.owner;
        switch (this.type) {
            case 0:
                String str = (String) this.value;
                int i = this.position;
                CategoryFrameAdapter categoryFrameAdapter = (CategoryFrameAdapter) baseListAdapter;
                // The current category is set before the callback runs, and the list is refreshed
                // afterwards so every row is rebound against the new selection.
                categoryFrameAdapter.setCurrentItem(str);
                categoryFrameAdapter.onItemClick.invoke(i);
                categoryFrameAdapter.notifyDataSetChanged();
                break;
            default:
                ImageItem imageItem = (ImageItem) this.value;
                int i2 = this.position;
                ((ImageAdapter) baseListAdapter).getOnSelectToggle().invoke(i2, imageItem);
                break;
        }
    }
}
