package app.frame2;

import androidx.lifecycle.Observer;

import com.dorvetor.videoslideshow.videomaker.model.FrameItem;

/**
 * Highlights the chosen frame in a frame page; pages that do not list it show no highlight, since
 * FrameDetailAdapter matches the selection by id.
 */
public final class FrameItemObserver implements Observer<FrameItem> {
    public final FrameListFragment fragment;

    public FrameItemObserver(FrameListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(FrameItem frameItem) {
        // The adapter exists only once loadFrameList has found this page's category.
        if (this.fragment.frameDetailAdapter != null) {
            this.fragment.frameDetailAdapter.setSelectedItem(frameItem);
            this.fragment.frameDetailAdapter.notifyDataSetChanged();
        }
    }
}
