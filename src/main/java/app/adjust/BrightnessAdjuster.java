/*
 * Drives a brightness filter from the slider; apply subtracts the neutral 50 and divides by 100,
 * so progress 80 gives brightness 0.3.
 */
package app.adjust;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;

/** Brightness -0.5..0.5, neutral 0 at 50. */
public final class BrightnessAdjuster extends FilterType<GPUImageBrightnessFilter> {
    public BrightnessAdjuster(GPUImageBrightnessFilter filter) {
        super(filter);
    }

    @Override
    protected void apply(int progress) {
        filter.setBrightness((progress - 50) / 100F);
    }
}
