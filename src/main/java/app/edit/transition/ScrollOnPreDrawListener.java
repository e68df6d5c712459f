/*
 * A one-shot pre-draw listener that smoothly scrolls the thumbnail list to a given position.
 */
package app.edit.transition;

import android.view.ViewTreeObserver;

import app.binding.FragmentToolEditBinding;

public final class ScrollOnPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final EditToolFragment owner;
    public final int position;

    @Override
    public final boolean onPreDraw() {
        ((FragmentToolEditBinding) this.owner.binding).thumbRv.getViewTreeObserver().removeOnPreDrawListener(this);
        ((FragmentToolEditBinding) this.owner.binding).thumbRv.smoothScrollToPosition(this.position);
        // The listener removes itself first, so it runs once; returning true lets the current
        // frame draw.
        return true;
    }

    public ScrollOnPreDrawListener(EditToolFragment owner, int position) {
        this.owner = owner;
        this.position = position;
    }
}
