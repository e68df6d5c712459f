package app.edit.transition;

import android.graphics.Bitmap;

import androidx.lifecycle.Observer;

import com.dorvetor.videoslideshow.videomaker.model.StickerInfo;

import kotlin.Pair;

/**
 * Reloads the text tool's sticker list when a sticker's bitmap has been rendered (a sticker was
 * added).
 */
public final class StickerBitmapObserver implements Observer<Pair<StickerInfo, Bitmap>> {
    public final TextToolFragment tool;

    public StickerBitmapObserver(TextToolFragment tool) {
        this.tool = tool;
    }

    @Override
    public void onChanged(Pair<StickerInfo, Bitmap> result) {
        this.tool.updateStickerList();
    }
}
