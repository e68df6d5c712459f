/*
 * The mode given to the constructor decides which cast of owner onClick makes, so a caller must
 * pair mode 0 with a TextEditFragment and any other mode with an AdjustFragment, or the click
 * throws ClassCastException.
 */
package textedit;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import app.adjust.fragment.AdjustFragment;
import kotlin.jvm.internal.Intrinsics;
import app.adjust.FilterType;

// Shared click handler: mode 0 aligns the text right, any other mode resets the adjust filter.
public final class AlignClickListener implements View.OnClickListener {
    public final int mode;
    public final Fragment owner;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:{
                TextEditFragment textEditFragment = (TextEditFragment) owner;
                int i = TextEditFragment.DEFAULT_ALIGN;
                Intrinsics.checkNotNullParameter(textEditFragment, "this$0");
                textEditFragment.setAlignment(TextAlignment.RIGHT);
                return;
            }

            default:{
                AdjustFragment adjustFragment = (AdjustFragment) owner;
                int i = AdjustFragment.DEFAULT_PROGRESS;
                Intrinsics.checkNotNullParameter(adjustFragment, "this$0");
                // When no filter is selected the click does nothing.
                FilterType filter = adjustFragment.currentFilter;
                if (filter != null) {
                    filter.reset();
                    // The reset filter is pushed back to the fragment before the reset button and
                    // indicators are refreshed, and onFilterAdjustUpdated runs only after all of
                    // that.
                    adjustFragment.updateFilter(filter);
                    ImageView imageView = adjustFragment.getResetButton();
                    FilterType filter2 = adjustFragment.currentFilter;
                    // The reset button hides when the filter reports itself as default; if
                    // currentFilter has become null, isDefault is false and the button stays
                    // visible.
                    boolean isDefault = filter2 != null && filter2.isDefault();
                    imageView.setVisibility(isDefault ? View.INVISIBLE : View.VISIBLE);
                    adjustFragment.updateActiveIndicators();
                    adjustFragment.onFilterAdjustUpdated.invoke();
                }
            }
        }
    }

    public AlignClickListener(Fragment fragment, int i) {
        this.mode = i;
        this.owner = fragment;
    }

}
