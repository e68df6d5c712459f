package app.listeners;

import android.view.View;

import app.adjust.fragment.AdjustFragment;
import app.filter.tabs.FilterFragment;

/**
 * Click handler of the image filter panel; mode picks the target type: 2 the FilterFragment done
 * button, 3 the brightness button and 5 the vignette button of an AdjustFragment.
 */
public final class FilterToolClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public FilterToolClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 2:
                ((FilterFragment) target).onDone.invoke();
                return;
            case 3: {
                AdjustFragment fragment = (AdjustFragment) target;
                fragment.selectButton(view);
                fragment.updateFilter(fragment.inputParams.getBrightnessAdjuster());
                return;
            }
            default: {
                AdjustFragment fragment = (AdjustFragment) target;
                fragment.selectButton(view);
                fragment.updateFilter(fragment.inputParams.getVignetteAdjuster());
            }
        }
    }
}
