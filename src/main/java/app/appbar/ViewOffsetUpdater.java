package app.appbar;

import android.view.View;

import app.support.ViewCompat;

public final class ViewOffsetUpdater {
    public final View view;
    public int layoutTop;
    public int layoutLeft;
    public int offsetTop;
    public int offsetLeft;

    public ViewOffsetUpdater(View view) {
        this.view = view;
    }

    // Moves the view so that its distance from the laid-out position equals the wanted offsets.
    public final void applyOffsets() {
        View view = this.view;
        // Offsets are relative to the laid-out position. For example, layoutTop 10, current top 14
        // and offsetTop 6 move the view down by 2.
        ViewCompat.offsetTopAndBottom(view, this.offsetTop - (view.getTop() - this.layoutTop));
        ViewCompat.offsetLeftAndRight(view, this.offsetLeft - (view.getLeft() - this.layoutLeft));
    }
}
