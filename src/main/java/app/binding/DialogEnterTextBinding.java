/*
 * Inflates or wraps the enter-text dialog layout and exposes its text field, character-count
 * label, and close and save icons as typed fields. inflate always inflates detached, then adds the
 * view to the parent itself if asked, and passes the root to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.dorvetor.videoslideshow.videomaker.R;

/**
 * View binding of res/layout/dialog_enter_text.xml.
 */
public final class DialogEnterTextBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final EditText edtEnterText;
    public final TextView tvCountEditText;
    public final ImageView ivClose;
    public final ImageView ivSave;

    public DialogEnterTextBinding(ConstraintLayout root, EditText edtEnterText, TextView tvCountEditText, ImageView ivClose, ImageView ivSave) {
        this.root = root;
        this.edtEnterText = edtEnterText;
        this.tvCountEditText = tvCountEditText;
        this.ivClose = ivClose;
        this.ivSave = ivSave;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    public static DialogEnterTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false makes inflate return the layout's own root rather
        // than the parent. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_enter_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogEnterTextBinding bind(View root) {
        // Each lookup is cast without a presence check. A view missing from the layout leaves its
        // field null instead of failing here, while a view of the wrong class throws
        // ClassCastException.
        return new DialogEnterTextBinding((ConstraintLayout) root,
                (EditText) root.findViewById(R.id.edtEnterText),
                (TextView) root.findViewById(R.id.tvCountEditText),
                (ImageView) root.findViewById(R.id.ivClose),
                (ImageView) root.findViewById(R.id.ivSave));
    }
}
