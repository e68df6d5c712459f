package app.rating;

import android.view.View;

import app.adjust.fragment.AdjustFragment;

/**
 * Click handler shared under one class; the only mode in use, 5, is the hue button of an
 * AdjustFragment.
 */
public final class RatingClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public RatingClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        AdjustFragment fragment = (AdjustFragment) target;
        fragment.selectButton(view);
        fragment.updateFilter(fragment.inputParams.getHueAdjuster());
    }
}
