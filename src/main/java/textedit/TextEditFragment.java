/*
 * Edits the text style of the sticker currently selected in the shared EditVideoViewModel:
 * alignment, bold, italic, underline, line height and letter spacing. initViews and
 * refreshSelection both load the selected sticker's TextStickerData into stickerData. initViews
 * wires every control, while refreshSelection only brings the button states back in line through
 * showStickerData. Each control writes straight into stickerData and then asks the view model to
 * reload the preview, so the sticker object is the shared state and the three boolean fields
 * mirror it for toggling. While attached, the fragment listens on EventBus, and on a sticky update
 * event it redraws from the sticker and replaces the event with one that does not ask for an
 * update.
 */
package textedit;

import app.binding.FragmentEditAdjustTextBinding;
import app.listeners.ActionClickListener2;
import app.listeners.EditVideoClickListener;

import app.base.BaseFragment;
import kotlin.jvm.internal.Intrinsics;
import com.dorvetor.videoslideshow.videomaker.model.StickerInfo;
import com.dorvetor.videoslideshow.videomaker.model.TextStickerData;
import com.dorvetor.videoslideshow.videomaker.viewmodel.EditVideoViewModel;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.event.UpdateEvent;
import kotlin.jvm.internal.Reflection;
import androidx.viewbinding.ViewBinding;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;

import org.greenrobot.eventbus.ThreadMode;

/**
 * BaseFragment builds the binding through BindingInflater.INSTANCE; binding is non-null only while
 * the view exists, and each method below asserts that before using it.
 */
public final class TextEditFragment extends BaseFragment<FragmentEditAdjustTextBinding> {
    /**
     * Equals MIDDLE's type code of 0.
     */
    public static final int DEFAULT_ALIGN = 0;
    /**
     * boldSelected, italicSelected and underlineSelected mirror the sticker's style. showStickerData
     * copies them from the sticker.
     */
    public boolean boldSelected;
    public boolean italicSelected;
    /**
     * Set from the selected sticker in initViews and refreshSelection and never set back to null;
     * each use checks it and throws UninitializedPropertyAccessException if it is still null.
     */
    public TextStickerData stickerData;
    public boolean underlineSelected;
    /**
     * Resolved on the first getViewModel call; its suppliers call requireActivity, so that first
     * call must happen while the fragment is attached.
     */
    public final ViewModelLazy viewModel;

    public TextEditFragment() {
        super(BindingInflater.INSTANCE);
        // View model shared with the hosting activity.
        this.viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(EditVideoViewModel.class),
                () -> requireActivity().getViewModelStore(),
                () -> requireActivity().getDefaultViewModelCreationExtras(),
                () -> requireActivity().getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Registering before super.onAttach means EventBus hands any sticky UpdateEvent already
        // posted to onUpdate during this call.
        EventBus.getDefault().register(this);
        super.onAttach(context);
    }

    @Override
    public final void onDetach() {
        // Pairs with the registration in onAttach, so a detached fragment gets no more events.
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }

