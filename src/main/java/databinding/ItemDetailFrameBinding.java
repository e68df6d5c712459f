/*
 * Gives typed access to the three images of a frame list item. inflate builds the view tree from
 * the layout and can add it to a parent, then passes it to bind. bind finds each image by id under
 * the root and wraps the root and images in one object, whose getRoot returns the
 * ConstraintLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.dorvetor.videoslideshow.videomaker.R;

/**
 * View binding of res/layout/item_detail_frame.xml.
 */
public final class ItemDetailFrameBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView imgSticker;
    public final ImageView imgBorder;
    public final ImageView imgDownload;

    public ItemDetailFrameBinding(ConstraintLayout root, ImageView imgSticker, ImageView imgBorder, ImageView imgDownload) {
        this.root = root;
        this.imgSticker = imgSticker;
        this.imgBorder = imgBorder;
        this.imgDownload = imgDownload;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    /**
     * Inflating with attach false returns the item's own root rather than the parent, so bind can
     * cast it; the parent.addView step then attaches it only when asked.
     */
    public static ItemDetailFrameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_detail_frame, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a ConstraintLayout or the cast fails, and an id missing from the layout
     * leaves that field null.
     */
    public static ItemDetailFrameBinding bind(View root) {
        return new ItemDetailFrameBinding((ConstraintLayout) root,
                (ImageView) root.findViewById(R.id.imgSticker),
                (ImageView) root.findViewById(R.id.imgBorder),
                (ImageView) root.findViewById(R.id.imgDownload));
    }
}
