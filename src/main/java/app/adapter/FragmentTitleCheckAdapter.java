/*
 * Pager adapter that pairs each added fragment with a tab title in a parallel list. It answers
 * count, title and item lookups by index into those lists.
 */
package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentTitleCheckAdapter extends androidx.fragment.app.FragmentPagerAdapter {

    public final ArrayList<Fragment> mFragmentList;
    public final ArrayList<String> titles;

    public FragmentTitleCheckAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        this.mFragmentList = new ArrayList<>();
        this.titles = new ArrayList<>();
    }

    public final void addFragment(Fragment fragment, String title) {
        // A null title throws here before either list changes, so that failure never leaves the
        // lists different in length.
        Intrinsics.checkNotNullParameter(title, "title");
        this.mFragmentList.add(fragment);
        this.titles.add(title);
    }

    // page count
    @Override
    public final int getCount() {
        return this.mFragmentList.size();
    }

    // page title
    @Override
    public final CharSequence getPageTitle(int position) {
        return this.titles.get(position);
    }

    // page fragment
    @Override
    public final Fragment getItem(int position) {
        // An index outside 0 to getCount()-1 throws IndexOutOfBoundsException from the list.
        Fragment fragment = this.mFragmentList.get(position);
        Intrinsics.checkNotNullExpressionValue(fragment, "mFragmentList[position]");
        return fragment;
    }
}
