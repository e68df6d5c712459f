package app.edit.transition;

import androidx.lifecycle.Observer;

import com.dorvetor.videoslideshow.videomaker.model.StickerInfo;

/**
 * Reloads the text tool's sticker list when a sticker has been removed.
 */
public final class StickerRemovedObserver implements Observer<StickerInfo> {
    public final TextToolFragment tool;

    public StickerRemovedObserver(TextToolFragment tool) {
        this.tool = tool;
    }

    @Override
    public void onChanged(StickerInfo stickerInfo) {
        this.tool.updateStickerList();
    }
}
