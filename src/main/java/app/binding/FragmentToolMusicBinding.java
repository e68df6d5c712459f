/*
 * Binds the music tool layout, whose only child reference is a RecyclerView under a
 * ConstraintLayout root. inflate creates the tree and always delegates to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.dorvetor.videoslideshow.videomaker.R;

/**
 * View binding of res/layout/fragment_tool_music.xml.
 */
public final class FragmentToolMusicBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;

    public FragmentToolMusicBinding(ConstraintLayout root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    public static FragmentToolMusicBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout root itself, which bind casts;
        // attaching afterwards keeps that root.
        View root = inflater.inflate(R.layout.fragment_tool_music, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentToolMusicBinding bind(View root) {
        // A layout without the recyclerView id gives a null field here, not an exception.
        return new FragmentToolMusicBinding((ConstraintLayout) root,
                (RecyclerView) root.findViewById(R.id.recyclerView));
    }
}
