/*
 * Edits the fill color and opacity of the selected text sticker. A horizontal list picks the color
 * through TextColorSelectedAction, and a 0–80 seek bar sets opacity as (progress + 20) / 100. Both
 * write into the TextStickerData taken from the activity-scoped EditVideoViewModel and then reload
 * the preview. updateColorSelection maps the sticker's color and opacity back onto the list and
 * the bar. It runs at the end of initView and on each sticky UpdateEvent with needUpdate true
 * received between onAttach and onDetach.
 */
package textedit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.PickerAdapter;
import app.binding.GridPanelBinding;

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

import org.greenrobot.eventbus.ThreadMode;
import kotlin.jvm.internal.Reflection;

public final class TextColorFragment extends BaseFragment<GridPanelBinding> {
    /**
     * Created in initView; until then each read throws.
     */
    public PickerAdapter pickerColorAdapter;
    /**
     * Position last matched or picked. It starts at 0 and is left unchanged when
     * updateColorSelection finds no match.
     */
    public int selectedColorIndex;
    /**
     * All three suppliers use requireActivity, so this is the activity's EditVideoViewModel,
     * shared with other users of that store and created on the first getValue.
     */
    public final ViewModelLazy viewModel$delegate = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(EditVideoViewModel.class), new TextColorViewModelStoreProvider(this), new TextColorActivityStoreProvider(this), new TextColorViewModelFactoryProvider(this));
    /**
     * Set from the selected sticker's getTextInfo in initView; the seek listener and
     * TextColorSelectedAction write into it directly.
     */
    public TextStickerData textStickerData;

    public TextColorFragment() {
        super(TextColorBindingInflater.INSTANCE);
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Registering a sticky subscriber delivers the last sticky UpdateEvent right away.
        EventBus.getDefault().register(this);
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        // Pairs with onAttach's register, so a detached fragment stops receiving onUpdate.
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }

    @Override
    public void setupListeners() {
        GridPanelBinding binding = (GridPanelBinding) this.binding;
        Intrinsics.checkNotNull(binding);
        binding.panel.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            @SuppressLint("SetTextI18n")
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                GridPanelBinding binding = (GridPanelBinding) TextColorFragment.this.binding;
                Intrinsics.checkNotNull(binding);
                TextView progressText = binding.panel.progressText;
                String progressLabel = String.valueOf(progress + 20);
                progressText.setText(progressLabel);
                TextStickerData stickerData = textStickerData;
                if (stickerData == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("textStickerData");
                    throw null;
                }
                // Float division keeps fractions: progress 0 gives 0.2, the lowest opacity the bar
                // can set.
                stickerData.setTextOpacity(((float)progress + 20) / (float)100);
                ((EditVideoViewModel) viewModel$delegate.getValue()).loadPreviewStickerText();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    @Override
    public void initView() {
        Log.e("hnv333", "initView: ");
        StickerInfo stickerInfo = ((EditVideoViewModel) viewModel$delegate.getValue()).getSelectedSticker();
        // Nothing is set up unless a selected sticker carries text info.
        if (stickerInfo != null) {
            TextStickerData tempTextSticker = stickerInfo.getTextInfo();
            if (tempTextSticker != null) {
                textStickerData = tempTextSticker;
                GridPanelBinding binding = (GridPanelBinding) this.binding;
                Intrinsics.checkNotNull(binding);
                // Max 80 plus the offset of 20 gives 100 percent. Starting at 80 means full
                // opacity until updateColorSelection reads the sticker's own value.
                binding.panel.seekBar.setMax(80);
                binding = (GridPanelBinding) this.binding;
                Intrinsics.checkNotNull(binding);
                binding.panel.seekBar.setProgress(80);
                TextColorSelectedAction colorSelectedAction = new TextColorSelectedAction(this);
                pickerColorAdapter = new PickerAdapter(colorSelectedAction);
                binding = (GridPanelBinding) this.binding;
                Intrinsics.checkNotNull(binding);
                RecyclerView recyclerView = binding.gridView;
                Context context = requireContext();
                recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                PickerAdapter adapter = pickerColorAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapterPickerColor");
                    throw null;
                }

                recyclerView.setAdapter(adapter);
                recyclerView.setHasFixedSize(true);
                adapter = pickerColorAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapterPickerColor");
                    throw null;
                }
                Context contextForColors = requireContext();
                ArrayList colors = adapter.loadColorsFromAsset(contextForColors);
                // The items are in place before updateColorSelection searches them.
                adapter.setItems(colors);
                updateColorSelection();
            }
        }
    }

    /**
     * Selects the list item whose getTo equals the sticker's text color. It also syncs the
     * opacity label and bar.
     */
    public final void updateColorSelection() {
        TextStickerData textData = textStickerData;
        if (textData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textStickerData");
            throw null;
        }

        // Linear scan for the first item whose getTo equals the text color; areEqual handles nulls
        // on either side.
        int index = 0;
        PickerAdapter adapter = pickerColorAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterPickerColor");
            throw null;
        }

        int size = adapter.items.size();
        for (; index < size; index++) {
            String textColor = textData.getTextColor();
            PickerAdapter currentAdapter = pickerColorAdapter;
            if (currentAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapterPickerColor");
                throw null;
            }

            if (Intrinsics.areEqual(textColor, ((TextPickerColor) currentAdapter.items.get(index)).getTo())) {
                selectedColorIndex = index;
                Log.e("hnv1212", "onUpdate event bus: " + selectedColorIndex);
                break;
            }
        }

        Log.e("hnv1212", "onUpdate event bus2: " + selectedColorIndex);

        // Tính toán độ mờ dựa trên textOpacity
        int opacityPercentage = (int) (textData.getTextOpacity() * 100);
        // Opacity is scaled to a percent, truncated, then shifted by the bar's offset of 20:
        // opacity 1.00 gives 100, then 80, the bar's maximum.
        int seekBarProgress = opacityPercentage - 20; // Ánh xạ 20–100% → 0–80

        // The label and the bar are synced for every index.
        {
            GridPanelBinding binding = (GridPanelBinding) this.binding;
            Intrinsics.checkNotNull(binding);
            TextView progressText = binding.panel.progressText;
            String opacityLabel = String.valueOf(opacityPercentage);
            progressText.setText(opacityLabel);

            binding = (GridPanelBinding) this.binding;
            Intrinsics.checkNotNull(binding);
            ProgressBar seekBar = binding.panel.seekBar;
            // Opacity 0.10 gives 10 - 20 = -10, which ProgressBar clamps to 0, while the label
            // still reads 10.
            seekBar.setProgress(seekBarProgress);
        }

        PickerAdapter selectionAdapter = pickerColorAdapter;
        if (selectionAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterPickerColor");
            throw null;
        }

        // Highlights and scrolls even after a miss, in which case the previous index stays shown.
        selectionAdapter.setSelectedPosition(selectedColorIndex);
            GridPanelBinding gridBinding = (GridPanelBinding) this.binding;
            Intrinsics.checkNotNull(gridBinding);
            gridBinding.gridView.scrollToPosition(selectedColorIndex);

    }

    @Subscribe(
            sticky = true,
            threadMode = ThreadMode.MAIN
    )
    public final void onUpdate(UpdateEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // The event posted below also reaches this subscriber, and its false flag makes that
        // nested call a no-op.
        if (event.needUpdate) {
            updateColorSelection();
            // Posting needUpdate false reaches the other subscribers without another sync.
            EventBus.getDefault().post(new UpdateEvent(false));
        }
    }
}
