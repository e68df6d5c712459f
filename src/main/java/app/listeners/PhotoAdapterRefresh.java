/*
 * Zero-argument callback that redraws the whole selected-photos list after its data has changed
 * elsewhere.
 */
package app.listeners;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.dorvetor.videoslideshow.videomaker.activity.PickPhotoActivity;

/** Refreshes the selected-photos adapter. */
public final class PhotoAdapterRefresh extends Lambda<Unit> implements Function0<Unit> {
    public final PickPhotoActivity activity;

    public PhotoAdapterRefresh(PickPhotoActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Unit invoke() {
        RecyclerView.Adapter adapter = this.activity.selectedAdapter;
        // If the adapter has not been created, the refresh is skipped and the callback still
        // returns Unit.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        return Unit.INSTANCE;
    }
}
