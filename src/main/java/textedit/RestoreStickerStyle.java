/*
 * A Function0 closed over an EditTextFragment that settles the selected text sticker. If the
 * fragment's keepOpen flag is set, it copies each saved field of the fragment's oldTextStickerData
 * back onto the selected sticker's text info and reloads the preview. Otherwise, it asks the view
 * model to remove the selected sticker. keepOpen is read each time the lambda runs, not when it is
 * built.
 */
package textedit;

import com.dorvetor.videoslideshow.videomaker.model.StickerInfo;
import com.dorvetor.videoslideshow.videomaker.model.TextStickerData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RestoreStickerStyle extends Lambda implements Function0 {
    public final EditTextFragment $fragment;

    public RestoreStickerStyle(EditTextFragment editTextFragment) {
        super(0);
        this.$fragment = editTextFragment;
    }

    // Puts the saved text style back on the selected sticker, or drops the sticker when it is not kept.
    @Override
    public final Object invoke() {
        if (this.$fragment.keepOpen) {


            // If there is no selected sticker or no text info, the copy is skipped, but the
            // preview is still reloaded below.
            StickerInfo selectedSticker = this.$fragment.getViewModel().getSelectedSticker();
            if (selectedSticker != null) {
                TextStickerData textInfo = selectedSticker.getTextInfo();
                if (textInfo != null) {


                    EditTextFragment editTextFragment = this.$fragment;



                    // Fields are written one by one onto the existing text info object, so holders
                    // of that object see the restored values. Any new field on TextStickerData
                    // must also be added to this list, or it will not be restored.
                    textInfo.setText(editTextFragment.oldTextStickerData.getText());
                    textInfo.setTextSize(editTextFragment.oldTextStickerData.getTextSize());
                    textInfo.setTextColor(editTextFragment.oldTextStickerData.getTextColor());
                    textInfo.setFont(editTextFragment.oldTextStickerData.getFont());
                    textInfo.setBorderColor(editTextFragment.oldTextStickerData.getBorderColor());
                    textInfo.setLabelColor(editTextFragment.oldTextStickerData.getLabelColor());
                    textInfo.setStrokeWidth(editTextFragment.oldTextStickerData.getStrokeWidth());
                    textInfo.setTextOpacity(editTextFragment.oldTextStickerData.getTextOpacity());
                    textInfo.setBorderOpacity(editTextFragment.oldTextStickerData.getBorderOpacity());
                    textInfo.setExtractSize(editTextFragment.oldTextStickerData.getExtractSize());
                    textInfo.setLabelOpacity(editTextFragment.oldTextStickerData.getLabelOpacity());
                    textInfo.setShadowDx(editTextFragment.oldTextStickerData.getShadowDx());
                    textInfo.setShadowDy(editTextFragment.oldTextStickerData.getShadowDy());
                    textInfo.setShadowColor(editTextFragment.oldTextStickerData.getShadowColor());
                    textInfo.setShadowWidth(editTextFragment.oldTextStickerData.getShadowWidth());
                    textInfo.setTextStyle(editTextFragment.oldTextStickerData.getTextStyle());
                    textInfo.setIsStrike(editTextFragment.oldTextStickerData.isStrike());
                    textInfo.setIsUnderline(editTextFragment.oldTextStickerData.isUnderline());
                    textInfo.setIsBold(editTextFragment.oldTextStickerData.isBold());
                    textInfo.setIsItalic(editTextFragment.oldTextStickerData.isItalic());
                    textInfo.setSpacing(editTextFragment.oldTextStickerData.getSpacing());
                    textInfo.setLineHeight(editTextFragment.oldTextStickerData.getLineHeight());
                    textInfo.setOrdinal(editTextFragment.oldTextStickerData.getOrdinal());
                    textInfo.setLines(editTextFragment.oldTextStickerData.getLines());
                    textInfo.setTextTemplateInfo(editTextFragment.oldTextStickerData.getTextTemplateInfo());
                }
            }
            // Runs after the copy, so the preview draws the restored style.
            this.$fragment.getViewModel().loadPreviewStickerText();

        } else {
            // Without keepOpen, nothing is restored; the selected sticker is removed instead.
            this.$fragment.getViewModel().removeSelectedSticker();
        }
        return Unit.INSTANCE;
    }
}
