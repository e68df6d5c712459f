/*
 * Binds the item_detail_sticker layout, a constraint root holding one ImageView, imgSticker.
 * inflate builds the tree and hands it to bind, which finds the image by id. getRoot returns the
 * root for the caller.
 */
package com.dorvetor.videoslideshow.videomaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.dorvetor.videoslideshow.videomaker.R;

/**
 * View binding of res/layout/item_detail_sticker.xml.
 */
public final class ItemDetailStickerBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView imgSticker;

    public ItemDetailStickerBinding(ConstraintLayout root, ImageView imgSticker) {
        this.root = root;
        this.imgSticker = imgSticker;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    public static ItemDetailStickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view stays the item root; with attachToParent
        // true, a null parent makes addView throw.
        View root = inflater.inflate(R.layout.item_detail_sticker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemDetailStickerBinding bind(View root) {
        // The root cast fails with ClassCastException if the layout root is another type, and a
        // missing imgSticker id leaves the field null.
        return new ItemDetailStickerBinding((ConstraintLayout) root,
                (ImageView) root.findViewById(R.id.imgSticker));
    }
}
