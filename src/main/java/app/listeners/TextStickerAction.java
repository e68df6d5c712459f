/*
 * Callback for the text entry dialog that turns the entered text into a new text sticker. It
 * splits the text into lines, wraps it in TextStickerData, builds a StickerInfo around it, adds
 * that to the image editor's view model and then clears the current sticker. Both strings are
 * checked for null before any sticker is built.
 */
package app.listeners;

import android.view.View;

import com.dorvetor.videoslideshow.videomaker.activity.EditImageActivity;
import com.dorvetor.videoslideshow.videomaker.model.StickerInfo;
import com.dorvetor.videoslideshow.videomaker.model.TextStickerData;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TextStickerAction extends Lambda<Unit> implements Function2<String, String, Unit> {
    public final EditImageActivity activity;

    @Override
    public final Unit invoke(String textObject, String fullTextObject) {
        String text = (String) textObject;
        String fullText = (String) fullTextObject;
        Intrinsics.checkNotNullParameter(text, "inputText");
        Intrinsics.checkNotNullParameter(fullText, "inputTextfull");

        // View.generateViewId is called twice, giving the text data and the sticker two distinct
        // ids.
        int dataId = View.generateViewId();
        EditImageActivity editor = activity;

        Objects.requireNonNull(editor);
        ArrayList lines = new ArrayList<>();
        // Kotlin's split on a newline with limit 0 keeps every part: "a\nb" gives [a, b], and
        // "a\n" gives [a, ""], so a trailing newline adds an empty last line.
        lines.addAll(StringsKt.split(text, new String[]{"\n"}, false, 0));
        TextStickerData stickerData = new TextStickerData(dataId, text, lines);
        int id = View.generateViewId();
        // The text data carries all the content. The remaining arguments are fixed starting
        // values, including a nine-element float array that holds zeros.
        StickerInfo sticker = new StickerInfo(
                id,
                "",
                -1,
                -1,
                new float[9],
                false,
                stickerData,
                0,
                0
        );
        editor.getViewModel().addStickerText(sticker);
        // Clearing right after adding leaves the view model with no current sticker once the new
        // text sticker is in.
        editor.getViewModel().clearCurrentSticker();

        return Unit.INSTANCE;
    }

    public TextStickerAction(EditImageActivity activity) {
        super(2);
        this.activity = activity;
    }
}
