package app.filter.tabs;

import he.k_2;
import te.h_2;

public final class NotifyChangeCallback extends h_2 implements se.a_2 {
    public final FilterFragment fragment;

    public NotifyChangeCallback(FilterFragment filterFragment) {
        super(0);
        this.fragment = filterFragment;
    }

    @Override
    public final Object c() {
        FilterFragment filterFragment = this.fragment;
        filterFragment.onFilterChanged.b(Boolean.valueOf(filterFragment.useThumbnail));
        return k_2.a;
    }
}
