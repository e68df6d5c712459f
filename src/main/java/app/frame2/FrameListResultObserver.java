package app.frame2;

import androidx.lifecycle.Observer;

import com.dorvetor.videoslideshow.videomaker.model.FrameItem;
import com.dorvetor.videoslideshow.videomaker.model.FrameItemListResult;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the frames loaded for this page's category; a failed load (null result) shows the retry
 * text through an empty list.
 */
public final class FrameListResultObserver implements Observer<Pair<String, FrameItemListResult>> {
    public final FrameListFragment fragment;

    public FrameListResultObserver(FrameListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Pair<String, FrameItemListResult> result) {
        // Every page observes the same result, so only the answer for its own category is taken.
        if (!Intrinsics.areEqual(result.getFirst(), this.fragment.getCategoryId())) {
            return;
        }
        FrameItemListResult listResult = result.getSecond();
        ArrayList<FrameItem> list = new ArrayList<>();
        if (listResult != null && listResult.getResults() != null) {
            list.addAll(listResult.getResults());
        }
        this.fragment.updateList(list);
    }
}
