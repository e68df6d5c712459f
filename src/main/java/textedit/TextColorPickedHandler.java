/*
 * Click callback for the label color list in EditLabelTextFragment, called with the picked
 * TextPickerColor and its adapter position. It stores the pick's from and to values as strings on
 * the fragment and shows or hides the opacity panel to match. It copies both values into
 * labelParameter and records the position. Then it writes the from color onto the sticker's label
 * color and reloads the preview.
 */
package textedit;

import app.binding.RecyclerPanelBinding;
import app.binding.SeekBinding;
import app.extension.ViewUtils;

import com.dorvetor.videoslideshow.videomaker.model.TextPickerColor;
import com.dorvetor.videoslideshow.videomaker.model.TextStickerData;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import androidx.viewbinding.ViewBinding;

public final class TextColorPickedHandler extends Lambda implements Function2 {
    public final EditLabelTextFragment fragment;

    public TextColorPickedHandler(EditLabelTextFragment editLabelTextFragment) {
        super(2);
        this.fragment = editLabelTextFragment;
    }

    @Override
    public final Object invoke(Object p0A, Object comp)  {

        TextPickerColor textColorPicked = (TextPickerColor) p0A;
        int compUnBox = ((Number) comp).intValue();

        Intrinsics.checkNotNullParameter(textColorPicked, "textPickerColor");

        // A null from is the no-color pick: both strings become null and the panel is hidden, so a
        // null from color is what passes through labelParameter to the sticker.
        if (textColorPicked.getFrom() == null) {
            fragment.selectedColorHex = null;
            fragment.selectedColorAlpha = null;

            ViewBinding seekBinding = fragment.binding;
            Intrinsics.checkNotNull(seekBinding);
            ((RecyclerPanelBinding) seekBinding).panel.root.setVisibility(4);
        } else {
            fragment.selectedColorHex = textColorPicked.getFrom().toString();
            // String.valueOf turns a null to value into the four-letter text null, while from is
            // converted with toString.
            fragment.selectedColorAlpha = String.valueOf(textColorPicked.getTo());
            ViewBinding seekBinding2 = fragment.binding;
            Intrinsics.checkNotNull(seekBinding2);
            SeekBinding seekBinding3 = ((RecyclerPanelBinding) seekBinding2).panel;
            Intrinsics.checkNotNullExpressionValue(seekBinding3, "binding.includeSeekbar");
            // ViewUtils.show reveals the opacity panel again after a no-color pick had hidden it.
            ViewUtils.show(seekBinding3.root);
        }

        fragment.labelParameter.setShapeFromColor(fragment.selectedColorHex);
        fragment.labelParameter.setShapeToColor(fragment.selectedColorAlpha);

        // Keeps the fragment's selected index in step with the click without searching the list
        // again.
        fragment.selectedColorIndex = compUnBox;
        TextStickerData textStickerData = fragment.stickerData;
        if (textStickerData == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textStickerData");
            throw null;
        }
        // Only the from color reaches the sticker; the to value stays on labelParameter.
        textStickerData.setLabelColor(fragment.labelParameter.getShapeFromColor());
        // Reloads so the preview shows the new label color straight away.
        fragment.getViewModel().loadPreviewStickerText();
        return Unit.INSTANCE;
    }
}
