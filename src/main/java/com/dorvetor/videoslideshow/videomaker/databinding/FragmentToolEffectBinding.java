/*
 * Holds the views of the fragment_tool_effect layout: a constraint root with two recycler lists, a
 * linear group, a blur seek bar and a text label. inflate builds the tree from the layout resource
 * and hands it to bind. bind looks each child up by id and passes them to the constructor, and
 * getRoot returns the root view.
 */
package com.dorvetor.videoslideshow.videomaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.dorvetor.videoslideshow.videomaker.R;

/**
 * View binding of res/layout/fragment_tool_effect.xml.
 */
public final class FragmentToolEffectBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerView categoryRV;
    public final RecyclerView rvEffect;
    public final LinearLayout groupSeekbarControl;
    public final SeekBar seekBarBlur;
    public final TextView tvBlur;

    public FragmentToolEffectBinding(ConstraintLayout root, RecyclerView categoryRV, RecyclerView rvEffect, LinearLayout groupSeekbarControl, SeekBar seekBarBlur, TextView tvBlur) {
        this.root = root;
        this.categoryRV = categoryRV;
        this.rvEffect = rvEffect;
        this.groupSeekbarControl = groupSeekbarControl;
        this.seekBarBlur = seekBarBlur;
        this.tvBlur = tvBlur;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    public static FragmentToolEffectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but attachToRoot false lets the parent supply layout params
        // while still returning the layout's own root. Passing true would return the parent, which
        // bind would then cast to ConstraintLayout.
        View root = inflater.inflate(R.layout.fragment_tool_effect, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null, or addView throws.
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentToolEffectBinding bind(View root) {
        // findViewById returns null for an id the tree lacks, and that null is stored as is. The
        // cast of root throws ClassCastException if the layout's root is not a ConstraintLayout.
        return new FragmentToolEffectBinding((ConstraintLayout) root,
                (RecyclerView) root.findViewById(R.id.categoryRV),
                (RecyclerView) root.findViewById(R.id.rvEffect),
                (LinearLayout) root.findViewById(R.id.groupSeekbarControl),
                (SeekBar) root.findViewById(R.id.seekBarBlur),
                (TextView) root.findViewById(R.id.tvBlur));
    }
}
