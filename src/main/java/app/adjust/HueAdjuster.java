/*
 * Drives a hue filter from a slider based at 0; apply scales by 3.6 so 100 steps span a full turn,
 * and progress 25 gives 90 degrees.
 */
package app.adjust;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;

/** Hue rotation 0..360 degrees, neutral 0 at 0. */
public final class HueAdjuster extends FilterType<GPUImageHueFilter> {
    public HueAdjuster(GPUImageHueFilter filter) {
        super(filter);
    }

    @Override
    public int getBaseProgress() {
        return 0;
    }

    @Override
    protected void apply(int progress) {
        filter.setHue(progress * 3.6F);
    }
}
