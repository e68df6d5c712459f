/*
 * Binds the item_fonts layout: a constraint root holding one TextView, fontsPickerView. inflate
 * creates the tree and passes it to bind, which finds the text view by id. getRoot returns the
 * root.
 */
package com.dorvetor.videoslideshow.videomaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.dorvetor.videoslideshow.videomaker.R;

/**
 * View binding of res/layout/item_fonts.xml.
 */
public final class ItemFontsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView fontsPickerView;

    public ItemFontsBinding(ConstraintLayout root, TextView fontsPickerView) {
        this.root = root;
        this.fontsPickerView = fontsPickerView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    public static ItemFontsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view the item root that bind casts.
        View root = inflater.inflate(R.layout.item_fonts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemFontsBinding bind(View root) {
        // A missing fontsPickerView id leaves the field null, as findViewById returns null then.
        return new ItemFontsBinding((ConstraintLayout) root,
                (TextView) root.findViewById(R.id.fontsPickerView));
    }
}
