package app.filter.tabs;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.g0_2;

import java.util.List;

public final class FilterPagerAdapter extends g0_2 {
    public final List<Fragment> fragments;
    public final List<String> titles;

    public FilterPagerAdapter(List<String> list, List<? extends Fragment> list2, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.titles = list;
        this.fragments = (List<Fragment>) list2;
    }

    /**
     * The count is fixed at 2 whatever the lists hold, so titles needs at least two entries or d
     * throws.
     */
    @Override
    public final int c() {
        return 2;
    }

    @Override
    public final CharSequence d(int i) {
        return this.titles.get(i);
    }
}
