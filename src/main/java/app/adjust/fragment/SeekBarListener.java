/*
 * Connects the intensity seek bar to AdjustFragment's currentFilter. Every progress step writes
 * into the filter and updates the label. Only the end of a drag updates the reset button and
 * active dot and notifies the fragment's callback, so that downstream work runs once per gesture.
 */
package app.adjust.fragment;

import android.util.Log;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import app.adjust.FilterType;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final AdjustFragment owner;

    public SeekBarListener(AdjustFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // This also runs for programmatic setProgress calls, such as from updateFilter, and it
        // does nothing to the filter while none is selected.
        FilterType filter = this.owner.currentFilter;
        if (filter != null) {
            filter.setProgress(progress);
        }

        AdjustFragment fragment = this.owner;
        FilterType<?> current = fragment.currentFilter;
        if (current != null) {
            ((TextView)fragment.intensityValueView.getValue()).setText((CharSequence)String.valueOf(current.progress - current.getBaseProgress()));
        }

        Log.e("HNV123", "onProgressChanged: ");
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        Log.e("HNV123", "onStopTrackingTouch: ");
        ImageView resetButton = owner.getResetButton();
        FilterType<?> current = owner.currentFilter;
        // Uses the same INVISIBLE/VISIBLE rule as AdjustFragment.updateFilter.
        resetButton.setVisibility(((current != null && current.isDefault()) ? 1 : 0) != 0 ? 4 : 0);
        owner.updateActiveIndicators();
        // Runs last, so listeners see the indicators already refreshed.
        owner.onFilterAdjustUpdated.invoke();
    }
}
