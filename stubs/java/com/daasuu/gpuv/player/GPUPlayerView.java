// Stand-in for GPUVideo's (com.daasuu.gpuv, not on Maven Central) GPUPlayerView: the GL preview of
// an ExoPlayer through a filter. It holds the player and the filter; the GL drawing (a renderer)
// is not rebuilt, so the view itself stays blank.
package com.daasuu.gpuv.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.daasuu.gpuv.egl.filter.GlFilter;
import com.google.android.exoplayer2.ExoPlayer;

public class GPUPlayerView extends FrameLayout {
    private ExoPlayer player;
    private GlFilter glFilter;

    public GPUPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GPUPlayerView setSimpleExoPlayer(ExoPlayer player) {
        this.player = player;
        return this;
    }

    public void setGlFilter(GlFilter glFilter) {
        this.glFilter = glFilter;
    }

    public GlFilter getGlFilter() {
        return glFilter;
    }
}
