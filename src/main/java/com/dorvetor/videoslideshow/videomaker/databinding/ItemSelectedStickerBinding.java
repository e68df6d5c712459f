/*
 * Binds the item_selected_sticker layout: a constraint root with an image, a text, a border image
 * and a plain view named viewAdd. inflate creates the item and passes it to bind. bind looks up
 * all four children by id in one call to the constructor, and getRoot returns the root.
 */
package com.dorvetor.videoslideshow.videomaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.dorvetor.videoslideshow.videomaker.R;

/**
 * View binding of res/layout/item_selected_sticker.xml.
 */
public final class ItemSelectedStickerBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView imgSticker;
    public final TextView tvText;
    public final ImageView imgBorder;
    /**
     * Typed as View, so any view class under the viewAdd id fits.
     */
    public final View viewAdd;

    public ItemSelectedStickerBinding(ConstraintLayout root, ImageView imgSticker, TextView tvText, ImageView imgBorder, View viewAdd) {
        this.root = root;
        this.imgSticker = imgSticker;
        this.tvText = tvText;
        this.imgBorder = imgBorder;
        this.viewAdd = viewAdd;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    public static ItemSelectedStickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Detached inflate keeps the item root as the result; addView attaches it only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_selected_sticker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemSelectedStickerBinding bind(View root) {
        // None of the four lookups is checked, so an id the layout lacks gives a null field.
        return new ItemSelectedStickerBinding((ConstraintLayout) root,
                (ImageView) root.findViewById(R.id.imgSticker),
                (TextView) root.findViewById(R.id.tvText),
                (ImageView) root.findViewById(R.id.imgBorder),
                (View) root.findViewById(R.id.viewAdd));
    }
}
