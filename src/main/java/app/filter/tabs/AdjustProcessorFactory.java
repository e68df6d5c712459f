/*
 * Lazily builds the adjust tab. It creates an AdjustFragment from the owning FilterFragment's
 * current filterInput and adjustChangeCallback, so adjuster changes flow back through
 * onFilterChanged.
 */
package app.filter.tabs;

import app.adjust.fragment.AdjustFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AdjustProcessorFactory extends Lambda<AdjustFragment> implements Function0<AdjustFragment> {
    public final FilterFragment fragment;

    public AdjustProcessorFactory(FilterFragment filterFragment) {
        super(0);
        this.fragment = filterFragment;
    }

    @Override
    public final AdjustFragment invoke() {
        return new AdjustFragment(this.fragment.filterInput, this.fragment.adjustChangeCallback);
    }
}
