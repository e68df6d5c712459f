/*
 * Binds the item_effect layout: a constraint root with three ImageViews, imgEffect, imgBorder and
 * imgDownload. inflate creates the item, attaches it to the parent only when asked, and passes it
 * to bind. bind fetches each image by id into the final fields read by the caller.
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
 * View binding of res/layout/item_effect.xml.
 */
public final class ItemEffectBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView imgEffect;
    public final ImageView imgBorder;
    public final ImageView imgDownload;

    public ItemEffectBinding(ConstraintLayout root, ImageView imgEffect, ImageView imgBorder, ImageView imgDownload) {
        this.root = root;
        this.imgEffect = imgEffect;
        this.imgBorder = imgBorder;
        this.imgDownload = imgDownload;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    public static ItemEffectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the item root itself; true would return the
        // parent and break the cast in bind.
        View root = inflater.inflate(R.layout.item_effect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemEffectBinding bind(View root) {
        // Lookups are unchecked: each id the tree lacks yields a null field, and the root must be
        // a ConstraintLayout.
        return new ItemEffectBinding((ConstraintLayout) root,
                (ImageView) root.findViewById(R.id.imgEffect),
                (ImageView) root.findViewById(R.id.imgBorder),
                (ImageView) root.findViewById(R.id.imgDownload));
    }
}
