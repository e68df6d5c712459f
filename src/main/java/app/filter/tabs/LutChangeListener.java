package app.filter.tabs;

import app.filter.Filter2;
import he.k_2;
import k3.f_2;
import lut.Lut3dFilter;
import se.p_2;
import te.h_2;

public final class LutChangeListener extends h_2 implements p_2 {
    public final FilterFragment fragment;

    public LutChangeListener(FilterFragment filterFragment) {
        super(2);
        this.fragment = filterFragment;
    }

    @Override
    public final Object k(Object o, Object o1) {
        Lut3dFilter lut3dFilter2 = (Lut3dFilter) o;
        Filter2 filter2 = (Filter2) o1;
        f_2.h(lut3dFilter2, "lut3dFilter");
        // Both input fields are updated before onFilterChanged fires, so the listener sees the new
        // source and LUT together, plus the current useThumbnail.
        this.fragment.filterInput.setLutSource(filter2);
        this.fragment.filterInput.setLut3dFilter(lut3dFilter2);
        this.fragment.onFilterChanged.b(Boolean.valueOf(this.fragment.useThumbnail));
        return k_2.a;
    }
}
