package app.filter.tabs;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public final class FilterPagerAdapter extends FragmentPagerAdapter {
    public final List<Fragment> fragments;
    public final List<String> titles;

    public FilterPagerAdapter(List<String> list, List<? extends Fragment> list2, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.titles = list;
        this.fragments = (List<Fragment>) list2;
    }

    /**
     * The count is fixed at 2 whatever the lists hold, so titles needs at least two entries or
     * getPageTitle throws.
     */
    @Override
    public final int getCount() {
        return 2;
    }

    @Override
    public final CharSequence getPageTitle(int i) {
        return this.titles.get(i);
    }

    @Override
    public final Fragment getItem(int i) {
        return this.fragments.get(i);
    }
}
