/*
 * Drives a sharpen filter from a slider whose base is 0 rather than 50; apply divides by 25, so
 * progress 50 gives sharpness 2.
 */
package app.adjust;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;

/** Sharpness 0..4, neutral 0 at 0. */
public final class GrainFilterType extends FilterType<GPUImageSharpenFilter> {
    public GrainFilterType(GPUImageSharpenFilter filter) {
        super(filter);
    }

    @Override
    public int getBaseProgress() {
        return 0;
    }

    @Override
    protected void apply(int progress) {
        filter.setSharpness(progress / 25F);
    }
}
