/*
 * Binds the fragment_tool_frame layout: a constraint root holding a category recycler list and a
 * ViewPager2 of frames. inflate creates the tree and bind finds the two children by id. getRoot
 * gives back the root for the caller to attach or show.
 */
package com.dorvetor.videoslideshow.videomaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.dorvetor.videoslideshow.videomaker.R;

/**
 * View binding of res/layout/fragment_tool_frame.xml.
 */
public final class FragmentToolFrameBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerView categoryRV;
    public final ViewPager2 framePager;

    public FragmentToolFrameBinding(ConstraintLayout root, RecyclerView categoryRV, ViewPager2 framePager) {
        this.root = root;
        this.categoryRV = categoryRV;
        this.framePager = framePager;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    public static FragmentToolFrameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view the layout's root, which bind needs; the
        // parent only shapes its layout params.
        View root = inflater.inflate(R.layout.fragment_tool_frame, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentToolFrameBinding bind(View root) {
        // No null check: a missing categoryRV or framePager id leaves that field null, and the
        // root must be a ConstraintLayout or the cast throws.
        return new FragmentToolFrameBinding((ConstraintLayout) root,
                (RecyclerView) root.findViewById(R.id.categoryRV),
                (ViewPager2) root.findViewById(R.id.framePager));
    }
}
