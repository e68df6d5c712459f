/*
 * Smooth scroller that uses LinearSmoothScroller's behavior but takes its speed from screen
 * density at a fixed 300 ms per inch.
 */
package com.dorvetor.videoslideshow.videomaker.activity;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

import kotlin.jvm.internal.Intrinsics;

public final class TopSmoothScroller extends LinearSmoothScroller {
    public TopSmoothScroller(Context context) {
        super(context);
    }

    @Override
    public final PointF computeScrollVectorForPosition(int targetPosition) {
        return super.computeScrollVectorForPosition(targetPosition);
    }

    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        Intrinsics.checkNotNullParameter(displayMetrics, "displayMetrics");
        // Milliseconds per pixel. At 420 dpi this is 300/420 ≈ 0.714 ms, so a 1000 px scroll takes
        // about 714 ms; at 160 dpi it is 1.875 ms per pixel.
        return 300.0F / (float) displayMetrics.densityDpi;
    }
}
