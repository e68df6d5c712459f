/*
 * Holds the views of the text tool layout (a sticker list, an empty-state label and an add view
 * under a ConstraintLayout root) as final fields set once by the constructor. getRoot returns the
 * root given there.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of res/layout/fragment_tool_text.xml.
 */
public final class FragmentToolTextBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerView stickerRV;
    public final TextView tvTextEmpty;
    public final ConstraintLayout viewAdd;

    /**
     * Fields are stored exactly as passed; the constructor does no null or type checks.
     */
    public FragmentToolTextBinding(ConstraintLayout root, RecyclerView stickerRV, TextView tvTextEmpty, ConstraintLayout viewAdd) {
        this.root = root;
        this.stickerRV = stickerRV;
        this.tvTextEmpty = tvTextEmpty;
        this.viewAdd = viewAdd;
    }

    @Override
    public View getRoot() {
        return this.root;
    }
}
