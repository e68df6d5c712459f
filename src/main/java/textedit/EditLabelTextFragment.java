/*
 * A panel for choosing the label color and opacity of the selected text sticker. The view model
 * comes from the host activity's store, so it is shared with the activity. initData takes the
 * selected sticker's text data, fills a horizontal color list from assets plus the no-color item,
 * and syncs the selection through updateSelectedColor. Color picks go to TextColorPickedHandler
 * and seek bar moves write opacity. After either kind of change, the view model reloads the
 * sticker preview. An UpdateEvent flagged needUpdate re-syncs the selection and posts a
 * non-updating event in reply.
 */
package textedit;

import app.adapter.PickerAdapter;
import app.binding.RecyclerPanelBinding;

import android.content.Context;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseFragment;
import app.base.BaseListAdapter;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import kotlin.jvm.internal.Intrinsics;
import com.dorvetor.videoslideshow.videomaker.model.LabelParameter;
import com.dorvetor.videoslideshow.videomaker.model.StickerInfo;
import com.dorvetor.videoslideshow.videomaker.model.TextPickerColor;
import com.dorvetor.videoslideshow.videomaker.model.TextStickerData;
import com.dorvetor.videoslideshow.videomaker.viewmodel.EditVideoViewModel;
import app.event.UpdateEvent;
import kotlin.jvm.internal.Reflection;
import androidx.viewbinding.ViewBinding;

import org.greenrobot.eventbus.ThreadMode;

public final class EditLabelTextFragment extends BaseFragment<RecyclerPanelBinding> {
    /**
     * Created in initData; until then, every method that reads it throws an uninitialized-property
     * exception.
     */
    public PickerAdapter colorAdapter;

    /**
     * Set together with selectedColorHex by TextColorPickedHandler, from the picked item's to
     * value; both become null for a pick whose from is null.
     */
    public String selectedColorAlpha;

    public String selectedColorHex;
    /**
     * Adapter position of the current color; it stays -1 until updateSelectedColor or a pick sets
     * it.
     */
    public int selectedColorIndex = -1;
    /**
     * Lazy, so the shared EditVideoViewModel is looked up only on the first getViewModel call,
     * after the fragment is attached.
     */
    public final ViewModelLazy viewModel;

    /**
     * Holds the picked shape colors; TextColorPickedHandler fills it and copies its from color
     * onto the sticker.
     */
    public LabelParameter labelParameter = new LabelParameter(null, null, 3, null);
    /**
     * Assigned in initData. If no selected sticker has text info, it stays unset, and the seek
     * bar, updateSelectedColor and the pick handler all throw when they read it.
     */
    public TextStickerData stickerData;

