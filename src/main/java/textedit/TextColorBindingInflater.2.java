package textedit;

import app.binding.TabsBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;
import com.dorvetor.videoslideshow.videomaker.R;
import com.dorvetor.videoslideshow.videomaker.customview.NonSwipeViewPager;

import intrinsics.Intrinsics;
import functions.Function3;
import runtime.FunctionBindingBase;
import views.ViewBindings;

/**
 * Inflates fragment_text_color and wraps it in TabsBinding. One shared instance is handed to
 * BaseFragment.
 */
public final class TextColorBindingInflater extends FunctionBindingBase
    implements Function3 {
  public static final TextColorBindingInflater INSTANCE =
      new TextColorBindingInflater();

  public TextColorBindingInflater() {
    super(TabsBinding.class, "inflate",
        "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/dorvetor/videoslideshow/videomaker/databinding/FragmentTextColorBinding;");
  }

  @Override
  public final Object invoke(Object p0, Object p1, Object p2) {
    LayoutInflater inflater = (LayoutInflater) p0;
    ViewGroup group = (ViewGroup) p1;
    boolean attachToParent = (Boolean) p2;
    Intrinsics.checkNotNullParameter(inflater, "p0");
    // Inflated unattached and added by hand when p2 is true, so the inflated root is returned,
    // never the parent. group must be non-null in that case.
    View view = inflater.inflate(R.layout.fragment_text_color, group, false);
    if (attachToParent) {
      group.addView(view);
    }
    // missingId follows the view being looked up. The error names the tab layout if it is absent,
    // otherwise the pager.
    int missingId = R.id.textTabLayout;
    TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, R.id.textTabLayout);
    if (tabLayout != null) {
      missingId = R.id.text_viewPager;
      NonSwipeViewPager viewPager = (NonSwipeViewPager) ViewBindings.findChildViewById(view,
          R.id.text_viewPager);
      if (viewPager != null) {
        // The layout root must be a LinearLayout, or this cast throws.
        return new TabsBinding((LinearLayout) view, tabLayout, viewPager);
      }
    }
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