    @Override
    public final void initViews() {
        // With no selected sticker, or a sticker without text info, the method returns and no
        // listener is set.
        StickerInfo stickerInfo = getViewModel().getSelectedSticker();
        if (stickerInfo != null) {
            TextStickerData textInfo = stickerInfo.getTextInfo();
            if (textInfo != null) {
                this.stickerData = textInfo;
                ViewBinding viewBinding = this.binding;
                Intrinsics.checkNotNull(viewBinding);
                final FragmentEditAdjustTextBinding fragmentEditAdjustTextBinding = (FragmentEditAdjustTextBinding) viewBinding;
                // The three align buttons reach setAlignment through three listener styles: LEFT
                // through LeftAlignClickListener, MIDDLE through a lambda and RIGHT through
                // AlignClickListener.
                fragmentEditAdjustTextBinding.alignLeft.setOnClickListener(new LeftAlignClickListener(this));
                ImageView imageView = fragmentEditAdjustTextBinding.alignMiddle;
                // Selects MIDDLE.
                imageView.setOnClickListener(view -> setAlignment(TextAlignment.MIDDLE));
                ImageView imageView2 = fragmentEditAdjustTextBinding.alignRight;
                // Mode 0 is AlignClickListener's right-align branch.
                AlignClickListener rightClickListener = new AlignClickListener(this, 0);
                imageView2.setOnClickListener(rightClickListener);
                ImageView imageView3 = fragmentEditAdjustTextBinding.textBold;
                // Toggles bold the way ActionClickListener2 toggles italic: the field, style flag 0 on
                // the sticker data and the button's selected state stay in step.
                imageView3.setOnClickListener(view -> {
                    // The compound XOR flips the field and yields the new value: false becomes
                    // true, and true is what reaches the sticker and the button.
                    boolean bold = this.boldSelected ^= true;
                    this.stickerData.setStyleFlag(0, bold);
                    getViewModel().loadPreviewStickerText();
                    fragmentEditAdjustTextBinding.textBold.setSelected(bold);
                });
                ImageView imageView4 = fragmentEditAdjustTextBinding.textItalic;
                // Italic and underline clicks go to shared listener classes, chosen by mode 3 and
                // mode 2.
                ActionClickListener2 actionClickListener2 = new ActionClickListener2(this, 3);
                imageView4.setOnClickListener(actionClickListener2);
                ImageView imageView5 = fragmentEditAdjustTextBinding.textUnderline;
                EditVideoClickListener editVideoClickListener = new EditVideoClickListener(this, 2);
                imageView5.setOnClickListener(editVideoClickListener);
                TextView textView = fragmentEditAdjustTextBinding.tvProgressLineSpace;
                TextStickerData textStickerData = this.stickerData;
                if (textStickerData == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("textStickerData");
                    throw null;
                }
                // Line height is a float shown truncated to an int, so 12.7 shows as 12; the seek
                // bar below gets the same truncated value.
                textView.setText(String.valueOf((int) textStickerData.getLineHeight()));
                ProgressBar progressBar = fragmentEditAdjustTextBinding.seekBarLineSpace;
                TextStickerData textStickerData2 = this.stickerData;
                if (textStickerData2 != null) {
                    progressBar.setProgress((int) textStickerData2.getLineHeight());
                    fragmentEditAdjustTextBinding.seekBarLineSpace.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        @Override
                        public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
                            // Only user drags write back; programmatic setProgress calls report
                            // fromUser false and leave the sticker alone.
                            if (z) {
                                fragmentEditAdjustTextBinding.tvProgressLineSpace.setText(String.valueOf(i));
                                float f = (float) i;
                                Log.e("hnv2323233", "onProgressChanged: " + f);
                                TextStickerData textStickerData = stickerData;
                                if (textStickerData != null) {
                                    // The int progress becomes the stored line height, so after a
                                    // drag it is always a whole number, such as 15.0.
                                    textStickerData.setLineHeight(f);
                                    getViewModel().loadPreviewStickerText();
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("textStickerData");
                                throw null;
                            }
                        }

                        @Override
                        public final void onStartTrackingTouch(SeekBar seekBar) {
                        }

                        @Override
                        public final void onStopTrackingTouch(SeekBar seekBar) {
                        }
                    });
                    ProgressBar progressBar2 = fragmentEditAdjustTextBinding.seekBarSpaceLetter;
                    TextStickerData textStickerData3 = this.stickerData;
                    if (textStickerData3 != null) {
                        // Spacing is truncated to an int for both the bar and its label, as line
                        // height is.
                        progressBar2.setProgress((int) textStickerData3.getSpacing());
                        TextView textView2 = fragmentEditAdjustTextBinding.tvProgressSpaceLetter;
                        TextStickerData textStickerData4 = this.stickerData;
                        if (textStickerData4 != null) {
                            textView2.setText(String.valueOf((int) textStickerData4.getSpacing()));
                            fragmentEditAdjustTextBinding.seekBarSpaceLetter.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                                @Override
                                public final void onProgressChanged(SeekBar seekBar, int i, boolean z) {
                                    if (z) {
                                        fragmentEditAdjustTextBinding.tvProgressSpaceLetter.setText(String.valueOf(i));
                                        TextStickerData textStickerData = stickerData;
                                        if (textStickerData != null) {
                                            // The raw int progress is stored as the spacing, so a
                                            // drag to 8 stores 8.
                                            textStickerData.setSpacing(i);
                                            getViewModel().loadPreviewStickerText();
                                            return;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("textStickerData");
                                        throw null;
                                    }
                                }

                                @Override
                                public final void onStartTrackingTouch(SeekBar seekBar) {
                                }

                                @Override
                                public final void onStopTrackingTouch(SeekBar seekBar) {
                                }
                            });
                            // Normal exit; the throws below are reached only if stickerData is
                            // null.
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("textStickerData");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("textStickerData");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("textStickerData");
                throw null;
            }
        }
    }

