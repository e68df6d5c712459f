/*
 * Handles a click on one time option: it checks that option's box and unchecks every other box in
 * the view's list. It then reports the option's time value to the view's selection callback, if
 * one is set.
 */
package app.collage;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.dorvetor.videoslideshow.videomaker.ui.customview.frame.SelectTimeStickerView;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class TimeStickerClickListener implements View.OnClickListener {

    public final SelectTimeStickerView selectView;
    public final int index;

    public TimeStickerClickListener(SelectTimeStickerView selectView, int index) {
        this.selectView = selectView;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        SelectTimeStickerView selectView = this.selectView;
        int newIndex = index;
        ArrayList<Integer> arrayList = SelectTimeStickerView.timeValues;
        Intrinsics.checkNotNullParameter(selectView, "this$0");
        // Throws if the view's check-box list has not been set yet.
        Iterable iterable = selectView.listCheckBox;
        if (iterable == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listCheckBox");
            throw null;
        }
        // Only the clicked check box stays checked
        int i = 0;
        for (Object obj : iterable) {
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            ((AppCompatCheckBox) obj).setChecked(newIndex == i);
            i++;
        }
        // A negative index leaves every box unchecked and reports nothing. A non-negative index
        // must fall within timeValues, or get throws.
        if (newIndex < 0) {
            return;
        }
        Function1 function1 = selectView.selectItem;
        if (function1 != null) {
            Integer num = SelectTimeStickerView.timeValues.get(newIndex);
            Intrinsics.checkNotNullExpressionValue(num, "listTime[newIndex]");
            function1.invoke(num);
        }
    }
}
