/*
 * Drives a vignette filter from a slider based at 0; apply moves the start inward by 0.007 per
 * step and keeps the end 0.45 beyond it, so progress 50 gives start 0.65 and end 1.1.
 */
package app.adjust;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;

/** Vignette: start 1.0 (none) down to 0.3 at 100, end 0.45 further out. */
public final class VignetteAdjuster extends FilterType<GPUImageVignetteFilter> {
    public VignetteAdjuster(GPUImageVignetteFilter filter) {
        super(filter);
    }

    @Override
    public int getBaseProgress() {
        return 0;
    }

    @Override
    protected void apply(int progress) {
        float start = 1F - 0.7F * progress / 100F;
        filter.setVignetteStart(start);
        filter.setVignetteEnd(start + 0.45F);
    }
}
