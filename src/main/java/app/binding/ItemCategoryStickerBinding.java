/*
 * Binds the category sticker item: a sticker image, a download image and a selection line under a
 * ConstraintLayout root. inflate creates the tree, and bind fills the fields by id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.dorvetor.videoslideshow.videomaker.R;

/**
 * View binding of res/layout/item_category_sticker.xml.
 */
public final class ItemCategoryStickerBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * Not a separate child: bind passes the root view for both root and layout, so they are the
     * same object.
     */
    public final ConstraintLayout layout;
    public final ImageView imgSticker;
    public final ImageView imgDownload;
    public final View lineSelected;

    public ItemCategoryStickerBinding(ConstraintLayout root, ConstraintLayout layout, ImageView imgSticker, ImageView imgDownload, View lineSelected) {
        this.root = root;
        this.layout = layout;
        this.imgSticker = imgSticker;
        this.imgDownload = imgDownload;
        this.lineSelected = lineSelected;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    public static ItemCategoryStickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is false, so the inflater returns the item root, which bind needs to cast.
        View root = inflater.inflate(R.layout.item_category_sticker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemCategoryStickerBinding bind(View root) {
        // The same cast root fills the first two parameters. The three lookups are not checked, so
        // a missing id leaves a null field.
        return new ItemCategoryStickerBinding((ConstraintLayout) root,
                (ConstraintLayout) root,
                (ImageView) root.findViewById(R.id.imgSticker),
                (ImageView) root.findViewById(R.id.imgDownload),
                (View) root.findViewById(R.id.lineSelected));
    }
}
