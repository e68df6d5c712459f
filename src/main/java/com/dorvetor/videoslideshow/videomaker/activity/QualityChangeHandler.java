/*
 * Handles the user's choice of export resolution. It stores the choice, clears pending sticker add
 * or remove states, hides two overlay frames and collects the sticker views from the fourth frame.
 * It then estimates the output size and compares it with free storage, and shows a toast when
 * space is short. Otherwise it copies the collage pieces into a FrameCollagePuzzleData, or null
 * when no piece has a labeled path. That value goes to ApplyExportSettings, which fills the export
 * config and starts the ad-then-export flow.
 */
package com.dorvetor.videoslideshow.videomaker.activity;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.StatFs;
import android.view.View;
import android.widget.FrameLayout;

import app.collage.ImagePlacement;
import app.extension.ContextExKt;
import app.extension.ViewUtils;
import app.enums.ExportResolution;
import app.media.MediaFileUtils;
import androidx.core.view.ViewGroupKt;

import com.dorvetor.videoslideshow.videomaker.R;
import com.dorvetor.videoslideshow.videomaker.ui.customview.StickerView;
import com.dorvetor.videoslideshow.videomaker.ui.customview.frame.FrameCollagePuzzleView;
import com.dorvetor.videoslideshow.videomaker.ui.customview.frame.PathData;

import kotlin.Unit;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class QualityChangeHandler extends Lambda<Unit> implements Function1<ExportResolution, Unit> {
    public final EditVideoActivity activity;

    public QualityChangeHandler(EditVideoActivity editVideoActivity) {
        super(1);
        this.activity = editVideoActivity;
    }

    @Override
    public final Unit invoke(ExportResolution obj) {
        ExportResolution exportResolution = (ExportResolution) obj;
        int i10 = EditVideoActivity.DEFAULT_INDEX;
        EditVideoActivity editVideoActivity = this.activity;

        editVideoActivity.getViewModel().getScaleMode().setValue(exportResolution);
        if (editVideoActivity.getViewModel().getStickerToRemove().getValue() != null) {
            editVideoActivity.getViewModel().clearStickerToRemove();
        }
        if (editVideoActivity.getViewModel().getNewlyAddedSticker().getValue() != null) {
            editVideoActivity.getViewModel().clearNewlyAddedSticker();
        }
        FrameLayout frameLayout = editVideoActivity.getBinding().frameThree;
        ViewUtils.hide(frameLayout);
        FrameLayout frameLayout2 = editVideoActivity.getBinding().frameTwo;
        ViewUtils.hide(frameLayout2);
        ArrayList arrayList = new ArrayList();
        FrameLayout frameLayout3 = editVideoActivity.getBinding().frameFour;
        // Only direct children that are StickerView instances are kept, in child order; these
        // later get matched to StickerInfo entries by id.
        Iterator<View> it = ViewGroupKt.iterator(frameLayout3);
        while (it.hasNext()) {
            View view = (View) it.next();
            if (view instanceof StickerView) {
                arrayList.add(view);
            }
        }
        // Rough output size at 10 Mbit/s, compared with the free storage in MB
        float totalDuration = editVideoActivity.getViewModel().getTotalDuration();
        // 10,000,000 bits per second divided by 10^6 and by 8 gives 1.25 MB per unit of duration.
        // A duration of 60000 needs 75000 / 1000 + 10 = 85 MB.
        float f10 = ((float) 10000000) / ((float) Math.pow(10.0f, 6)) / 8.0f;
        MediaFileUtils mediaFileUtils = MediaFileUtils.INSTANCE;
        float f11 = f10 * totalDuration;
        // If StatFs throws, for example when the storage folder is null, this 100000 MB fallback
        // stays and the space check passes.
        float f12 = 100000.0f;
        try {
            File storageDir = MediaFileUtils.storageDir;
            StatFs statFs = new StatFs(storageDir != null ? storageDir.getPath() : null);
            // Available blocks times block size gives free bytes, and dividing by 1,048,576 turns
            // them into MB.
            f12 = 1.0f * ((float) (statFs.getBlockSizeLong() * statFs.getAvailableBlocksLong())) / ((float) 1048576);
        } catch (Exception unused) {
        }
        // The extra 10 MB is a margin on top of the estimate.
        if ((f11 / 1000) + 10 > f12) {
            ContextExKt.showToastRes(editVideoActivity, R.string.memory_not_enough_to_save, 1);
        } else {
            FrameCollagePuzzleView frameCollagePuzzleView = editVideoActivity.getBinding().puzzleView;
            ApplyExportSettings applyExportSettings = new ApplyExportSettings(editVideoActivity, arrayList);

            ArrayList<Matrix> arrayList2 = new ArrayList<>();
            ArrayList<PathData> arrayList3 = new ArrayList<>();
            ArrayList<RectF> arrayList4 = new ArrayList<>();
            int i12 = 0;
            int i13 = 0;
            // Each piece always adds a matrix copy and a bounds rectangle, but a path only when
            // both label and position are set, so the path list can be shorter than the other two.
            for (ImagePlacement imagePlacement : (ArrayList<ImagePlacement>) frameCollagePuzzleView.pieces) {
                String str = imagePlacement.label;
                arrayList2.add(new Matrix(imagePlacement.matrix));
                if (str != null && imagePlacement.position != null) {
                    arrayList3.add(new PathData(imagePlacement.position, str));
                }
                android.graphics.Bitmap bitmap = imagePlacement.bitmap;
                // A missing or recycled bitmap gives a 0 by 0 rectangle, so reading its size
                // cannot fail.
                arrayList4.add(new RectF(0.0f, 0.0f, (float) (bitmap == null || bitmap.isRecycled() ? 0 : bitmap.getWidth()), (float) (bitmap == null || bitmap.isRecycled() ? 0 : bitmap.getHeight())));
                // Width and height come from the first piece whose target value is nonzero.
                if (i12 == 0) {
                    i12 = imagePlacement.targetWidth;
                }
                if (i13 == 0) {
                    i13 = imagePlacement.targetHeight;
                }
            }
            // Pieces without any labeled path give a null layout, so no collage data is saved.
            if (arrayList3.isEmpty()) {
                applyExportSettings.invoke(null);
            } else {
                // The matrices are copies, so later edits in the live puzzle view do not change
                // this snapshot.
                applyExportSettings.invoke(new FrameCollagePuzzleView.FrameCollagePuzzleData(i12, i13, arrayList2, arrayList3, arrayList4));
            }
        }
        return Unit.INSTANCE;
    }
}
