/*
 * Click handler for a slide thumbnail in ThumbEditAdapter that reports the held position and
 * selects it.
 */
package app.adapter;

import android.view.View;

import com.dorvetor.videoslideshow.videomaker.model.SlideData;

import kotlin.jvm.internal.Intrinsics;

public final class SlideItemClick implements View.OnClickListener {

    public final ThumbEditAdapter outer;
    public final SlideData item;
    public final int position;

    public SlideItemClick(ThumbEditAdapter thumbEditAdapter, SlideData slideData, int position) {
        this.outer = thumbEditAdapter;
        this.item = slideData;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ThumbEditAdapter thumbEditAdapter = this.outer;
        SlideData slideData = this.item;
        int position = this.position;
        Intrinsics.checkNotNullParameter(thumbEditAdapter, "this$0");
        Intrinsics.checkNotNullParameter(slideData, "$item");
        // Clicking the slide that equals selectedItem does nothing. Otherwise the callback gets
        // the position before setSelectedIndex moves the selection, so during the callback the old
        // selection is still in place.
        if (!Intrinsics.areEqual(thumbEditAdapter.selectedItem, slideData)) {
            thumbEditAdapter.onItemClick.invoke(Integer.valueOf(position));
            thumbEditAdapter.setSelectedIndex(position);
        }
    }
}
