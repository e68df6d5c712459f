/*
 * Click handler for an image row's preview action: it passes the row's thumbnail view and the
 * image's path to the adapter's onPreviewClick callback.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;

import app.binding.ItemImageBinding;

import com.dorvetor.videoslideshow.videomaker.model.ImageItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ImageClickListener implements View.OnClickListener {
    public final ItemImageBinding binding;
    public final ImageItem item;
    public final ImageAdapter owner;

    public ImageClickListener(ImageAdapter imageAdapter, ItemImageBinding imageItemBinding, ImageItem imageItem) {
        this.owner = imageAdapter;
        this.binding = imageItemBinding;
        this.item = imageItem;
    }

    @Override
    public final void onClick(View view) {
        Function2<View, String, Unit> onPreviewClick = this.owner.getOnPreviewClick();
        // The callback receives the binding's thumbnail view, not the view that was clicked.
        ImageView imgThumbnail = this.binding.imgThumbnail;
        onPreviewClick.invoke(imgThumbnail, this.item.getPath());
    }
}
