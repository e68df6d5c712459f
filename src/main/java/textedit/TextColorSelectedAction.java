/*
 * Handles a pick in TextColorFragment's color list. The picked color's getTo becomes the sticker's
 * text color as a string, the shared view model reloads the preview, and the position is stored as
 * the fragment's selected index. Because updateColorSelection matches getTextColor against each
 * item's getTo, the same item is found again later.
 */
package textedit;

import kotlin.jvm.internal.Intrinsics;
import com.dorvetor.videoslideshow.videomaker.model.TextPickerColor;
import com.dorvetor.videoslideshow.videomaker.model.TextStickerData;
import com.dorvetor.videoslideshow.videomaker.viewmodel.EditVideoViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class TextColorSelectedAction extends Lambda implements Function2 {
    public final TextColorFragment owner;

    public TextColorSelectedAction(TextColorFragment owner) {
        super(2);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // p0 must be a TextPickerColor and p1 a Number; textStickerData must already be set by
        // initView.
        TextPickerColor textColor = (TextPickerColor)p0;
        int position = ((Number) p1).intValue();
        Intrinsics.checkNotNullParameter(textColor, "textColor");
        TextStickerData textStickerData = this.owner.textStickerData;
        if (textStickerData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textStickerData");
            throw null;
        }

        textStickerData.setTextColor(String.valueOf(textColor.getTo()));
        TextColorFragment fragment = this.owner;
        ((EditVideoViewModel) fragment.viewModel$delegate.getValue()).loadPreviewStickerText();
        fragment.selectedColorIndex = position;
        return Unit.INSTANCE;
    }
}
