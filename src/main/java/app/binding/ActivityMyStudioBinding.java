/*
 * Wraps the studio screen's inflated layout in typed view fields. inflate inflates without a
 * parent, looks up the six child views by id, and throws before the constructor runs if any is
 * absent, so a binding it returns has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.dorvetor.videoslideshow.videomaker.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding of activity_my_studio: toolbar with the select button, the Video/MP3 tabs and pager, the
 * overlay over the pages and the banner container.
 */
public final class ActivityMyStudioBinding implements ViewBinding {
   /**
    * Cast from the inflated view, so the layout's root must be a ConstraintLayout.
    */
   public final ConstraintLayout root;
   public final FrameLayout adContainerView;
   public final TabLayout tabLayout;
   public final Toolbar toolbar;
   public final TextView tvSelect;
   public final View viewOverlay;
   public final ViewPager viewPager;

   /**
    * Public, so callers can also build a binding from views they already hold; this constructor
    * itself checks nothing.
    */
   public ActivityMyStudioBinding(ConstraintLayout root, FrameLayout adContainerView, TabLayout tabLayout, Toolbar toolbar, TextView tvSelect, View viewOverlay, ViewPager viewPager) {
      this.root = root;
      this.adContainerView = adContainerView;
      this.tabLayout = tabLayout;
      this.toolbar = toolbar;
      this.tvSelect = tvSelect;
      this.viewOverlay = viewOverlay;
      this.viewPager = viewPager;
   }

   @Override
   public final View getRoot() {
      return this.root;
   }

   public static ActivityMyStudioBinding inflate(LayoutInflater inflater) {
      // No parent is given, so the caller has to attach the root itself.
      View view = inflater.inflate(R.layout.activity_my_studio, null, false);
      // findChildViewById searches the views below the root, not the root itself.
      FrameLayout adContainerView = ViewBindings.findChildViewById(view, R.id.adContainerView);
      TabLayout tabLayout = ViewBindings.findChildViewById(view, R.id.tabLayout);
      Toolbar toolbar = ViewBindings.findChildViewById(view, R.id.toolbar);
      TextView tvSelect = ViewBindings.findChildViewById(view, R.id.tvSelect);
      View viewOverlay = ViewBindings.findChildViewById(view, R.id.viewOverlay);
      ViewPager viewPager = ViewBindings.findChildViewById(view, R.id.viewPager);
      // All six are checked together, so one absent view is enough to throw, and the message does
      // not say which id was missing.
      if (adContainerView == null || tabLayout == null || toolbar == null || tvSelect == null || viewOverlay == null || viewPager == null) {
         throw new NullPointerException("Missing required view in activity_my_studio");
      }
      // The cast assumes the inflated root is a ConstraintLayout.
      return new ActivityMyStudioBinding((ConstraintLayout) view, adContainerView, tabLayout, toolbar, tvSelect, viewOverlay, viewPager);
   }
}
