package app.adjust;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/**
 * One adjust control of the image editor: the slider position (0..100) and the GPUImage filter it
 * drives. The filter starts at its neutral value, which is the base progress.
 */
public abstract class FilterType<T extends GPUImageFilter> {
    public final T filter;
    public int progress;

    protected FilterType(T filter) {
        this.filter = filter;
        this.progress = getBaseProgress();
    }

    public int getBaseProgress() {
        return 50;
    }

    public final void setProgress(int progress) {
        this.progress = progress;
        apply(progress);
    }

    public final boolean isDefault() {
        return progress == getBaseProgress();
    }

    public final void reset() {
        setProgress(getBaseProgress());
    }

    protected abstract void apply(int progress);
}
