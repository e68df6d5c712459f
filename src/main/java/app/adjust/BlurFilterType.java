/*
 * Drives a white balance filter from the slider; apply moves 40 K per step away from 5000 K, so
 * progress 75 gives 6000 K.
 */
package app.adjust;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter;

/** White balance: temperature 3000..7000 K, neutral 5000 at 50. */
public final class BlurFilterType extends FilterType<GPUImageWhiteBalanceFilter> {
    public BlurFilterType(GPUImageWhiteBalanceFilter filter) {
        super(filter);
    }

    @Override
    protected void apply(int progress) {
        filter.setTemperature(5000F + (progress - 50) * 40F);
    }
}
