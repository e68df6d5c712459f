/*
 * Edits the border of the selected text sticker: a horizontal color list picks the border color
 * and a 0–100 seek bar sets its width. Both write into the TextStickerData taken in initView from
 * the activity-scoped EditVideoViewModel, then call loadPreviewStickerText. updateColorSelection
 * maps the sticker's current border back onto the list and the bar. It runs at the end of
 * initView, and again whenever a sticky UpdateEvent with needUpdate true arrives between
 * onAttach's register and onDetach's unregister. The stored width is the progress times 0.3.
 */
package textedit;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.PickerAdapter;
import app.binding.RecyclerPagerBinding;

import app.base.BaseFragment;
import kotlin.jvm.internal.Intrinsics;
import com.dorvetor.videoslideshow.videomaker.model.StickerInfo;
import com.dorvetor.videoslideshow.videomaker.model.TextPickerColor;
import com.dorvetor.videoslideshow.videomaker.model.TextStickerData;
import com.dorvetor.videoslideshow.videomaker.viewmodel.EditVideoViewModel;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.event.UpdateEvent;

import java.util.ArrayList;
import java.util.Iterator;

import org.greenrobot.eventbus.ThreadMode;
import kotlin.jvm.internal.Reflection;

public final class TextBorderFragment extends BaseFragment<RecyclerPagerBinding> {

