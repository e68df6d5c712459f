/*
 * Builds a tabbed pager of four text-style editors for the selected text sticker: text, border,
 * label and shadow. initViews reads the sticker from the activity-scoped EditVideoViewModel and,
 * only when it has text info, fills a FragmentTitleCheckAdapter with each child fragment and its
 * titled string resource, then hands it to the view pager and links the tab layout to that pager.
 */
package textedit;

import app.adapter.FragmentTitleCheckAdapter;
import app.binding.TabsBinding;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewpager.widget.ViewPager;

import com.dorvetor.videoslideshow.videomaker.R;
import com.dorvetor.videoslideshow.videomaker.model.StickerInfo;
import com.dorvetor.videoslideshow.videomaker.viewmodel.EditVideoViewModel;

import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Reflection;
import app.base.BaseFragment;

public final class TextColorFragment2 extends BaseFragment<TabsBinding> {
  /**
   * Activity-scoped via the TextColor providers, so this is the same EditVideoViewModel instance
   * that FontTextFragment reads.
   */
  public final ViewModelLazy viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this,
      Reflection.getOrCreateKotlinClass(EditVideoViewModel.class),
      new TextColorStoreProvider(this), new TextColorOwnerProvider(this),
      new TextColorFactoryProvider(this));

  /**
   * Stays null when initViews returns early.
   */
  public FragmentTitleCheckAdapter adapterPager;

  public TextColorFragment2() {
    super(TextColorBindingInflater.TabsInflater.INSTANCE);
  }

  @Override public final void initViews() {
    final StickerInfo selectedSticker =
        ((EditVideoViewModel) viewModel.getValue()).getSelectedSticker();
    // Without a selected text sticker no pages are created and the pager gets no adapter.
    if (selectedSticker == null || selectedSticker.getTextInfo() == null) {
      return;
    }
    FragmentTitleCheckAdapter adapterFont =
        new FragmentTitleCheckAdapter(getChildFragmentManager());
    TextColorFragment textColorFragment = new TextColorFragment();
    final String string = getString(R.string.label_tool_text);
    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.label_tool_text)");
    adapterFont.addFragment(textColorFragment, string);
    TextBorderFragment textBorderFragment = new TextBorderFragment();
    final String string2 = getString(R.string.tv_title_border);
    Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.tv_title_border)");
    adapterFont.addFragment(textBorderFragment, string2);
    EditLabelTextFragment labelTextFragment = new EditLabelTextFragment();
    final String string3 = getString(R.string.tv_title_label);
    Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.tv_title_label)");
    adapterFont.addFragment(labelTextFragment, string3);
    ShadowEditFragment shadowEditFragment = new ShadowEditFragment();
    final String string4 = getString(R.string.tv_title_shadow);
    Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.tv_title_shadow)");
    adapterFont.addFragment(shadowEditFragment, string4);

    adapterPager = adapterFont;

    final ViewBinding binding = this.binding;
    Intrinsics.checkNotNull(binding);
    ViewPager nonSwipeViewPager = ((TabsBinding) binding).viewPager;
    FragmentTitleCheckAdapter fragmentTitleCheckAdapter = this.adapterPager;
    if (fragmentTitleCheckAdapter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("adapterPager");
      throw null;
    }
    // With four pages, the offscreen limit of 4 covers every other page (at most 3 away), so none
    // is destroyed on tab switches; the tab layout then builds its tabs from the adapter's page
    // titles and keeps tab and page selection in sync.
    nonSwipeViewPager.setAdapter(fragmentTitleCheckAdapter);
    ((TabsBinding) binding).viewPager.setOffscreenPageLimit(4);
    ((TabsBinding) binding).tabLayout.setupWithViewPager(((TabsBinding) binding).viewPager);
  }

  @Override public final void onViewDestroyed() {

  }

  public final void onDestroyBinding() {

  }
}
