/*
 * Binds the item_color_picker layout: a constraint root, a plain view named colorPickerView and an
 * ImageView ivSelected. inflate creates the tree under an optional parent, and bind pulls the two
 * children by id into the final fields. getRoot returns the root.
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
 * View binding of res/layout/item_color_picker.xml.
 */
public final class ItemColorPickerBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final View colorPickerView;
    public final ImageView ivSelected;

    public ItemColorPickerBinding(ConstraintLayout root, View colorPickerView, ImageView ivSelected) {
        this.root = root;
        this.colorPickerView = colorPickerView;
        this.ivSelected = ivSelected;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    public static ItemColorPickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the result is the item's own root; addView then attaches it only on
        // request.
        View root = inflater.inflate(R.layout.item_color_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemColorPickerBinding bind(View root) {
        // colorPickerView is taken as a plain View, so any view type with that id fits; a missing
        // id leaves the field null.
        return new ItemColorPickerBinding((ConstraintLayout) root,
                (View) root.findViewById(R.id.colorPickerView),
                (ImageView) root.findViewById(R.id.ivSelected));
    }
}
