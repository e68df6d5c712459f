/*
 * Lazily builds the preset tab. It creates a Lut3dFragment from a createThumbnail() preview and a
 * LutChangeListener that writes each chosen filter back into FilterFragment's input.
 */
package app.filter.tabs;

import app.filter2.Lut3dFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EffectProcessorFactory extends Lambda<Lut3dFragment> implements Function0<Lut3dFragment> {
    public final FilterFragment fragment;

    public EffectProcessorFactory(FilterFragment filterFragment) {
        super(0);
        this.fragment = filterFragment;
    }

    @Override
    public final Lut3dFragment invoke() {
        return new Lut3dFragment(this.fragment.createThumbnail(), new LutChangeListener(this.fragment));
    }
}
