/*
 * Typed view holder for a frame-list screen with a list, a progress bar and a retry label. inflate
 * creates the layout detached, optionally adds it to the parent, and passes it to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.dorvetor.videoslideshow.videomaker.R;

/**
 * View binding of res/layout/fragment_list_frame.xml.
 */
public final class FragmentListFrameBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerView detailFrameRV;
    public final ProgressBar progressBar;
    public final TextView tvRetry;

    public FragmentListFrameBinding(ConstraintLayout root, RecyclerView detailFrameRV, ProgressBar progressBar, TextView tvRetry) {
        this.root = root;
        this.detailFrameRV = detailFrameRV;
        this.progressBar = progressBar;
        this.tvRetry = tvRetry;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    public static FragmentListFrameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by hand after inflating, so the returned binding always wraps
        // the layout's own root. parent must be non-null when attaching.
        View root = inflater.inflate(R.layout.fragment_list_frame, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentListFrameBinding bind(View root) {
        // No presence checks are made. An absent ID leaves its field null, while a view of a
        // different class throws ClassCastException at the cast.
        return new FragmentListFrameBinding((ConstraintLayout) root,
                (RecyclerView) root.findViewById(R.id.detailFrameRV),
                (ProgressBar) root.findViewById(R.id.progressBar),
                (TextView) root.findViewById(R.id.tvRetry));
    }
}
