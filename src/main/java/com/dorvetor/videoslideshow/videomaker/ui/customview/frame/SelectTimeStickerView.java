/*
 * Compound view that shows six checkboxes, one per entry in timeValues, and checks at most one of
 * them for a given value. The constructor inflates the layout and confirms that all six checkboxes
 * and six labels exist. It then stores the checkboxes in listCheckBox in timeValues order and
 * gives each a TimeStickerClickListener carrying its index. setTime maps a value to its position
 * in timeValues and checks only the checkbox at that position. selectItem holds a callback taking
 * an Integer that callers can set and read.
 */
package com.dorvetor.videoslideshow.videomaker.ui.customview.frame;

import app.collage.TimeStickerClickListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorvetor.videoslideshow.videomaker.R;

import kotlin.collections.CollectionsKt;

import kotlin.Unit;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import androidx.viewbinding.ViewBindings;

public final class SelectTimeStickerView extends ConstraintLayout {
    /**
     * Position i here pairs with checkbox cb(i+1) in listCheckBox, so the two lists must keep the
     * same order and length.
     */
    public static final ArrayList<Integer> timeValues = CollectionsKt.arrayListOf(1000, 2000, 3000, 4000, 5000, 6000);
    public Function1<? super Integer, Unit> selectItem;
    public ArrayList<AppCompatCheckBox> listCheckBox;

    /**
     * Delegates with defStyleAttr 0; the null check below runs only after the three-argument
     * constructor has finished.
     */
    public SelectTimeStickerView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * Example: setTime(3000) finds index 2 and checks only the third checkbox. A value not in
     * timeValues gives -1, which matches no index, so every checkbox is unchecked.
     */
    public final void setTime(int time) {
        int indexOf = timeValues.indexOf(Integer.valueOf(time));
        ArrayList<AppCompatCheckBox> arrayList = this.listCheckBox;
        // listCheckBox is filled in the constructor; a null here throws Kotlin's
        // uninitialized-property exception naming the field.
        if (arrayList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listCheckBox");
            throw null;
        }
        int index = 0;
        for (Object obj : arrayList) {
            int next = index + 1;
            // The index stays non-negative unless the counter overflows, in which case Kotlin's
            // index-overflow error is thrown.
            if (index >= 0) {
                ((AppCompatCheckBox) obj).setChecked(indexOf == index);
                index = next;
            } else {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
        }
    }

    public SelectTimeStickerView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflated with attachToRoot false and then added explicitly with addView, so the inflated
        // root becomes a child of this view.
        View inflate = LayoutInflater.from(context).inflate(R.layout.pick_time_sticker_layout, this, false);
        addView(inflate);
        // missingId is updated before each lookup, so when a lookup fails the exception below
        // names the first absent view. Lookups run cb1 to cb6, then tv1 to tv6.
        int missingId = R.id.cb1;
        AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox) ViewBindings.findChildViewById(inflate, R.id.cb1);
        if (appCompatCheckBox != null) {
            missingId = R.id.cb2;
            AppCompatCheckBox appCompatCheckBox2 = (AppCompatCheckBox) ViewBindings.findChildViewById(inflate, R.id.cb2);
            if (appCompatCheckBox2 != null) {
                missingId = R.id.cb3;
                AppCompatCheckBox appCompatCheckBox3 = (AppCompatCheckBox) ViewBindings.findChildViewById(inflate, R.id.cb3);
                if (appCompatCheckBox3 != null) {
                    missingId = R.id.cb4;
                    AppCompatCheckBox appCompatCheckBox4 = (AppCompatCheckBox) ViewBindings.findChildViewById(inflate, R.id.cb4);
                    if (appCompatCheckBox4 != null) {
                        missingId = R.id.cb5;
                        AppCompatCheckBox appCompatCheckBox5 = (AppCompatCheckBox) ViewBindings.findChildViewById(inflate, R.id.cb5);
                        if (appCompatCheckBox5 != null) {
                            missingId = R.id.cb6;
                            AppCompatCheckBox appCompatCheckBox6 = (AppCompatCheckBox) ViewBindings.findChildViewById(inflate, R.id.cb6);
                            if (appCompatCheckBox6 != null) {
                                missingId = R.id.tv1;
                                // The labels are only checked for presence; no reference to them
                                // is kept.
                                if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tv1)) != null) {
                                    missingId = R.id.tv2;
                                    if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tv2)) != null) {
                                        missingId = R.id.tv3;
                                        if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tv3)) != null) {
                                            missingId = R.id.tv4;
                                            if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tv4)) != null) {
                                                missingId = R.id.tv5;
                                                if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tv5)) != null) {
                                                    missingId = R.id.tv6;
                                                    if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tv6)) != null) {
                                                        this.listCheckBox = CollectionsKt.arrayListOf(appCompatCheckBox, appCompatCheckBox2, appCompatCheckBox3, appCompatCheckBox4, appCompatCheckBox5, appCompatCheckBox6);
                                                        int index = 0;
                                                        for (Object obj : this.listCheckBox) {
                                                            int next = index + 1;
                                                            if (index >= 0) {
                                                                ((AppCompatCheckBox) obj).setOnClickListener(new TimeStickerClickListener(this, index));
                                                                index = next;
                                                            } else {
                                                                CollectionsKt.throwIndexOverflow();
                                                                throw null;
                                                            }
                                                        }
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; the message carries the resource name of
        // that ID.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    /**
     * Returns the stored callback cast to Function1<Integer, Unit>; it is null unless set.
     */
    public final Function1<Integer, Unit> getSelectItem() {
        return (Function1<Integer, Unit>) this.selectItem;
    }

    public final void setSelectItem(Function1<? super Integer, Unit> function1) {
        this.selectItem = function1;
    }
}
