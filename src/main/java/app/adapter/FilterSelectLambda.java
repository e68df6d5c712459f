/*
 * One-argument click callback for a filter cell. It passes the held position and FilterItem to the
 * adapter's onFilterSelected; the clicked view is only null-checked.
 */
package app.adapter;

import android.view.View;

import com.dorvetor.videoslideshow.videomaker.model.FilterItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FilterSelectLambda extends Lambda implements Function1 {

    public final FilterAdapter adapter;
    public final int position;
    public final FilterItem item;

    public FilterSelectLambda(FilterAdapter adapter, int position, FilterItem filterItem) {
        super(1);
        this.adapter = adapter;
        this.position = position;
        this.item = filterItem;
    }

    @Override
    public final Object invoke(Object arg) {
        Intrinsics.checkNotNullParameter((View) arg, "it");
        // This callback does not compare against a current selection, so every click calls back,
        // including a click on the same cell.
        adapter.onFilterSelected.invoke(position, item);
        return Unit.INSTANCE;
    }
}
