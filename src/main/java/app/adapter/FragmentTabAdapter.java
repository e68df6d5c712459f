/*
 * Pager adapter that serves fragments and their tab titles from two parallel lists filled by
 * addFragment.
 */
package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentTabAdapter extends androidx.fragment.app.FragmentPagerAdapter {

    /**
     * mFragmentList and titles must keep the same length and order. In this class, addFragment is
     * the only method that adds to them, and it adds one entry to each.
     */
    public final ArrayList<Fragment> mFragmentList;
    public final ArrayList<String> titles;

    public FragmentTabAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        this.mFragmentList = new ArrayList<>();
        this.titles = new ArrayList<>();
    }

    public final void addFragment(Fragment fragment, String title) {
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
        // A position at or past the end of titles throws IndexOutOfBoundsException.
        return this.titles.get(position);
    }

    // page fragment
    @Override
    public final Fragment getItem(int position) {
        // Returns the stored instance for that position rather than a new one.
        Fragment fragment = this.mFragmentList.get(position);
        Intrinsics.checkNotNullExpressionValue(fragment, "mFragmentList[position]");
        return fragment;
    }
}
