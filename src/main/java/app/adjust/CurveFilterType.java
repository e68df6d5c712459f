/*
 * Drives an exposure filter from the slider; apply divides the offset from 50 by 50, so progress
 * 25 gives exposure -0.5.
 */
package app.adjust;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;

/** Exposure -1..1, neutral 0 at 50. */
public final class CurveFilterType extends FilterType<GPUImageExposureFilter> {
    public CurveFilterType(GPUImageExposureFilter filter) {
        super(filter);
    }

    @Override
    protected void apply(int progress) {
        filter.setExposure((progress - 50) / 50F);
    }
}
