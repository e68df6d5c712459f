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
 * passed to k3.f_2.h.
 */
public final class TextStickerHandler extends te.h_2 implements se.p_2 {
    public final TextToolFragment tool;

    @Override
    public final Object k(Object first, Object second) {
        String inputText = (String) first;
        String secondText = (String) second;
        k3.f_2.h(inputText, "inputText");
        k3.f_2.h(secondText, "<anonymous parameter 1>");
        TextToolFragment tool = this.tool;
        // The current total duration is read here and passed as the fourth StickerInfo argument.
        int startTime = tool.getViewModel().getTotalDuration();
        // generateViewId gives a fresh id on every call, so two stickers with identical text still
        // get distinct ids.
        int stickerId = View.generateViewId();
        ArrayList listName = new ArrayList();
        listName.addAll(bf.r_2.m0(inputText, new String[]{"\n"}));
        TextStickerData textStickerData = new TextStickerData(stickerId, inputText, listName);
        int id = View.generateViewId();
        String group = "";
        int index = 0;
        int slideId = startTime;
        StickerInfo stickerInfo = new StickerInfo(id, group, index, slideId, textStickerData, 400);
        tool.getViewModel().addStickerText(stickerInfo);
        tool.getViewModel().clearCurrentSticker();
        RecyclerView recyclerView = ((FragmentToolTextBinding) tool.binding).recyclerView;
        BaseListAdapter stickerAdapter = tool.stickerAdapter;
        // If stickerAdapter was never assigned, this path ends in a throw before j0 runs.
        if (stickerAdapter == null) {
            k3.f_2.n("stickerAdapter");
            throw null;
        }
        recyclerView.j0(stickerAdapter.items.size());
        return he.k_2.a;
    }

    public TextStickerHandler(TextToolFragment tool) {
        super(2);
        this.tool = tool;
    }
}
