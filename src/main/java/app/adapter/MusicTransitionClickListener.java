/*
 * Click handler shared by MusicAdapter (type 0) and TransitionAdapter (any other type), with the
 * stored owner and value cast according to the type. For music, a tap on any row other than the
 * current one resets that item's audio range and reports the item with its position. For
 * transitions, a tap clears the first selected item, selects the tapped one, reports it with its
 * position and the item count, updates the adapter and redraws. Tapping a transition that is
 * already selected does nothing unless it is named Custom.
 */
package app.adapter;

import android.view.View;

import app.base.BaseListAdapter;

import com.dorvetor.videoslideshow.videomaker.model.MusicItem;
import com.dorvetor.videoslideshow.videomaker.model.TransitionItem;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class MusicTransitionClickListener implements View.OnClickListener {
    public final int type;
    public final Object value;
    public final BaseListAdapter owner;
    public final int position;

    public MusicTransitionClickListener(Object obj, BaseListAdapter baseListAdapter, int i, int type) {
        this.type = type;
        this.value = obj;
        this.owner = baseListAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {

        BaseListAdapter baseListAdapter = this.owner;

        switch (this.type) {
            case 0:

                MusicItem musicItem = (MusicItem) this.value;
                int i = this.position;
                MusicAdapter musicAdapter = (MusicAdapter) baseListAdapter;
                // Intrinsics.areEqual is a null-safe equals; a tap on the current track is
                // ignored.
                if (!Intrinsics.areEqual(musicItem, musicAdapter.getCurrentItem())) {
                    // The range is reset before the callback, so the receiver gets the item with
                    // its range already reset.
                    musicItem.resetAudioRange();
                    musicAdapter.onItemAction.invoke(musicItem, i);
                    break;
                }
                break;
            default:

                TransitionItem transitionItem = (TransitionItem) this.value;
                int i2 = this.position;

                TransitionAdapter transitionAdapter = (TransitionAdapter) baseListAdapter;
                // the "Custom" transition can be picked again while already selected
                if (!transitionItem.isSelected() || Intrinsics.areEqual(transitionItem.getName(), "Custom")) {
                    // Only the first selected item found is cleared. If Custom is re-tapped and is
                    // that first item, it is cleared here and set again below, so it stays
                    // selected.
                    Iterator<TransitionItem> it = transitionAdapter.items.iterator();
                    TransitionItem previous = null;
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        TransitionItem next = it.next();
                        if (next.isSelected()) {
                            previous = next;
                            break;
                        }
                    }
                    if (previous != null) {
                        previous.setSelected(false);
                    }
                    transitionItem.setSelected(true);
                    // The selection has already moved by this point; the item count is passed
                    // along with the item and its position.
                    transitionAdapter.getOnTransitionSelected().invoke(transitionItem, i2, transitionAdapter.getItemCount());
                    transitionAdapter.updateTransition(transitionItem);
                    transitionAdapter.notifyDataSetChanged();
                    break;
                } else {
                    return;
                }
        }
    }
}
