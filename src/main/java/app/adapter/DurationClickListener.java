/*
 * Click handler for a duration row: it first marks its position as selected in the adapter and
 * then reports that same position through the adapter's onItemClick callback.
 */
package app.adapter;

import android.view.View;

public final class DurationClickListener implements View.OnClickListener {
    public final DurationAdapter adapter;
    public final int position;

    public DurationClickListener(DurationAdapter durationAdapter, int i) {
        this.adapter = durationAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.setSelectedPosition(this.position);
        this.adapter.onItemClick.invoke(this.position);
    }
}
