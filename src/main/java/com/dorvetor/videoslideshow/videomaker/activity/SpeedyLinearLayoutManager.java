/*
 * A horizontal, non-reversed LinearLayoutManager (orientation 0 is LinearLayoutManager.HORIZONTAL)
 * whose smooth scrolls are driven by TopSmoothScroller, so their speed comes from that class.
 */
package com.dorvetor.videoslideshow.videomaker.activity;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class SpeedyLinearLayoutManager extends LinearLayoutManager {
    public SpeedyLinearLayoutManager(Context context) {
        super(context, 0, false);
    }

    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(state, "state");
        Context context = recyclerView.getContext();
        RecyclerView.SmoothScroller smoothScroller = new TopSmoothScroller(context);
        smoothScroller.setTargetPosition(position);
        this.startSmoothScroll(smoothScroller);
    }

    /**
     * Constructor used when inflating from XML: orientation and reverse layout come from the
     * attributes, not the fixed values above.
     */
    public SpeedyLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