    @Override
    public final void refreshSelection() {
        // Uses the same guards as initViews but does not rewire listeners; it only reloads
        // stickerData and refreshes the buttons.
        StickerInfo stickerInfo = getViewModel().getSelectedSticker();
        if (stickerInfo != null) {
            TextStickerData textInfo = stickerInfo.getTextInfo();
            if (textInfo != null) {
                this.stickerData = textInfo;
                ViewBinding viewBinding = this.binding;
                Intrinsics.checkNotNull(viewBinding);
                FragmentEditAdjustTextBinding fragmentEditAdjustTextBinding = (FragmentEditAdjustTextBinding) viewBinding;
                // These buttons first show the old flags with MIDDLE selected. showStickerData then
                // overwrites all six from the sticker, so the final state follows the sticker.
                fragmentEditAdjustTextBinding.textBold.setSelected(this.boldSelected);
                fragmentEditAdjustTextBinding.textItalic.setSelected(this.italicSelected);
                fragmentEditAdjustTextBinding.textUnderline.setSelected(this.underlineSelected);
                fragmentEditAdjustTextBinding.alignLeft.setSelected(false);
                fragmentEditAdjustTextBinding.alignMiddle.setSelected(true);
                fragmentEditAdjustTextBinding.alignRight.setSelected(false);
                showStickerData();
            }
        }
    }

