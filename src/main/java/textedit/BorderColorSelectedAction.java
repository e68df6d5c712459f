/*
 * Applies a border color picked in TextBorderFragment's color list to that fragment's sticker,
 * then asks the shared view model to redraw the preview. A pick whose getFrom is null clears the
 * border and hides the width panel. Any other pick shows the panel, derives the stroke width from
 * the fragment's current borderWidth and records the position as the selected index.
 */
package textedit;

import android.view.View;

import app.binding.RecyclerPagerBinding;
import kotlin.jvm.internal.Intrinsics;
import com.dorvetor.videoslideshow.videomaker.model.TextPickerColor;
import com.dorvetor.videoslideshow.videomaker.model.TextStickerData;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class BorderColorSelectedAction extends Lambda implements Function2 {
    public final TextBorderFragment owner;

    public BorderColorSelectedAction(TextBorderFragment owner) {
        super(2);
        this.owner = owner;
    }

    /**
     * p0 must be a TextPickerColor and p1 a Number: the picked color and its list position.
     * textStickerData must already be set by initView, or the calls below throw.
     */
    @Override
    public final Object invoke(Object p0, Object p1) {
        TextPickerColor textColor = (TextPickerColor)p0;
        int position = ((Number) p1).intValue();
        Intrinsics.checkNotNullParameter(textColor, "textColor");
        if (textColor.getFrom() == null) {
            TextStickerData textStickerData = this.owner.textStickerData;
            if (textStickerData == null) {
                Intrinsics.throwUninitializedPropertyAccessException("textStickerData");
                throw null;
            }

            // Width 0 is the value updateColorSelection reads as no border, so reopening the panel
            // selects index 0 again.
            textStickerData.setStrokeWidth((float)0);
            TextStickerData textStickerData2 = this.owner.textStickerData;
            if (textStickerData2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("textStickerData");
                throw null;
            }
            textStickerData2.setBorderColor(null);
            TextBorderFragment.getViewModel(this.owner).loadPreviewStickerText();
            RecyclerPagerBinding binding = (RecyclerPagerBinding) this.owner.binding;
            Intrinsics.checkNotNull(binding);
            binding.innerBinding.root.setVisibility(View.INVISIBLE);
        } else {
            RecyclerPagerBinding binding = (RecyclerPagerBinding) this.owner.binding;
            Intrinsics.checkNotNull(binding);
            binding.innerBinding.root.setVisibility(View.VISIBLE);
            TextBorderFragment textBorderFragment = this.owner;
            TextStickerData textStickerData = textBorderFragment.textStickerData;
            if (textStickerData == null) {
                Intrinsics.throwUninitializedPropertyAccessException("textStickerData");
                throw null;
            }

            // Uses the same scale as the seek listener: a borderWidth of 5 gives 5 * 30 / 100 =
            // 1.5.
            textStickerData.setStrokeWidth((float) textBorderFragment.borderWidth * 30 / 100);
            TextStickerData textStickerData2 = this.owner.textStickerData;
            if (textStickerData2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("textStickerData");
                throw null;
            }

            textStickerData2.setBorderColor(textColor.getTo());
            TextBorderFragment.getViewModel(this.owner).loadPreviewStickerText();
            // Only this branch records the position; a no-border pick leaves selectedColorIndex as
            // it was.
            this.owner.selectedColorIndex = position;
        }

        return Unit.INSTANCE;
    }
}
