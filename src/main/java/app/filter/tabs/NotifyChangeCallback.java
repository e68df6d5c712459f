/*
 * Given to the adjust tab as its change callback. It forwards each change to FilterFragment's
 * onFilterChanged, read at call time, together with the current useThumbnail flag.
 */
package app.filter.tabs;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NotifyChangeCallback extends Lambda<Unit> implements Function0<Unit> {
    public final FilterFragment fragment;

    public NotifyChangeCallback(FilterFragment filterFragment) {
        super(0);
        this.fragment = filterFragment;
    }

    @Override
    public final Unit invoke() {
        FilterFragment filterFragment = this.fragment;
        filterFragment.onFilterChanged.invoke(Boolean.valueOf(filterFragment.useThumbnail));
        return Unit.INSTANCE;
    }
}