    /**
     * Logs the sticker's alignment code and style flags, then selects the align button matching
     * the code (1 left, 0 middle, 2 right, the TextAlignment types). A code outside 0 to 2 leaves
     * all three unselected. It then copies bold, italic and underline into the fields and shows
     * them on the buttons.
     */
    public final void showStickerData() {
        StringBuilder builder = new StringBuilder("initData: ");
        TextStickerData textStickerData = this.stickerData;
        if (textStickerData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textStickerData");
            throw null;
        }
        StringBuilder append = builder.append(textStickerData.getOrdinal()).append(" ____ ");
        TextStickerData textStickerData2 = this.stickerData;
        if (textStickerData2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textStickerData");
            throw null;
        }
        StringBuilder append2 = append.append(textStickerData2.isBold()).append(' ');
        TextStickerData textStickerData3 = this.stickerData;
        if (textStickerData3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textStickerData");
            throw null;
        }
        StringBuilder append3 = append2.append(textStickerData3.isItalic()).append(" ___");
        TextStickerData textStickerData4 = this.stickerData;
        if (textStickerData4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textStickerData");
            throw null;
        }
        Log.e("hnv222222", append3.append(textStickerData4.isUnderline()).toString());
        ViewBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        ImageView imageView = ((FragmentEditAdjustTextBinding) viewBinding).alignLeft;
        TextStickerData textStickerData5 = this.stickerData;
        if (textStickerData5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textStickerData");
            throw null;
        }
        imageView.setSelected(textStickerData5.getOrdinal() == 1);
        ViewBinding viewBinding2 = this.binding;
        Intrinsics.checkNotNull(viewBinding2);
        ImageView imageView2 = ((FragmentEditAdjustTextBinding) viewBinding2).alignMiddle;
        TextStickerData textStickerData6 = this.stickerData;
        if (textStickerData6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textStickerData");
            throw null;
        }
        imageView2.setSelected(textStickerData6.getOrdinal() == 0);
        ViewBinding viewBinding3 = this.binding;
        Intrinsics.checkNotNull(viewBinding3);
        ImageView imageView3 = ((FragmentEditAdjustTextBinding) viewBinding3).alignRight;
        TextStickerData textStickerData7 = this.stickerData;
        if (textStickerData7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textStickerData");
            throw null;
        }
        imageView3.setSelected(textStickerData7.getOrdinal() == 2);
        TextStickerData textStickerData8 = this.stickerData;
        if (textStickerData8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textStickerData");
            throw null;
        }
        // Refreshing the fields keeps the next toggle in step with the sticker. For example, if
        // the sticker is bold and the field still says false, a click would otherwise set bold to
        // true again instead of clearing it.
        this.boldSelected = textStickerData8.isBold();
        TextStickerData textStickerData9 = this.stickerData;
        if (textStickerData9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textStickerData");
            throw null;
        }
        this.italicSelected = textStickerData9.isItalic();
        TextStickerData textStickerData10 = this.stickerData;
        if (textStickerData10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textStickerData");
            throw null;
        }
        this.underlineSelected = textStickerData10.isUnderline();
        ViewBinding viewBinding4 = this.binding;
        Intrinsics.checkNotNull(viewBinding4);
        ((FragmentEditAdjustTextBinding) viewBinding4).textBold.setSelected(this.boldSelected);
        ViewBinding viewBinding5 = this.binding;
        Intrinsics.checkNotNull(viewBinding5);
        ((FragmentEditAdjustTextBinding) viewBinding5).textItalic.setSelected(this.italicSelected);
        ViewBinding viewBinding6 = this.binding;
        Intrinsics.checkNotNull(viewBinding6);
        ((FragmentEditAdjustTextBinding) viewBinding6).textUnderline.setSelected(this.underlineSelected);
    }

    /**
     * The first call triggers the lazy view-model lookup.
     */
    public final EditVideoViewModel getViewModel() {
        return (EditVideoViewModel) this.viewModel.getValue();
    }

    /**
     * Exactly one align button ends up selected, and the sticker stores the enum's type code, so
     * RIGHT stores 2 before the preview reloads. The buttons change before the null check, so they
     * update even if the method then throws.
     */
    public final void setAlignment(TextAlignment textAlignment) {
        ViewBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        FragmentEditAdjustTextBinding fragmentEditAdjustTextBinding = (FragmentEditAdjustTextBinding) viewBinding;
        fragmentEditAdjustTextBinding.alignLeft.setSelected(textAlignment == TextAlignment.LEFT);
        fragmentEditAdjustTextBinding.alignMiddle.setSelected(textAlignment == TextAlignment.MIDDLE);
        fragmentEditAdjustTextBinding.alignRight.setSelected(textAlignment == TextAlignment.RIGHT);
        TextStickerData textStickerData = this.stickerData;
        if (textStickerData != null) {
            textStickerData.setOrdinal(textAlignment.getType());
            getViewModel().loadPreviewStickerText();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("textStickerData");
        throw null;
    }

    /**
     * sticky = true also delivers the last posted UpdateEvent when the fragment registers, and
     * MAIN runs the handler on the UI thread, which it needs because it touches views.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public final void onUpdate(UpdateEvent updateEvent) {
        Intrinsics.checkNotNullParameter(updateEvent, "event");
        // postSticky below also delivers the replacement event to current subscribers, including
        // this one, which sees needUpdate false and stops here, so there is no loop.
        if (updateEvent.needUpdate) {
            Log.e("hnv1212", "onUpdate event bus: ");
            showStickerData();
            // Replace the handled event so it is not delivered again.
            EventBus.getDefault().postSticky(new UpdateEvent(false));
        }
    }
}
