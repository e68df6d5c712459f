/*
 * Click handler for two adapters, chosen by type: type 0 reports an ImageSelectedAdapter row's
 * position, and any other type handles an EffectTransitionAdapter row. For effect transitions, any
 * row except the last is stored as selected, reported to the listener and redrawn. The last row
 * only shows a toast.
 */
package app.adapter;

import android.content.Context;
import android.view.View;

import app.base.BaseListAdapter;
import app.extension.ContextExKt;

import com.dorvetor.videoslideshow.videomaker.R;

import kotlin.jvm.functions.Function1;

public final class TransitionClickListener implements View.OnClickListener {
    public final int type;
    public final BaseListAdapter owner;
    public final int position;

    public TransitionClickListener(BaseListAdapter baseListAdapter, int i, int type) {
        this.type = type;
        this.owner = baseListAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {

        BaseListAdapter baseListAdapter = this.owner;
        switch (this.type) {
            case 0:

                int i = this.position;
                ((ImageSelectedAdapter) baseListAdapter).onPositionClick.invoke(i);
                break;
            default:

                int i2 = this.position;

                EffectTransitionAdapter effectTransitionAdapter = (EffectTransitionAdapter) baseListAdapter;

                // the last clip has no following clip to transition into
                boolean canApply;
                // With 5 items, positions 0 to 3 pass and position 4, the last, fails; with a
                // single item no row passes.
                if (i2 < effectTransitionAdapter.getItemCount() - 1) {
                    canApply = true;
                } else {
                    canApply = false;
                }
                if (canApply) {
                    // The selection is stored before the listener runs and before the redraw, so
                    // both see the new position.
                    effectTransitionAdapter.selectedPosition = i2;
                    ((Function1) effectTransitionAdapter.listener).invoke(i2);
                    effectTransitionAdapter.notifyDataSetChanged();
                } else {
                    // The toast takes its context from the clicked view.
                    Context context = view.getContext();
                    ContextExKt.showToastRes(context, R.string.not_apply_transition_clips_last, 0);
                }
                break;
        }
    }
}
