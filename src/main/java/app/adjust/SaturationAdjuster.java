/*
 * Drives a saturation filter from the slider; apply divides by 50 with no offset, so progress 25
 * gives 0.5 and progress 75 gives 1.5.
 */
package app.adjust;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;

/** Saturation 0..2, neutral 1 at 50. */
public final class SaturationAdjuster extends FilterType<GPUImageSaturationFilter> {
    public SaturationAdjuster(GPUImageSaturationFilter filter) {
        super(filter);
    }

    @Override
    protected void apply(int progress) {
        filter.setSaturation(progress / 50F);
    }
}
