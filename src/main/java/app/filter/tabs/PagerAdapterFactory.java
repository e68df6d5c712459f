package app.filter.tabs;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.adjust.fragment.AdjustFragment;
import app.filter2.Lut3dFragment;

import df.z_2;

import java.util.List;

import k3.f_2;
import te.h_2;

public final class PagerAdapterFactory extends h_2 implements se.a_2 {
    public final FilterFragment fragment;

    public PagerAdapterFactory(FilterFragment filterFragment) {
        super(0);
        this.fragment = filterFragment;
    }

    @Override
    public final Object c() {
        String[] strArr = new String[2];
        FilterFragment.Companion unused = FilterFragment.Companion;
        strArr[0] = FilterFragment.firstTabTitle;
        strArr[1] = FilterFragment.secondTabTitle;
        List<String> asList = z_2.w(strArr);
        List asList2 = z_2.w(new Fragment[]{(Lut3dFragment) this.fragment.effectProcessor.a(), (AdjustFragment) this.fragment.adjustProcessor.a()});
        FragmentManager childFragmentManager = this.fragment.f();
        f_2.g(childFragmentManager, "childFragmentManager");
        return new FilterPagerAdapter(asList, asList2, childFragmentManager);
    }
}
