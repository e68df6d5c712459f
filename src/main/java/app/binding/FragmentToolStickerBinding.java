/*
 * Binds the sticker tool layout: a sticker list, an empty-state label and an add view, all under a
 * ConstraintLayout root. inflate creates the tree and passes its root to bind, which finds each
 * child by id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.dorvetor.videoslideshow.videomaker.R;

/**
 * View binding of res/layout/fragment_tool_sticker.xml.
 */
public final class FragmentToolStickerBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerView stickerRV;
    public final TextView tvTextEmpty;
    public final ConstraintLayout viewAdd;

    public FragmentToolStickerBinding(ConstraintLayout root, RecyclerView stickerRV, TextView tvTextEmpty, ConstraintLayout viewAdd) {
        this.root = root;
        this.stickerRV = stickerRV;
        this.tvTextEmpty = tvTextEmpty;
        this.viewAdd = viewAdd;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    public static FragmentToolStickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // False keeps the returned view as the layout root; attaching is done separately, and only
        // when requested.
        View root = inflater.inflate(R.layout.fragment_tool_sticker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentToolStickerBinding bind(View root) {
        // The three lookups are not checked, so any absent id leaves its field null, which shows
        // up only when that field is first used.
        return new FragmentToolStickerBinding((ConstraintLayout) root,
                (RecyclerView) root.findViewById(R.id.stickerRV),
                (TextView) root.findViewById(R.id.tvTextEmpty),
                (ConstraintLayout) root.findViewById(R.id.viewAdd));
    }
}
