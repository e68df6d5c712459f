package app.media2;

import app.adjust.callbacks.ThumbnailSortFragment;

/**
 * Work posted to a fragment's view; mode 6 (the only one in use) redraws the slide sort list after
 * a drag, so the dragged thumbnail shows again.
 */
public final class FragmentRunnable implements Runnable {
    public final Object fragment;
    public final int mode;

    public FragmentRunnable(Object fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public final void run() {
        ((ThumbnailSortFragment) fragment).adapterThumb.notifyDataSetChanged();
    }
}
