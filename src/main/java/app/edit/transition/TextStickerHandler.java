/*
 * Turns typed text into a new text sticker. It splits the text into lines, wraps them in
 * TextStickerData with a fresh view id, wraps that in a StickerInfo with another fresh id, adds it
 * to the view model and clears the current sticker. It then scrolls the sticker list to the
 * position equal to the adapter's item count.
 */
package app.edit.transition;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseListAdapter;
import app.binding.FragmentToolTextBinding;

import com.dorvetor.videoslideshow.videomaker.model.StickerInfo;
import com.dorvetor.videoslideshow.videomaker.model.TextStickerData;

import java.util.ArrayList;

/**
 * Adds a new text sticker built from the typed text. The second string is never used beyond being
 * passed to Intrinsics.checkNotNullParameter.
 */
public final class TextStickerHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final TextToolFragment tool;

    @Override
    public final Object invoke(Object first, Object second) {
        String inputText = (String) first;
        String secondText = (String) second;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inputText, "inputText");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(secondText, "<anonymous parameter 1>");
        TextToolFragment tool = this.tool;
        // The current total duration is passed as the fourth StickerInfo argument below.
        int startTime = tool.getViewModel().getTotalDuration();
        // Two separate ids are generated: this one for the text data and another one for the
        // StickerInfo.
        int stickerId = View.generateViewId();
        ArrayList listName = new ArrayList();
        // A limit of 0 means no limit, so "a\nb\nc" gives ["a", "b", "c"] and text without a
        // newline gives one line.
        listName.addAll(kotlin.text.StringsKt.split(inputText, new String[]{"\n"}, false, 0));
        TextStickerData textStickerData = new TextStickerData(stickerId, inputText, listName);
        int id = View.generateViewId();
        String group = "";
        int index = 0;
        int slideId = startTime;
        // The nine-element float array starts with every value at 0.
        StickerInfo stickerInfo = new StickerInfo(id, group, index, slideId, new float[9], false, textStickerData, 0, 0);
        tool.getViewModel().addStickerText(stickerInfo);
        // The current sticker is cleared only after the new one has been added.
        tool.getViewModel().clearCurrentSticker();
        RecyclerView recyclerView = ((FragmentToolTextBinding) tool.binding).stickerRV;
        BaseListAdapter stickerAdapter = tool.stickerAdapter;
        // If stickerAdapter was never assigned, this path ends in a throw before the scroll runs.
        if (stickerAdapter == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("stickerAdapter");
            throw null;
        }
        // The scroll target is the adapter's item count at this moment.
        recyclerView.smoothScrollToPosition(stickerAdapter.items.size());
        return kotlin.Unit.INSTANCE;
    }

    public TextStickerHandler(TextToolFragment tool) {
        super(2);
        this.tool = tool;
    }
}
