/*
 * Drives a contrast filter from the slider; apply adds one hundredth per step away from 50 to 1,
 * so progress 20 gives 0.7.
 */
package app.adjust;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;

/** Contrast 0.5..1.5, neutral 1 at 50. */
public final class ContrastAdjuster extends FilterType<GPUImageContrastFilter> {
    public ContrastAdjuster(GPUImageContrastFilter filter) {
        super(filter);
    }

    @Override
    protected void apply(int progress) {
        filter.setContrast(1F + (progress - 50) / 100F);
    }
}
