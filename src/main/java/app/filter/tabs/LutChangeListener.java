/*
 * Receives a chosen LUT filter and its source from the preset tab and stores both on
 * FilterFragment's ImageEditor. It then calls onFilterChanged with the fragment's useThumbnail
 * flag.
 */
package app.filter.tabs;

import app.filter.Filter2;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LutChangeListener extends Lambda<Unit> implements Function2<GPUImageFilter, Filter2, Unit> {
    public final FilterFragment fragment;

    public LutChangeListener(FilterFragment filterFragment) {
        super(2);
        this.fragment = filterFragment;
    }

    @Override
    public final Unit invoke(GPUImageFilter o, Filter2 o1) {
        GPUImageFilter lut3dFilter2 = o;
        Filter2 filter2 = o1;
        // Only the GPUImageFilter is checked; the Filter2 argument is passed on without a check.
        Intrinsics.checkNotNullParameter(lut3dFilter2, "lut3dFilter");
        this.fragment.filterInput.setLutSource(filter2);
        this.fragment.filterInput.setLut3dFilter(lut3dFilter2);
        // Both values are written before this call, so the listener reads the new filter from
        // filterInput.
        this.fragment.onFilterChanged.invoke(Boolean.valueOf(this.fragment.useThumbnail));
        return Unit.INSTANCE;
    }
}