    public EditLabelTextFragment() {
        super(LabelTextBindingInflater.INSTANCE);
        // The three getters supply the store, the creation extras and the factory, all taken from
        // the activity.
        ViewModelLazy viewModelLazy = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(EditVideoViewModel.class), new ActivityViewModelStoreGetter(this), new ParentViewModelStoreGetter(this), new DefaultViewModelFactoryGetter(this));
        this.viewModel = viewModelLazy;
    }

    public final EditVideoViewModel getViewModel() {
        return (EditVideoViewModel) this.viewModel.getValue();
    }


    /**
     * Sticky, so a matching event already posted is delivered as soon as onAttach registers. That run
     * needs stickerData, the adapter and the binding to be set already.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public final void onUpdate(UpdateEvent mess) {
        Intrinsics.checkNotNullParameter(mess, "event");
        // Only events flagged needUpdate act here. The reply carries false, so when any subscriber
        // receives it, it does nothing, and this stops an endless loop of updates.
        if (mess.needUpdate) {
            updateSelectedColor();
            EventBus.getDefault().post(new UpdateEvent(false));
        }
    }


    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Registers before super.onAttach, so a sticky event can arrive before the view or
        // initData exists.
        EventBus.getDefault().register(this);
        super.onAttach(context);
    }

    @Override
    public final void onDetach() {
        // Unregisters to balance the register in onAttach. Otherwise the bus keeps delivering to a
        // detached fragment.
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }

    @Override
    public final void initListener() {
        ViewBinding container = this.binding;
        Intrinsics.checkNotNull(container);
        ((RecyclerPanelBinding) container).panel.seekBar.setMax(80);
        ViewBinding container2 = this.binding;
        Intrinsics.checkNotNull(container2);
        ((RecyclerPanelBinding) container2).panel.seekBar.setProgress(100);
        ViewBinding container3 = this.binding;
        Intrinsics.checkNotNull(container3);
        ((RecyclerPanelBinding) container3).panel.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
                ViewBinding viewBinding = EditLabelTextFragment.this.binding;
                Intrinsics.checkNotNull(viewBinding);
                // the seek bar starts at 20 percent opacity
                ((RecyclerPanelBinding) viewBinding).panel.progressText.setText(String.valueOf(i + 20));
                TextStickerData textStickerData = EditLabelTextFragment.this.stickerData;
                if (textStickerData == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("textStickerData");
                    throw null;
                }
                // Example: progress 55 shows 75 and stores 0.75. This also runs when
                // updateSelectedColor calls setProgress, so the stored opacity is rewritten as a
                // whole percent.
                textStickerData.setLabelOpacity((i + 20) / 100.0f);

                // Redraws the preview on every step of a drag, not just when the drag ends.
                EditLabelTextFragment.this.getViewModel().loadPreviewStickerText();
            }

            @Override
            public final void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public final void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

    }

    @Override
    public final void initData() {
        TextStickerData textData;
        StickerInfo selectedSticker = getViewModel().getSelectedSticker();
        // With no selected sticker or no text info, it returns before the adapter is made, so the
        // list stays empty and the seek bar is left unbound.
        if (selectedSticker == null || (textData = selectedSticker.getTextInfo()) == null) {
            return;
        }
        this.stickerData = textData;
        // The adapter passes each picked TextPickerColor and its position to this handler.
        TextColorPickedHandler handler = new TextColorPickedHandler(this);
        this.colorAdapter = new PickerAdapter(handler);
        ViewBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        RecyclerView recyclerView = ((RecyclerPanelBinding) viewBinding).recyclerView;
        // Orientation 0 is horizontal, and the list is not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), 0, false));
        PickerAdapter pickerAdapter = this.colorAdapter;
        if (pickerAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterPickerColor");
            throw null;
        }
        recyclerView.setAdapter(pickerAdapter);
        recyclerView.setHasFixedSize(true);
        PickerAdapter pickerAdapter2 = this.colorAdapter;
        if (pickerAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterPickerColor");
            throw null;
        }
        // The asset colors are set first and the no-color item is added after. updateSelectedColor
        // treats position 0 as needing the opacity panel hidden.
        pickerAdapter2.setItems(pickerAdapter2.loadColorsFromAsset(requireContext()));
        PickerAdapter pickerAdapter3 = this.colorAdapter;
        if (pickerAdapter3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterPickerColor");
            throw null;
        }
        pickerAdapter3.addNoColorItem();

        // Runs after the list is filled, so indexOf searches the full set of items.
        updateSelectedColor();
    }

    /**
     * Finds the sticker's current label color in the list and selects it. On a match, it shows the
     * opacity controls set to the stored opacity; with no match, it falls back to position 0 with
     * the controls hidden.
     */
    public final void updateSelectedColor() {
        TextStickerData textStickerData = this.stickerData;
        if (textStickerData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textStickerData");
            throw null;
        }
        String labelColor = textStickerData.getLabelColor();
        TextStickerData textStickerData2 = this.stickerData;
        if (textStickerData2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textStickerData");
            throw null;
        }
        String labelColor2 = textStickerData2.getLabelColor();
        // Both parts of the search key get the label color, so a match needs an item that equals
        // this pair under TextPickerColor's equality.
        TextPickerColor pickerColor = new TextPickerColor(labelColor, labelColor2);

        BaseListAdapter adapter = this.colorAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterPickerColor");
            throw null;
        }

        // indexOf returns -1 when no item is equal, and that falls back to position 0. Visibility
        // 4 is INVISIBLE, which keeps the panel's space in the layout.
        if ((this.selectedColorIndex = adapter.items.indexOf(pickerColor)) == -1) {
            this.selectedColorIndex = 0;
            ViewBinding container6 = this.binding;
            Intrinsics.checkNotNull(container6);
            ((RecyclerPanelBinding) container6).panel.root.setVisibility(4);
        } else {
            ViewBinding container6 = this.binding;
            Intrinsics.checkNotNull(container6);
            ((RecyclerPanelBinding) container6).panel.root.setVisibility(0);
            ViewBinding container7 = this.binding;
            Intrinsics.checkNotNull(container7);
            TextView textView = ((RecyclerPanelBinding) container7).panel.progressText;
            TextStickerData textStickerData3 = this.stickerData;
            if (textStickerData3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("textStickerData");
                throw null;
            }
            // Example: an opacity of 0.75 shows 75, and the int cast truncates, so 0.759 also
            // shows 75.
            textView.setText(String.valueOf((int) (textStickerData3.getLabelOpacity() * 100)));
            ViewBinding container8 = this.binding;
            Intrinsics.checkNotNull(container8);
            ProgressBar progressBar = ((RecyclerPanelBinding) container8).panel.seekBar;
            TextStickerData textStickerData4 = this.stickerData;
            if (textStickerData4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("textStickerData");
                throw null;
            }
            // Maps percent onto the 0..80 bar by removing the 20 offset: 75 becomes 55.
            progressBar.setProgress(((int) (textStickerData4.getLabelOpacity() * 100)) - 20);
        }

        int i = this.selectedColorIndex;

        // A match at position 0 hides the panel as well, the same as no match.
        if (i == 0) {
            ViewBinding container6 = this.binding;
            Intrinsics.checkNotNull(container6);
            ((RecyclerPanelBinding) container6).panel.root.setVisibility(4);
        }
        StringBuilder a2 = new StringBuilder("setupDataOld laybel: ");
        a2.append(this.selectedColorIndex);
        Log.e("devlog", a2.toString());
        PickerAdapter adapter1 = this.colorAdapter;
        if (adapter1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapterPickerColor");
            throw null;
        }
        // Selection and scroll use the same index, so the chosen color is highlighted and brought
        // into view.
        adapter1.setSelectedPosition(this.selectedColorIndex);
        ViewBinding container10 = this.binding;
        Intrinsics.checkNotNull(container10);
        ((RecyclerPanelBinding) container10).recyclerView.smoothScrollToPosition(this.selectedColorIndex);

    }
}
