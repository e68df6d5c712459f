package app.filter.tabs;

import app.filter2.Lut3dFragment;

import te.h_2;

public final class EffectProcessorFactory extends h_2 implements se.a_2 {
    public final FilterFragment fragment;

    public EffectProcessorFactory(FilterFragment filterFragment) {
        super(0);
        this.fragment = filterFragment;
    }

    @Override
    public final Object c() {
        return new Lut3dFragment(this.fragment.createThumbnail(), new LutChangeListener(this.fragment));
    }
}
