/*
 * Binds the item_template_text layout: a constraint root with two ImageViews, ivTemplate and
 * ivSelected. inflate builds the tree and bind finds both images by id for the constructor.
 * getRoot returns the root for the caller to show.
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
 * View binding of res/layout/item_template_text.xml.
 */
public final class ItemTemplateTextBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView ivTemplate;
    public final ImageView ivSelected;

    public ItemTemplateTextBinding(ConstraintLayout root, ImageView ivTemplate, ImageView ivSelected) {
        this.root = root;
        this.ivTemplate = ivTemplate;
        this.ivSelected = ivSelected;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    public static ItemTemplateTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so bind receives the item root; a null parent with
        // attachToParent true makes addView throw.
        View root = inflater.inflate(R.layout.item_template_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemTemplateTextBinding bind(View root) {
        // Lookups are unchecked, and the root must be a ConstraintLayout or the cast throws.
        return new ItemTemplateTextBinding((ConstraintLayout) root,
                (ImageView) root.findViewById(R.id.ivTemplate),
                (ImageView) root.findViewById(R.id.ivSelected));
    }
}
