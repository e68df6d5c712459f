/*
 * Minimal activity that inflates activity_test, wraps its root in EmptyLayoutBinding and does
 * nothing in setupUi.
 */
package com.dorvetor.videoslideshow.videomaker.activity;

import app.binding.EmptyLayoutBinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorvetor.videoslideshow.videomaker.R;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

@AndroidEntryPoint
public final class TestActivity extends Hilt_TestActivity {


    @Override
    public final ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_test, null, false);
        // A null root fails here with the message "rootView". A root that is not a
        // ConstraintLayout fails on the cast below.
        Objects.requireNonNull(view, "rootView");
        ConstraintLayout layout = (ConstraintLayout) view;
        return new EmptyLayoutBinding(layout);
    }

    @Override
    public final void setupUi() {
    }
}
