/*
 * Shows one image file full-screen in a zoomable PhotoView. createBinding inflates
 * activity_detail_image and wraps its root and PhotoView in a PhotoViewBinding. setupToolbar and
 * setupUi both read the inherited binding field, so it must be set before either runs. setupUi
 * takes a file path from the "extra_image" intent extra, loads it with Glide, and only then
 * recolors the status bar; ads are switched off for this screen.
 */
package com.dorvetor.videoslideshow.videomaker.activity;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.PhotoViewBinding;
import kotlin.jvm.internal.Intrinsics;
import app.listeners.ViewClickRouter;
import androidx.core.view.ViewCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.github.chrisbanes.photoview.PhotoView;
import com.dorvetor.videoslideshow.videomaker.R;
import com.dorvetor.videoslideshow.videomaker.base.BaseActivity;

import java.io.File;

public final class DetailImageActivity extends BaseActivity {
    public static final Companion Companion = new Companion();

    @Override
    public final ViewBinding createBinding() {
        // Inflated with a null parent and attachToRoot false, so the root comes back detached and
        // the binding owns it.
        View viewInflate = getLayoutInflater().inflate(R.layout.activity_detail_image, null, false);
        ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
        int i = R.id.imgDetail;
        // A layout without the imgDetail child fails here, naming the resource in the message,
        // rather than later as a bare null.
        PhotoView photoView = (PhotoView) ViewBindings.findChildViewById(viewInflate, i);
        if (photoView == null) {
            String resourceName = viewInflate.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new PhotoViewBinding(constraintLayout, photoView);
    }

    @Override
    public final boolean isAdEnabled() {
        return false;
    }

    @Override
    public final void setupToolbar() {
        ViewBinding b = binding;
        // Intrinsics.checkNotNull throws if binding is still null, so this method depends on the
        // binding being stored first.
        Intrinsics.checkNotNull(b);
        ((PhotoViewBinding) b).photoView.setOnClickListener(new ViewClickRouter(this, 0));
    }

    @Override
    public final void setupUi() {
        ViewBinding b = binding;
        Intrinsics.checkNotNull(b);
        PhotoView photoView = ((PhotoViewBinding) b).photoView;
        // Set before the early return, so the view carries its transition name even when no path
        // arrives.
        ViewCompat.setTransitionName(photoView, "extra_image");
        String stringExtra = getIntent().getStringExtra("extra_image");
        // With no path, the PhotoView stays empty and the status bar color is left unchanged.
        if (stringExtra == null) {
            return;
        }
        // The extra is read as a local file path and turned into a file Uri for Glide.
        RequestBuilder<Drawable> requestBuilderLoad = Glide.with(this).load(Uri.fromFile(new File(stringExtra)));
        ViewBinding b2 = binding;
        Intrinsics.checkNotNull(b2);
        requestBuilderLoad.into(((PhotoViewBinding) b2).photoView);
        applyStatusBarColor(R.color.eerie_black);
    }

    public static final class Companion {
    }
}
