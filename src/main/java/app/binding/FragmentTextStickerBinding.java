/*
 * Binds the text sticker layout: a "none" image, a template menu row and a template list, found by
 * id under a ConstraintLayout root. inflate always ends in bind, so both entry points yield the
 * same kind of object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.dorvetor.videoslideshow.videomaker.R;

/**
 * View binding of res/layout/fragment_text_sticker.xml.
 */
public final class FragmentTextStickerBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView ivNone;
    public final LinearLayout linearMenuTemplate;
    public final RecyclerView rvTemplate;

    public FragmentTextStickerBinding(ConstraintLayout root, ImageView ivNone, LinearLayout linearMenuTemplate, RecyclerView rvTemplate) {
        this.root = root;
        this.ivNone = ivNone;
        this.linearMenuTemplate = linearMenuTemplate;
        this.rvTemplate = rvTemplate;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    public static FragmentTextStickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned view as the inflated root, which bind must cast; a
        // given parent still supplies layout parameters.
        View root = inflater.inflate(R.layout.fragment_text_sticker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentTextStickerBinding bind(View root) {
        // findViewById returns null for an id not in the tree, and nothing here checks, so such a
        // field would be null.
        return new FragmentTextStickerBinding((ConstraintLayout) root,
                (ImageView) root.findViewById(R.id.ivNone),
                (LinearLayout) root.findViewById(R.id.linearMenuTemplate),
                (RecyclerView) root.findViewById(R.id.rvTemplate));
    }
}
