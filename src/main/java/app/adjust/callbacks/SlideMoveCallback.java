/*
 * Two-argument callback that moves one thumbnail from position from to position to in the host
 * fragment's adapter. It applies the same adjacent swaps to the fragment's selectedIndices, then
 * tells the adapter which item moved. Both lists must hold at least max(from, to) + 1 entries, or
 * Collections.swap throws IndexOutOfBoundsException.
 */
package app.adjust.callbacks;

import android.util.Log;

import app.adapter.ThumbnailSortAdapter;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;

import java.util.Collections;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class SlideMoveCallback extends Lambda<Unit> implements Function2<Integer, Integer, Unit> {
    public final ThumbnailSortFragment host;

    public SlideMoveCallback(ThumbnailSortFragment host) {
        super(2);
        this.host = host;
    }

    /**
     * Moves one item by adjacent swaps, so the items in between shift one place. selectedIndices
     * gets the same swaps to stay index-aligned with adapter.items.
     */
    @Override // functions.Function2
    public final Unit invoke(Integer arg1, Integer arg2) {
        int from = ((Number)arg1).intValue();
        int to = ((Number)arg2).intValue();

        ThumbnailSortAdapter adapter = this.host.adapterThumb;
        if (adapter == null) {
            // adapterThumb is a late-initialised property, so calling this before the fragment
            // sets it fails here rather than with a NullPointerException later.
            Intrinsics.throwUninitializedPropertyAccessException("adapterThumb");
            throw null;
        }

        int start;
        int end;

        // Worked example for from 1 and to 3: the swaps (1,2) then (2,3) leave the old item 1 at
        // 3, and the old items 2 and 3 at 1 and 2.
        if (from < to) {
            start = from;
            end = to;

            while (start < end) {
                Collections.swap(adapter.items, start, start + 1);
                ++start;
            }
        } else {
            // Worked example for from 3 and to 1: start is 2, and the swaps (3,2) then (2,1) run
            // before end equals start. When from equals to, start exceeds end, so no swap runs.
            start = to + 1;
            end = from;

            if (start <= end) {
                while (true) {
                    Collections.swap(adapter.items, end, end - 1);
                    if (end == start) {
                        break;
                    }

                    --end;
                }
            }
        }

        Log.e("onMove", "fromPosition:" + from + "---- toPosition:" + to);
        // This notice comes after the list is already reordered, so the adapter rebinds against
        // the new order.
        adapter.notifyItemMoved(from, to);

        ThumbnailSortFragment fragment = this.host;

        // These are the same swap ranges as above, so selectedIndices[i] keeps describing
        // adapter.items[i].
        if (from < to) {
            for (int index = from; index < to; ++index) {
                Collections.swap(fragment.selectedIndices, index, index + 1);
            }
        } else {
            int last = to + 1;
            if (last <= from) {
                for (int index = from; index >= last; --index) {
                    Collections.swap(fragment.selectedIndices, index, index - 1);
                }
            }
        }

        Log.e("onMove", "fromPosition:" + from + "---- toPosition:" + to);

        // After the move, position from holds the value that was next to it and position to holds
        // the moved item's value.
        int received = ((Number) fragment.selectedIndices.get(from)).intValue();
        Log.e(
                "onMove",
                "valueFromPosition:" + received +
                        "---- valuetoPosition:" + ((Number) fragment.selectedIndices.get(to)).intValue()
        );


        return Unit.INSTANCE;
    }
}
