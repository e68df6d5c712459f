package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.tabs.TabLayout;
import com.dorvetor.videoslideshow.videomaker.customview.NonSwipeViewPager;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a LinearLayout root with a TabLayout and a NonSwipeViewPager that the caller passes in
 * already found. The tabs and the pager are kept side by side; this class does no linking between
 * them.
 */
public final class TabsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final NonSwipeViewPager viewPager;

  /**
   * The parameter order (tabLayout, then viewPager) matches the field order.
   */
  public TabsBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout,
      @NonNull NonSwipeViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
