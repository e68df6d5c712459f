package app.listeners;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvetor.videoslideshow.videomaker.activity.PickPhotoActivity;

/** Refreshes the selected-photos adapter. */
public final class PhotoAdapterRefresh extends te.h_2 implements se.a_2 {
    public final PickPhotoActivity activity;

    public PhotoAdapterRefresh(PickPhotoActivity activity) {
        super(0);
        this.activity = activity;
    }

    /**
     * Does nothing while the activity has no adapter yet, so it is safe to call before the list is
     * set up.
     */
    @Override
    public final Object c() {
        RecyclerView.f_2 adapter = this.activity.imageAdapter;
        if (adapter != null) {
            adapter.f();
        }
        return he.k_2.a;
    }
}
