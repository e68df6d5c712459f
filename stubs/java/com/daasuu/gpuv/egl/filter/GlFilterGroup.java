// Stand-in for GPUVideo's (com.daasuu.gpuv, not on Maven Central) GlFilterGroup: filters drawn one
// after another.
package com.daasuu.gpuv.egl.filter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class GlFilterGroup extends GlFilter {
    public final List<GlFilter> filters;

    public GlFilterGroup(Collection<? extends GlFilter> filters) {
        this.filters = new ArrayList<>(filters);
    }

    @Override
    public void setup() {
        for (GlFilter filter : filters) {
            filter.setup();
        }
    }

    @Override
    public void setFrameSize(int width, int height) {
        for (GlFilter filter : filters) {
            filter.setFrameSize(width, height);
        }
    }

    @Override
    public void release() {
        for (GlFilter filter : filters) {
            filter.release();
        }
    }

    @Override
    public void draw(int texName) {
        // Every filter draws the same input texture here; GPUVideo's group feeds each filter's
        // framebuffer output into the next.
        for (GlFilter filter : filters) {
            filter.draw(texName);
        }
    }
}
