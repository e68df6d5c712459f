/*
 * Shows the font list for the selected text sticker and keeps the highlighted row matched to the
 * sticker's font. initViews takes the sticker from the activity-scoped EditVideoViewModel,
 * attaches a FontAdapter whose callback is FontNameChangeHandler, fills it from a JSON asset, then
 * selects and scrolls to the current font. While attached it listens on EventBus, and an
 * UpdateEvent with needUpdate true repeats that selection.
 */
package textedit;

import app.adapter.FontAdapter;
import app.binding.RecyclerSheetBinding;
import app.media.AppUtils;

import android.content.Context;
import android.util.Log;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.dorvetor.videoslideshow.videomaker.model.Font;
import com.dorvetor.videoslideshow.videomaker.model.StickerInfo;
import com.dorvetor.videoslideshow.videomaker.model.TextStickerData;
import com.dorvetor.videoslideshow.videomaker.viewmodel.EditVideoViewModel;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import org.greenrobot.eventbus.ThreadMode;

import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Reflection;
import app.base.BaseFragment;
import app.event.UpdateEvent;

public final class FontTextFragment extends BaseFragment<RecyclerSheetBinding> {

  /**
   * Activity-scoped through the three providers, so the selected sticker read here is the same one
   * TextColorFragment2 sees; the model is created on first getValue.
   */
  public final ViewModelLazy viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this,
      Reflection.getOrCreateKotlinClass(EditVideoViewModel.class),
      new FontTextStoreProvider(this), new FontTextOwnerProvider(this),
      new FontTextFactoryProvider(this));

  public FontAdapter fontAdapter;

  public TextStickerData textStickerData;

  public FontTextFragment() {
    super(FontTextBindingInflater.INSTANCE);
  }

  @Override public final void initViews() {
    final StickerInfo selectedSticker =
        ((EditVideoViewModel) viewModel.getValue()).getSelectedSticker();
    // With no selected sticker or no text info, the adapter stays unset and the list stays empty;
    // onUpdate checks both fields before refreshing.
    if (selectedSticker == null) return;
    final TextStickerData textStickerData = selectedSticker.getTextInfo();
    if (textStickerData == null) return;
    this.textStickerData = textStickerData;
    fontAdapter = new FontAdapter(new FontNameChangeHandler(this));
    final ViewBinding binding = this.binding;
    Intrinsics.checkNotNull(binding);
    final RecyclerView rvFont = ((RecyclerSheetBinding) binding).recyclerView;
    // fails fast when the fragment is not attached to a context
    rvFont.setLayoutManager(new LinearLayoutManager(requireContext(), 1, false));
    rvFont.setHasFixedSize(true);
    rvFont.setAdapter(getFontAdapter());
    final ArrayList<Font> fonts = (ArrayList<Font>)
        AppUtils.readAssetList(requireContext(), "fonts/fonts2.json", Font.class);
    getFontAdapter().setData(fonts);

    // Runs after setData because the search below walks adapter.items.
    refreshSelectedFont();
  }

  public final void refreshSelectedFont() {
    Log.e("hnv222222", "initData font = : " + textStickerData.getFont());
    final FontAdapter adapter = getFontAdapter();
    final String fontName = textStickerData.getFont();
    // The first item whose name equals the sticker font wins, e.g. font "B" in [A, B, C] gives
    // selectedPosition 1; with no match the old position stays and the list still scrolls to it.
    for (Font font : adapter.items) {
      if (font.getName().equals(fontName)) {
        adapter.selectedPosition = adapter.items.indexOf(font);
        adapter.notifyDataSetChanged();
        break;
      }
    }
    final ViewBinding binding = this.binding;
    Intrinsics.checkNotNull(binding);
    ((RecyclerSheetBinding) binding).recyclerView.scrollToPosition(getFontAdapter().selectedPosition);
  }

  public final FontAdapter getFontAdapter() {
    FontAdapter fontAdapter = this.fontAdapter;
    if (fontAdapter != null) return fontAdapter;
    // Throws UninitializedPropertyAccessException when initViews returned before creating the
    // adapter.
    Intrinsics.throwUninitializedPropertyAccessException("adapterFont");
    throw null;
  }

  @Override public final void onViewDestroyed() {

  }

  @Override public final void onAttach(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    // Registered for the whole attach period, so UpdateEvents can arrive before initViews has run.
    EventBus.getDefault().register(this);
    super.onAttach(context);
  }

  @Override public final void onDetach() {
    EventBus.getDefault().unregister(this);
    super.onDetach();
  }

  @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
  public final void onUpdate(UpdateEvent event) {
    Intrinsics.checkNotNullParameter(event, "event");
    if (event.needUpdate) {
      Log.e("hnv1212", "onUpdate event bus: ");
      if (textStickerData != null && fontAdapter != null) refreshSelectedFont();
      // The follow-up UpdateEvent(false) fails the needUpdate check, so receiving it here does not
      // post again.
      EventBus.getDefault().post(new UpdateEvent(false));
    }
  }
}