    /**
     * Last seek progress, 0 to 100. The stroke width written to the sticker is this value times 30
     * / 100, and BorderColorSelectedAction reads it when a color is picked.
     */
    public int borderWidth = 5;
    /**
     * List position shown as selected. updateColorSelection overwrites the starting 2 each time it
     * runs, and a color pick sets it to the picked position.
     */
    public int selectedColorIndex = 2;
    public int initialBorderWidth = 5; // Initial seek bar value
    public PickerAdapter pickerColorAdapter;
    /**
     * All three suppliers go through requireActivity, so the view model comes from the activity's
     * store. That makes it the same EditVideoViewModel instance other users of that store get, and
     * it is created on the first getValue.
     */
    public final ViewModelLazy viewModel$delegate = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(
            this,
            Reflection.getOrCreateKotlinClass(EditVideoViewModel.class),
            new ViewModelStoreProvider(this),
            new ActivityStoreProvider(this),
            new ViewModelFactoryProvider(this)
            );
    /**
     * Set only in initView from the selected sticker's getTextInfo. Listeners mutate this object
     * directly and then reload the preview. onUpdate returns early while it is null, and every
     * other read throws.
     */
    public TextStickerData textStickerData;
    public TextBorderFragment() {
        super(TextBorderBindingInflater.INSTANCE);
    }
    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // For a sticky subscriber, registering delivers the last sticky UpdateEvent at once,
        // before initView has run; onUpdate's null guard covers that call.
        EventBus.getDefault().register(this);
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        // Pairs with the register in onAttach; without it EventBus would keep calling onUpdate on
        // a detached fragment.
        EventBus.getDefault().unregister(this);
        super.onDetach();

    }

    @Override
    public void setupListeners() {
        RecyclerPagerBinding binding = (RecyclerPagerBinding) this.binding;
        Intrinsics.checkNotNull(binding);
        // fromUser is not checked, so programmatic setProgress calls, such as those in initView
        // and updateColorSelection, also rewrite the stroke width once this listener is installed.
        binding.innerBinding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekbar, int progress, boolean fromUser) {
                Log.e("hnv2222", "onProgressChanged: " + progress);
                RecyclerPagerBinding binding = (RecyclerPagerBinding) TextBorderFragment.this.binding;
                Intrinsics.checkNotNull(binding);
                binding.innerBinding.progressText.setText(String.valueOf(progress));
                // Kept so that a later color pick reuses the width chosen here.
                borderWidth = progress;

                // Apply to current sticker
                TextStickerData textStickerData = TextBorderFragment.this.textStickerData;
                if (textStickerData == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("textStickerData");
                    throw null;
                }
                    // Progress 50 gives 50 * 30 / 100 = 15.0. Progress 0 gives width 0, which
                    // updateColorSelection treats as no border.
                    textStickerData.setStrokeWidth((float) borderWidth * 30 / 100); // Set border width
                getViewModel(TextBorderFragment.this).loadPreviewStickerText();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekbar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekbar) {
            }
        });
    }

    @Override
    public void initView() {
        // The whole setup is skipped when no sticker is selected or it has no text info, which
        // leaves the adapter and textStickerData unset.
        StickerInfo stickerInfo = ((EditVideoViewModel) this.viewModel$delegate.getValue()).getSelectedSticker();
        if (stickerInfo != null) {
            TextStickerData tempTextSticker = stickerInfo.getTextInfo();
            if (tempTextSticker != null) {
                this.textStickerData = tempTextSticker;
                RecyclerPagerBinding binding = (RecyclerPagerBinding) this.binding;
                Intrinsics.checkNotNull(binding);
                // Label and bar start at initialBorderWidth; updateColorSelection below replaces
                // them when the sticker already has a border color found in the list.
                binding.innerBinding.progressText.setText(String.valueOf(this.initialBorderWidth));
                RecyclerPagerBinding binding2 = (RecyclerPagerBinding) this.binding;
                Intrinsics.checkNotNull(binding2);
                binding2.innerBinding.seekBar.setMax(100);
                RecyclerPagerBinding binding3 = (RecyclerPagerBinding) this.binding;
                Intrinsics.checkNotNull(binding3);
                binding3.innerBinding.seekBar.setProgress(this.initialBorderWidth);
                BorderColorSelectedAction borderColorSelectedAction = new BorderColorSelectedAction(this);
                this.pickerColorAdapter = new PickerAdapter(borderColorSelectedAction);
                RecyclerPagerBinding binding4 = (RecyclerPagerBinding) this.binding;
                Intrinsics.checkNotNull(binding4);
                RecyclerView recyclerView = binding4.recyclerView;
                Context context = this.requireContext();
                recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                PickerAdapter adapter = this.pickerColorAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapterPickerColor");
                    throw null;
                }
                recyclerView.setAdapter(adapter);
                recyclerView.setHasFixedSize(true);
                PickerAdapter colorAdapter = this.pickerColorAdapter;
                if (colorAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapterPickerColor");
                    throw null;
                }
                Context contextforTake = this.requireContext();
                // The asset colors become the list, and addNoColorItem runs after setItems, so the
                // search in updateColorSelection sees the full list.
                ArrayList<TextPickerColor> patternColors = colorAdapter.loadColorsFromAsset(contextforTake);
                colorAdapter.setItems(patternColors);
                PickerAdapter takeAdapter = this.pickerColorAdapter;
                if (takeAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapterPickerColor");
                    throw null;
                }
                takeAdapter.addNoColorItem();
                // Runs last because it reads both textStickerData and the adapter items.
                this.updateColorSelection();
            }
        }
    }

    /**
     * Maps the sticker back onto the UI. Stroke width 0 selects index 0 and hides the seek panel.
     * Otherwise the first item whose getTo equals the border color is selected, and the bar shows
     * the width divided back by 0.3.
     */
    public final void updateColorSelection() {
        TextStickerData textStickerData = this.textStickerData;
        if (textStickerData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textStickerData");
            throw null;
        } else {
            // Exact float comparison: only a width of exactly 0, as written by a no-border pick or
            // by progress 0, counts as no border.
            boolean noBorder = textStickerData.getStrokeWidth() == (float) 0;
            if (!noBorder) {
                PickerAdapter adapter = this.pickerColorAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapterPickerColor");
                    throw null;
                }

                Object found = null;
                Iterator iterator = adapter.items.iterator();

                while(iterator.hasNext()) {
                    Object item = iterator.next();
                    TextPickerColor color = (TextPickerColor) item;
                    TextStickerData current = this.textStickerData;
                    if (current == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("textStickerData");
                        throw null;
                    }
                    // areEqual is null-safe, so a null border color compares without throwing and
                    // matches only an item whose getTo is also null.
                    if (Intrinsics.areEqual(current.getBorderColor(), color.getTo())) {
                        found = item;
                        break;
                    }
                }

                TextPickerColor colorAdded = (TextPickerColor) found;
                PickerAdapter currentAdapter = this.pickerColorAdapter;
                if (currentAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapterPickerColor");
                    throw null;
                }

                // The index is stored before the check. indexOf gives -1 when colorAdded is not
                // among the items, and that case falls back to index 0 with the panel hidden.
                if ((selectedColorIndex = currentAdapter.items.indexOf(colorAdded)) == -1) {
                    selectedColorIndex = 0;

                    RecyclerPagerBinding binding = (RecyclerPagerBinding) this.binding;
                    Intrinsics.checkNotNull(binding);
                    binding.innerBinding.root.setVisibility(View.INVISIBLE);

                } else {

                    RecyclerPagerBinding binding = (RecyclerPagerBinding) this.binding;
                    Intrinsics.checkNotNull(binding);
                    TextView progressText = binding.innerBinding.progressText;
                    TextStickerData current = this.textStickerData;
                    if (current == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("textStickerData");
                        throw null;
                    }
                    // Inverse of the listener's scale: width 1.5 gives 1.5 / 3 * 10 = 5, truncated
                    // to an int.
                    progressText.setText(String.valueOf((int)((current.getStrokeWidth() / (float)3) * (float)10)));

                    RecyclerPagerBinding seekBinding = (RecyclerPagerBinding) this.binding;
                    Intrinsics.checkNotNull(seekBinding);
                    ProgressBar seekBar = seekBinding.innerBinding.seekBar;
                    TextStickerData stickerData = this.textStickerData;
                    if (stickerData == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("textStickerData");
                        throw null;
                    }

                    seekBar.setProgress((int)((stickerData.getStrokeWidth() / (float)3) * (float)10));
                }
            } else {
                selectedColorIndex = 0;
                RecyclerPagerBinding binding = (RecyclerPagerBinding) this.binding;
                Intrinsics.checkNotNull(binding);
                binding.innerBinding.root.setVisibility(View.INVISIBLE);
            }

            PickerAdapter adapter = this.pickerColorAdapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapterPickerColor");
                throw null;
            }

            // Both branches end here, so the list highlights and scrolls to whatever
            // selectedColorIndex now holds.
            adapter.setSelectedPosition(selectedColorIndex);
            RecyclerPagerBinding binding = (RecyclerPagerBinding) this.binding;
            Intrinsics.checkNotNull(binding);
            binding.recyclerView.scrollToPosition(selectedColorIndex);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public final void onUpdate(UpdateEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Sticky delivery can arrive right after onAttach, before initView sets these fields, so
        // the event is dropped in that case.
        if (this.textStickerData == null || this.pickerColorAdapter == null) {
            return;
        }
        // The event posted below also reaches this subscriber; its needUpdate false makes that
        // nested call do nothing, so the chain stops.
        if ((event.needUpdate)) {
            updateColorSelection();
            // Posting needUpdate false lets other UpdateEvent subscribers receive it without redoing
            // their sync.
            EventBus.getDefault().post(new UpdateEvent(false));
        }
    }
    /**
     * Static accessor used by BorderColorSelectedAction and the seek listener; getValue creates
     * the view model on first use.
     */
    public static final EditVideoViewModel getViewModel(TextBorderFragment textBorderFragment) {
        return (EditVideoViewModel) textBorderFragment.viewModel$delegate.getValue();
    }

}
