/*
 * Edits the shadow of the text sticker selected in the activity-scoped EditVideoViewModel.
 * setupPickers reads the sticker's shadow width and offsets, turns them into seek bar units in
 * radius, offsetX and offsetY, and fills the color list. The three seek bars and the color
 * callback write into shadowParameter. applyShadow then scales those values back onto the sticker
 * and asks the view model to reload the preview. A sticky EventBus subscription reruns
 * restoreShadowColor on request. setupPickers must have found a text sticker before any listener
 * or applyShadow runs, because both dereference shadowParameter and textStickerData.
 */
package textedit;

import app.adapter.PickerAdapter;
import app.base.BaseFragment;
import app.binding.FragmentEditTextShadowBinding;
import app.event.UpdateEvent;

import android.content.Context;
import android.util.Log;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvetor.videoslideshow.videomaker.model.ShadowParameter;
import com.dorvetor.videoslideshow.videomaker.model.StickerInfo;
import com.dorvetor.videoslideshow.videomaker.model.TextPickerColor;
import com.dorvetor.videoslideshow.videomaker.model.TextStickerData;
import com.dorvetor.videoslideshow.videomaker.viewmodel.EditVideoViewModel;

import java.util.Iterator;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class ShadowEditFragment extends BaseFragment<FragmentEditTextShadowBinding> {
    /**
     * Working shadow in seek bar units: radius from 0 to 100, x and y from -50 to 50; it stays
     * null until setupPickers finds a selected text sticker.
     */
    public ShadowParameter shadowParameter;
    public TextStickerData textStickerData;
    public PickerAdapter adapterPickerColor;
    /**
     * Defaults for a sticker with no shadow are radius 50 and offsets (0, 25). setupPickers
     * overwrites them from an existing shadow, and ColorPickCallback copies them into
     * shadowParameter when a real color is picked.
     */
    public int radius = 50;
    public int offsetX;
    public int offsetY = 25;
    /**
     * Index of the current pick in the color list; restoreShadowColor falls back to 0 when the
     * sticker's color is not listed.
     */
    public int selectedPosition;

    // View model shared with the hosting activity
    public final ViewModelLazy viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(EditVideoViewModel.class),
            new ViewModelStoreOwnerProvider(this), new ViewModelStoreProvider.ExtrasProvider(this),
            new ViewModelFactoryProvider(this));

    public ShadowEditFragment() {
        super(BindingInflater.ShadowInflater.INSTANCE);
    }

    @Override
    public final void onAttach(Context context) {
        // Registered here; the matching unregister in onDetach must stay paired with it.
        EventBus.getDefault().register(this);
        // Because onUpdate is a sticky subscriber, EventBus delivers the last stored sticky
        // UpdateEvent during this register call.
        super.onAttach(context);
    }

    @Override
    public final void onDetach() {
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }

    @Override
    public final void onViewCreated() {
        final FragmentEditTextShadowBinding fragmentEditTextShadowBinding = (FragmentEditTextShadowBinding) this.binding;
        SeekBar seekBar = fragmentEditTextShadowBinding.includeSeekbar.seekBar;
        // The radius bar uses ShadowSeekListener; the X and Y bars get inline listeners below with
        // the same offset mapping.
        seekBar.setOnSeekBarChangeListener(new ShadowSeekListener(fragmentEditTextShadowBinding, this));
        fragmentEditTextShadowBinding.seekBarX.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override // android.widget.SeekBar.OnSeekBarChangeListener
            public final void onProgressChanged(SeekBar changedSeekBar, int progress, boolean fromUser) {
                // the seek bar runs from 0 to 100, the offset from -50 to 50
                ShadowEditFragment.this.offsetX = progress - 50;
                fragmentEditTextShadowBinding.tvProgressX.setText(String.valueOf(ShadowEditFragment.this.offsetX));
                // fromUser is not checked, so a setProgress call that changes the value also runs
                // this and applies the shadow. For example, progress 70 gives offsetX 20, and
                // applyShadow makes dx 20 * 20 / 50 = 8.
                ShadowEditFragment.this.shadowParameter.setX(ShadowEditFragment.this.offsetX);
                ShadowEditFragment.this.applyShadow();
            }

            @Override // android.widget.SeekBar.OnSeekBarChangeListener
            public final void onStartTrackingTouch(SeekBar changedSeekBar) {
            }

            @Override // android.widget.SeekBar.OnSeekBarChangeListener
            public final void onStopTrackingTouch(SeekBar changedSeekBar) {
            }
        });
        fragmentEditTextShadowBinding.seekBarY.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override // android.widget.SeekBar.OnSeekBarChangeListener
            public final void onProgressChanged(SeekBar changedSeekBar, int progress, boolean fromUser) {
                // Same mapping for Y: progress 25 gives offsetY -25 and a sticker dy of -10.
                ShadowEditFragment.this.offsetY = progress - 50;
                fragmentEditTextShadowBinding.tvProgressY.setText(String.valueOf(ShadowEditFragment.this.offsetY));
                ShadowEditFragment.this.shadowParameter.setY(ShadowEditFragment.this.offsetY);
                ShadowEditFragment.this.applyShadow();
            }

            @Override // android.widget.SeekBar.OnSeekBarChangeListener
            public final void onStartTrackingTouch(SeekBar changedSeekBar) {
            }

            @Override // android.widget.SeekBar.OnSeekBarChangeListener
            public final void onStopTrackingTouch(SeekBar changedSeekBar) {
            }
        });
    }

    @Override
    public final void setupPickers() {
        TextStickerData textInfo;
        // Nothing is set up when no sticker is selected or it has no text info, and
        // shadowParameter then stays null.
        StickerInfo value = ((EditVideoViewModel) this.viewModel.getValue()).getSelectedSticker();
        if (value == null || (textInfo = value.getTextInfo()) == null) {
            return;
        }
        this.textStickerData = textInfo;
        ColorPickCallback colorPickCallback = new ColorPickCallback(this);
        this.adapterPickerColor = new PickerAdapter(colorPickCallback);
        RecyclerView recyclerView = ((FragmentEditTextShadowBinding) this.binding).colorPicker;
        // Orientation 0 makes the color list horizontal and not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), 0, false));
        recyclerView.setAdapter(this.adapterPickerColor);
        recyclerView.setHasFixedSize(true);
        this.adapterPickerColor.setItems(this.adapterPickerColor.loadColorsFromAsset(requireContext()));
        this.adapterPickerColor.addNoColorItem();
        this.shadowParameter = new ShadowParameter(0, 0, 0, null, 15, null);
        boolean noShadow = false;
        // A shadow counts as absent only when dy, dx and width are all exactly 0. applyShadow
        // always adds 0.02 to the width, so after any apply the sticker is never seen as
        // shadowless here again.
        if (this.textStickerData.getShadowDy() == 0.0f) {
            if (this.textStickerData.getShadowDx() == 0.0f) {
                if (this.textStickerData.getShadowWidth() == 0.0f) {
                    noShadow = true;
                }
            }
        }
        if (noShadow) {
            // no shadow yet: hide the controls and select the first item
            ((FragmentEditTextShadowBinding) this.binding).ctlSeekBar.setVisibility(8);
            ((FragmentEditTextShadowBinding) this.binding).includeSeekbar.root.setVisibility(8);
            // Only the adapter's highlight is set; selectedPosition keeps its current value, which
            // is 0 on a new fragment.
            this.adapterPickerColor.setSelectedPosition(0);
        } else {
            // This inverts applyShadow. Width is radius * 0.2 + 0.02, so width * 5 gives back
            // radius + 0.1, which the cast truncates. dx is x * 0.4, so dx * 2.5 gives x back.
            // Example: radius 50 is stored as 10.02 and read back as 50.1, then 50; x 20 is stored
            // as 8 and read back as 20.
            this.radius = (int) (this.textStickerData.getShadowWidth() * 5);
            this.offsetX = Math.round(this.textStickerData.getShadowDx() * 2.5f);
            this.offsetY = Math.round(this.textStickerData.getShadowDy() * 2.5f);
            this.shadowParameter.setRadius(this.radius);
            this.shadowParameter.setX(this.offsetX);
            this.shadowParameter.setY(this.offsetY);
            this.shadowParameter.setColor(this.textStickerData.getShadowColor());
            // Finds the list item for the saved color and sets the radius bar and label from the
            // sticker's width.
            restoreShadowColor();
        }
        FragmentEditTextShadowBinding fragmentEditTextShadowBinding = (FragmentEditTextShadowBinding) this.binding;
        SeekBar seekBar = fragmentEditTextShadowBinding.includeSeekbar.seekBar;
        // The radius bar spans 0 to 100, which applyShadow maps to widths from 0.02 to 20.02.
        seekBar.setMax(100);
        SeekBar seekBar2 = fragmentEditTextShadowBinding.includeSeekbar.seekBar;
        seekBar2.setProgress(this.radius);
        TextView textView = fragmentEditTextShadowBinding.includeSeekbar.progressText;
        textView.setText(String.valueOf(this.radius));
        // Offsets shift by 50 back into bar units; the default y of 25 gives progress 75. Any
        // value change here also fires the listeners registered in onViewCreated.
        fragmentEditTextShadowBinding.seekBarX.setProgress(this.offsetX + 50);
        fragmentEditTextShadowBinding.seekBarY.setProgress(this.offsetY + 50);
        TextView textView2 = fragmentEditTextShadowBinding.tvProgressX;
        textView2.setText(String.valueOf(this.offsetX));
        TextView textView3 = fragmentEditTextShadowBinding.tvProgressY;
        textView3.setText(String.valueOf(this.offsetY));
    }

    /**
     * Writes shadowParameter onto the sticker in sticker units, then asks the view model for a new
     * preview. It needs setupPickers to have set both fields first.
     */
    public final void applyShadow() {
        TextStickerData textStickerData = this.textStickerData;
        ShadowParameter shadowParameter = this.shadowParameter;
        // seek bar values are scaled to the sticker's shadow width and offsets
        textStickerData.setShadowColor(shadowParameter.getColor());
        // Width is radius / 5 + 0.02, and dx and dy are offset * 0.4. For example, radius 50, x
        // -50 and y 25 give width 10.02, dx -20 and dy 10; radius 0 still gives width 0.02.
        textStickerData.setShadowWidth(shadowParameter.getRadius() * 20.0f / 100.0f + 0.02f);
        textStickerData.setShadowDx(shadowParameter.getX() * 20.0f / 50.0f);
        textStickerData.setShadowDy(shadowParameter.getY() * 20.0f / 50.0f);
        ((EditVideoViewModel) this.viewModel.getValue()).loadPreviewStickerText();
    }

    /**
     * The event is delivered on the main thread, so restoreShadowColor can touch the views
     * directly.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public final void onUpdate(UpdateEvent updateEvent) {
        // Only events with needUpdate set act, so the UpdateEvent(false) sent afterwards does
        // not trigger another restore here.
        if (updateEvent.needUpdate) {
            restoreShadowColor();
            // post is not postSticky, so the stored sticky event is not replaced and a later
            // register receives it again.
            EventBus.getDefault().post(new UpdateEvent(false));
        }
    }

    /**
     * Finds the first item whose from equals the sticker's shadow color. Objects.equals lets a
     * null saved color match an item with a null from, which is the kind ColorPickCallback treats
     * as "no color". When nothing matches, obj stays null.
     */
    public final void restoreShadowColor() {
        TextStickerData textStickerData = this.textStickerData;
        Object obj;
        Iterator<?> it = this.adapterPickerColor.items.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            if (Objects.equals(((TextPickerColor) obj).getFrom(), textStickerData.getShadowColor())) {
                break;
            }
        }
        TextPickerColor textPickerColor = (TextPickerColor) obj;
        // indexOf returns the first equal item's index, or -1 when the search found no match.
        this.selectedPosition = this.adapterPickerColor.items.indexOf(textPickerColor);
        // For an unlisted color, the first item is highlighted and both control panels are hidden.
        if (this.selectedPosition == -1) {
            this.selectedPosition = 0;
            ((FragmentEditTextShadowBinding) this.binding).ctlSeekBar.setVisibility(8);
            ((FragmentEditTextShadowBinding) this.binding).includeSeekbar.root.setVisibility(8);
        } else {
            ((FragmentEditTextShadowBinding) this.binding).includeSeekbar.root.setVisibility(0);
            // Only the radius panel is made visible here, and ctlSeekBar keeps whatever visibility
            // it had.
            TextView textView = ((FragmentEditTextShadowBinding) this.binding).includeSeekbar.progressText;
            textView.setText(String.valueOf((int) (textStickerData.getShadowWidth() * 5)));
            SeekBar seekBar = ((FragmentEditTextShadowBinding) this.binding).includeSeekbar.seekBar;
            // This uses the same width * 5 truncation as setupPickers. If the value changes,
            // ShadowSeekListener writes the radius back and reapplies the shadow.
            seekBar.setProgress((int) (textStickerData.getShadowWidth() * 5));
        }
        Log.e("hnv2222", "setupDataOld shadow: " + this.selectedPosition);
        this.adapterPickerColor.setSelectedPosition(this.selectedPosition);
        ((FragmentEditTextShadowBinding) this.binding).colorPicker.smoothScrollToPosition(this.selectedPosition);
    }
}
