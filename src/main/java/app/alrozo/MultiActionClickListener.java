/*
 * A single click listener class for two unrelated cases, chosen by action. Action 0 opens
 * DetailsDialog for a created video and closes its popup. Any other value handles a tap on a
 * filter in FilterListAdapter. The three Object fields are cast according to action, so the
 * constructor's arguments must match the branch. When a new filter is selected, the filter branch
 * finds where the old selection sits, either as a top-level item or inside a FilterCategory,
 * redraws the new and old rows, and then calls onFilterClick.
 */
package app.alrozo;

import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.DetailsDialog;
import app.filter.Filter2;
import app.filter.FilterCategory;
import app.filter2.FilterListAdapter;
import com.dorvetor.videoslideshow.videomaker.model.Video;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.ListIterator;

public final class MultiActionClickListener implements View.OnClickListener {
    /**
     * 0 selects the video-details branch; every other value selects the filter branch.
     */
    public final int action;
    /**
     * A MyVideoCreatedFragment for action 0 and a FilterListAdapter otherwise; the wrong type
     * throws ClassCastException on click.
     */
    public final Object first;
    /**
     * A Video for action 0 and a Filter2 otherwise.
     */
    public final Object second;
    /**
     * A PopupWindow for action 0 and a FilterListAdapter.FilterViewHolder otherwise.
     */
    public final Object third;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                Fragment fragment = (MyVideoCreatedFragment) this.first;
                Video video = (Video) this.second;
                PopupWindow popupWindow = (PopupWindow) this.third;
                int i = MyVideoCreatedFragment.NO_OP_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(video, "$videoModel");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
                new DetailsDialog(fragment.requireContext(), video).show();
                popupWindow.dismiss();
                return;
            default:
                FilterListAdapter filterListAdapter = (FilterListAdapter) this.first;
                Filter2 filter = (Filter2) this.second;
                RecyclerView.ViewHolder holder = (FilterListAdapter.FilterViewHolder) this.third;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filterListAdapter, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filter, "$filter");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "this$1");
                // State changes only when the tapped filter differs from the current selection;
                // areEqual treats two nulls as equal.
                if (!kotlin.jvm.internal.Intrinsics.areEqual(filterListAdapter.getSelectedFilter(), filter)) {
                    // -1 means the old selection is not a top-level item of getItems.
                    int previousIndex = -1;
                    int categoryIndex = 0;
                    Object category = null;
                    ArrayList arrayList = filterListAdapter.getItems();
                    // The scan runs backwards from the end, so if the old filter appears more than
                    // once, the last index wins; nextIndex() after previous() gives that element's
                    // index. Example: items [catA, f1, f2] with f2 selected gives previousIndex 2.
                    ListIterator listIterator = arrayList.listIterator(arrayList.size());
                    while (true) {
                        if (!listIterator.hasPrevious()) {
                            break;
                        } else if (kotlin.jvm.internal.Intrinsics.areEqual(listIterator.previous(), filterListAdapter.getSelectedFilter())) {
                            previousIndex = listIterator.nextIndex();
                            break;
                        }
                    }
                    // find the category that contains the previously selected filter
                    Iterator it = filterListAdapter.getItems().iterator();
                    while (true) {
                        boolean hasNext = it.hasNext();
                        Object obj2 = null;
                        if (hasNext) {
                            Object next = it.next();
                            if (next instanceof FilterCategory) {
                                // Categories are matched by filter name rather than by Filter2
                                // identity, so a category counts if any of its filters has the
                                // selected filter's name.
                                Iterable items = ((FilterCategory) next).getItems();
                                if (items != null) {
                                    // collectionSizeOrDefault only pre-sizes the name list; 10 is
                                    // used when items is not a Collection.
                                    ArrayList arrayList2 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, 10));
                                    Iterator it2 = items.iterator();
                                    while (it2.hasNext()) {
                                        arrayList2.add(((Filter2) it2.next()).getName());
                                    }
                                    ListIterator listIterator2 = arrayList2.listIterator(arrayList2.size());
                                    while (true) {
                                        if (!listIterator2.hasPrevious()) {
                                            break;
                                        }
                                        Object previous = listIterator2.previous();
                                        String str = (String) previous;
                                        Filter2 selected = filterListAdapter.getSelectedFilter();
                                        // With no filter selected, the compared name is null,
                                        // which matches only a null name in the list.
                                        if (kotlin.jvm.internal.Intrinsics.areEqual(selected != null ? selected.getName() : null, str)) {
                                            obj2 = previous;
                                            break;
                                        }
                                    }
                                    obj2 = (String) obj2;
                                }
                                // A match ends the scan, so the first category in list order that
                                // holds the name is used.
                                if (obj2 != null) {
                                    category = next;
                                    break;
                                }
                            }
                        } else {
                            break;
                        }
                    }
                    // categoryIndex keeps its starting value of 0 when no category matched, so in
                    // that case row 0 is the one refreshed below.
                    if (category != null) {
                        ArrayList arrayList3 = filterListAdapter.getItems();
                        ListIterator listIterator3 = arrayList3.listIterator(arrayList3.size());
                        while (true) {
                            if (!listIterator3.hasPrevious()) {
                                categoryIndex = -1;
                                break;
                            } else if (kotlin.jvm.internal.Intrinsics.areEqual(listIterator3.previous(), category)) {
                                categoryIndex = listIterator3.nextIndex();
                                break;
                            }
                        }
                    }
                    // The new selection is stored before the rows are notified, so rebinding shows
                    // the new state.
                    filterListAdapter.setSelectedFilter(filter);
                    filterListAdapter.notifyItemChanged(holder.getAdapterPosition());
                    // If the old filter was a top-level item, only its row is refreshed; otherwise
                    // the category row is refreshed and updateSelection runs too. Example: an old
                    // selection inside the category at index 3 gives previousIndex -1 and
                    // categoryIndex 3.
                    if (previousIndex != -1) {
                        filterListAdapter.notifyItemChanged(previousIndex);
                    } else {
                        filterListAdapter.notifyItemChanged(categoryIndex);
                        filterListAdapter.updateSelection();
                    }
                    // For a changed selection, onFilterClick always fires, after the rows have
                    // been refreshed.
                    filterListAdapter.getOnFilterClick().invoke(filter);
                    return;
                } else if (TextUtils.equals(filterListAdapter.getImagePath(), "file:///android_asset/thumb_filter.jpg")) {
                    filterListAdapter.getOnFilterClick().invoke(filter);
                    return;
                } else {
                    return;
                }
        }
    }

    /**
     * The argument order is (first, second, third, action), with action last.
     */
    public MultiActionClickListener(Object obj, Object obj2, Object obj3, int i) {
        this.action = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }
}
