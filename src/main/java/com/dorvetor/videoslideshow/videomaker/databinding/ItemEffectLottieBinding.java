/*
 * Binds the item_effect_lottie layout: a constraint root holding a Lottie animation view and three
 * ImageViews, imgNone, imgBorder and imgDownload. inflate creates the tree and passes it to bind.
 * bind looks each child up by id in one expression and hands them to the constructor, and getRoot
 * returns the root.
 */
package com.dorvetor.videoslideshow.videomaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.dorvetor.videoslideshow.videomaker.R;

/**
 * View binding of res/layout/item_effect_lottie.xml.
 */
public final class ItemEffectLottieBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * LottieAnimationView comes from the Lottie library and plays an animation inside the item.
     */
    public final LottieAnimationView lottieAnimationView;
    public final ImageView imgNone;
    public final ImageView imgBorder;
    public final ImageView imgDownload;

    public ItemEffectLottieBinding(ConstraintLayout root, LottieAnimationView lottieAnimationView, ImageView imgNone, ImageView imgBorder, ImageView imgDownload) {
        this.root = root;
        this.lottieAnimationView = lottieAnimationView;
        this.imgNone = imgNone;
        this.imgBorder = imgBorder;
        this.imgDownload = imgDownload;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    public static ItemEffectLottieBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false so the item root, not the parent, reaches bind; with attachToParent
        // true the parent must be non-null.
        View root = inflater.inflate(R.layout.item_effect_lottie, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemEffectLottieBinding bind(View root) {
        // Each findViewById result is cast and stored unchecked, so a missing id gives a null
        // field, while a view of the wrong type throws ClassCastException here.
        return new ItemEffectLottieBinding((ConstraintLayout) root,
                (LottieAnimationView) root.findViewById(R.id.lottieAnimationView),
                (ImageView) root.findViewById(R.id.imgNone),
                (ImageView) root.findViewById(R.id.imgBorder),
                (ImageView) root.findViewById(R.id.imgDownload));
    }
}
