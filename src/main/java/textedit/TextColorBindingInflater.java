/*
 * Builds view bindings for the text color screens as Kotlin function references. The outer class
 * inflates the color panel into a GridPanelBinding for TextColorFragment. The nested TabsInflater
 * inflates a tab layout with a non-swiping view pager into a TabsBinding. Both inflate detached,
 * add the root to the parent only when asked, look up required children in a fixed order and throw
 * naming the first absent one.
 */
package textedit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.GridPanelBinding;
import app.binding.SeekBinding;
import kotlin.jvm.internal.Intrinsics;
import com.dorvetor.videoslideshow.videomaker.R;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import androidx.viewbinding.ViewBindings;
import app.binding.TabsBinding;
import android.widget.LinearLayout;
import com.google.android.material.tabs.TabLayout;
import com.dorvetor.videoslideshow.videomaker.customview.NonSwipeViewPager;

public final class TextColorBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final TextColorBindingInflater INSTANCE = new TextColorBindingInflater();

    public TextColorBindingInflater() {
        // Arity 3 matches invoke; the owner, name and signature are reference metadata and do not
        // change what inflate does.
        super(3, GridPanelBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/dorvetor/videoslideshow/videomaker/databinding/FragmentEditTextColorBinding;", 0);
    }

    public GridPanelBinding inflate(LayoutInflater p0, ViewGroup p1, boolean p2) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        View view = p0.inflate(R.layout.fragment_edit_text_color, p1, false);
        if (p2) {
            // p1 must be non-null whenever p2 is true.
            p1.addView(view);
        }

        // missingId tracks the lookup in progress, colorPicker then includeSeekbar, so the
        // exception names the first view not found.
        int missingId = R.id.colorPicker;
        RecyclerView gridView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.colorPicker);
        if (gridView != null) {
            missingId = R.id.includeSeekbar;
            View seekView = ViewBindings.findChildViewById(view, R.id.includeSeekbar);
            if (seekView != null) {
                // SeekBinding.bind wraps the seek child; TextColorFragment reaches its seekBar and
                // progressText through the panel field.
                SeekBinding panel = SeekBinding.bind(seekView);
                return new GridPanelBinding((ConstraintLayout) view, gridView, panel);
            }
        }

        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public Object invoke(Object inflater, Object parent, Object attach) {
        // Unboxing the third argument throws when it is null.
        return this.inflate((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attach);
    }

/**
 * Follows the same pattern for the tabbed layout, but invoke inflates directly instead of
 * delegating to a typed inflate method.
 */
public static final class TabsInflater extends FunctionReferenceImpl
    implements Function3 {
  public static final TabsInflater INSTANCE =
      new TabsInflater();

  public TabsInflater() {
    super(3, TabsBinding.class, "inflate",
        "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/dorvetor/videoslideshow/videomaker/databinding/FragmentTextColorBinding;", 0);
  }

  @Override
  public final Object invoke(Object p0, Object p1, Object p2) {
    LayoutInflater inflater = (LayoutInflater) p0;
    ViewGroup group = (ViewGroup) p1;
    boolean attachToParent = (Boolean) p2;
    Intrinsics.checkNotNullParameter(inflater, "p0");
    View view = inflater.inflate(R.layout.fragment_text_color, group, false);
    if (attachToParent) {
      group.addView(view);
    }
    // Lookup order is textTabLayout, then text_viewPager. The root is cast to LinearLayout, so the
    // layout's root view must be one.
    int missingId = R.id.textTabLayout;
    TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, R.id.textTabLayout);
    if (tabLayout != null) {
      missingId = R.id.text_viewPager;
      NonSwipeViewPager viewPager = (NonSwipeViewPager) ViewBindings.findChildViewById(view,
          R.id.text_viewPager);
      if (viewPager != null) {
        return new TabsBinding((LinearLayout) view, tabLayout, viewPager);
      }
    }
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
}
