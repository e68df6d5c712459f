/*
 * Click handler for a filter thumbnail in FilterImageAdapter. It selects the filter at the held
 * position and reports it; the filter value sits in a shared Ref.ObjectRef box.
 */
package app.adapter;

import android.view.View;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class FilterSelectClick implements View.OnClickListener {

    public final FilterImageAdapter adapter;
    public final int position;
    public final Ref.ObjectRef filter;

    public FilterSelectClick(FilterImageAdapter filterImageAdapter, int position, Ref.ObjectRef filter) {
        this.adapter = filterImageAdapter;
        this.position = position;
        this.filter = filter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FilterImageAdapter filterImageAdapter = this.adapter;
        int position = this.position;
        Ref.ObjectRef filter = this.filter;
        Intrinsics.checkNotNullParameter(filterImageAdapter, "this$0");
        Intrinsics.checkNotNullParameter(filter, "$filter");
        // Clicking the cell that is already selected does nothing: there is no callback and no
        // refresh.
        if (filterImageAdapter.getSelectedPosition() != position) {
            filterImageAdapter.setSelectedPosition(position);
            ((Function2) filterImageAdapter.onFilterClick).invoke(Integer.valueOf(position), filter.element);
            filterImageAdapter.refresh();
        }
    }
}
