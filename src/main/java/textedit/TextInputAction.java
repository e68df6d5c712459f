/*
 * Applies typed text to the selected text sticker for EditTextFragment. It stores the text, splits
 * it into lines, reloads the preview and then clears the current sticker in the view model. Both
 * arguments must be non-null strings; only the first is written to the sticker.
 */
package textedit;

import com.dorvetor.videoslideshow.videomaker.model.StickerInfo;
import com.dorvetor.videoslideshow.videomaker.model.TextStickerData;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import kotlin.Unit;

import java.util.ArrayList;

public final class TextInputAction extends Lambda implements Function2 {
    public final EditTextFragment owner;

    public TextInputAction(EditTextFragment owner) {
        super(2);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        String inputText = (String)p0;
        String inputTextfull = (String)p1;
        Intrinsics.checkNotNullParameter(inputText, "inputText");
        Intrinsics.checkNotNullParameter(inputTextfull, "inputTextfull");

        EditTextFragment fragment = this.owner;
        StickerInfo stickerInfo = fragment.getViewModel().getSelectedSticker();
        TextStickerData textData = stickerInfo != null ? stickerInfo.getTextInfo() : null;

        // Cập nhật text và danh sách dòng
        if (textData != null) {
            textData.setText(inputText);
        }

        StickerInfo currentSticker = owner.getViewModel().getSelectedSticker();
        TextStickerData updatedTextData = currentSticker != null ? currentSticker.getTextInfo() : null;
        if (updatedTextData != null) {
            ArrayList<String> lines = new ArrayList<>();
            // Chia văn bản thành danh sách dòng
            lines.addAll(StringsKt.split(inputText, new String[]{"\n"}, false, 0));
            updatedTextData.setLines(lines);
        }

        // The preview reload runs before clearCurrentSticker, so it happens while the sticker is
        // still the selected one.
        owner.getViewModel().loadPreviewStickerText();
        owner.getViewModel().clearCurrentSticker();

        return Unit.INSTANCE;
    }
}
