package app.filter.tabs;

import app.adjust.fragment.AdjustFragment;

import te.h_2;

public final class AdjustProcessorFactory extends h_2 implements se.a_2 {
    public final FilterFragment fragment;

    public AdjustProcessorFactory(FilterFragment filterFragment) {
        super(0);
        this.fragment = filterFragment;
    }

    @Override
    public final Object c() {
        return new AdjustFragment(this.fragment.filterInput, this.fragment.adjustChangeCallback);
    }
}
