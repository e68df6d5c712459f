/*
 * Lazily builds the two-page adapter for FilterFragment. Titles come from the static firstTabTitle
 * and secondTabTitle, pages from the fragment's preset and adjust lazies, hosted in its child
 * fragment manager.
 */
package app.filter.tabs;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.adjust.fragment.AdjustFragment;
import app.filter2.Lut3dFragment;

import java.util.Arrays;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PagerAdapterFactory extends Lambda<FilterPagerAdapter> implements Function0<FilterPagerAdapter> {
    public final FilterFragment fragment;

    public PagerAdapterFactory(FilterFragment filterFragment) {
        super(0);
        this.fragment = filterFragment;
    }

    @Override
    public final FilterPagerAdapter invoke() {
        String[] strArr = new String[2];
        FilterFragment.Companion unused = FilterFragment.Companion;
        // The titles are copied when the adapter is built, so later changes to the static strings
        // do not reach it.
        strArr[0] = FilterFragment.firstTabTitle;
        strArr[1] = FilterFragment.secondTabTitle;
        List<String> asList = Arrays.asList(strArr);
        // Page 0 is the LUT preset tab and page 1 the adjust tab, matching setCurrentItem(0) and
        // setCurrentItem(1) in FilterFragment; getValue() creates either one if needed.
        List asList2 = Arrays.asList(new Fragment[]{(Lut3dFragment) this.fragment.effectProcessor.getValue(), (AdjustFragment) this.fragment.adjustProcessor.getValue()});
        FragmentManager childFragmentManager = this.fragment.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
        return new FilterPagerAdapter(asList, asList2, childFragmentManager);
    }
}
