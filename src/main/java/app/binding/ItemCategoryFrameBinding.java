/*
 * Binds the category frame item, a ConstraintLayout root with one label. The two-argument inflate
 * never attaches to the parent, and both inflate forms end in bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.dorvetor.videoslideshow.videomaker.R;

/**
 * View binding of res/layout/item_category_frame.xml.
 */
public final class ItemCategoryFrameBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView labelView;

    public ItemCategoryFrameBinding(ConstraintLayout root, TextView labelView) {
        this.root = root;
        this.labelView = labelView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    public static ItemCategoryFrameBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The parent still supplies layout parameters for the root, even though the item is not
        // added to it.
        return inflate(inflater, parent, false);
    }

    public static ItemCategoryFrameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_category_frame, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemCategoryFrameBinding bind(View root) {
        // labelView is fetched with plain findViewById, so a layout without that id gives a null
        // field.
        return new ItemCategoryFrameBinding((ConstraintLayout) root,
                (TextView) root.findViewById(R.id.labelView));
    }
}
