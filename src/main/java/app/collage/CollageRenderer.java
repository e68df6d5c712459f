/*
 * Draws the pieces of a collage puzzle onto a canvas. drawPuzzle walks the puzzle's path entries
 * in order and loads each image through loadBitmap at a requested size. It builds a transform for
 * each piece from the matching display rect and piece matrix, draws the piece and recycles its
 * bitmap. loadBitmap waits on Glide futures until decoding ends, so callers should stay off the UI
 * thread. The drawn-image counter is static and shared by every call.
 */
package app.collage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.PictureDrawable;
import android.net.Uri;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import com.bumptech.glide.Glide;
import com.dorvetor.videoslideshow.videomaker.ui.customview.frame.FrameCollagePuzzleView;
import com.dorvetor.videoslideshow.videomaker.ui.customview.frame.PathData;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;


public final class CollageRenderer {
    /**
     * Static, so every render shares them; drawPuzzle only increments drawnCount and never resets
     * either counter.
     */
    public static int totalCount;
    public static int drawnCount;

    public static final CollageRenderer INSTANCE = new CollageRenderer();

    public static final class CollageState {
        public int cols;
        public int rows;

        /**
         * drawPuzzle returns at once when this is null, drawing nothing.
         */
        public FrameCollagePuzzleView.FrameCollagePuzzleData puzzleData;

        public CollageState() {
            new ArrayList<>();
        }
    }

    /**
     * The caller's matrix is reset and rebuilt for each piece, so whatever it held before is lost.
     * i is the Glide override size, and f is a final uniform scale applied after the piece matrix.
     */
    public final void drawPuzzle(Context context, Canvas canvas, Matrix matrix, int i, float f, CollageState state) throws Exception {
        FrameCollagePuzzleView.FrameCollagePuzzleData data;
        if ((data = state.puzzleData) == null) {
            return;
        }
        Iterable<PathData> iterable = data.pathDataList;
        int index = 0;
        for (Object obj : iterable) {
            int i2 = index + 1;
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            Bitmap bitmap2 = CollageRenderer.INSTANCE.loadBitmap(context, ((PathData) obj).imageUrl, i);
            if (bitmap2 != null) {
                // Each piece is scaled to the width of its display rect, then by its own matrix,
                // then by f. Example: a rect 300 wide and a bitmap 600 wide give 0.5, so with f at
                // 2 and no piece matrix the net scale is 1.
                matrix.reset();
                List listDrawData = data.bitmapSizeDisplayList;
                Intrinsics.checkNotNullParameter(listDrawData, "<this>");
                // An out-of-range index yields null, so when this list or matrixList is shorter
                // than pathDataList, the extra pieces skip that step.
                RectF rectF = (index < 0 || index > CollectionsKt.getLastIndex(listDrawData)) ? null : (RectF) listDrawData.get(index);
                if (rectF != null) {
                    // The ratio comes from width alone and is applied to both axes, which keeps
                    // the aspect ratio.
                    float width = rectF.width() / bitmap2.getWidth();
                    matrix.postScale(width, width);
                }
                List listMatrix = data.matrixList;
                Intrinsics.checkNotNullParameter(listMatrix, "<this>");
                Matrix matrix2 = (index < 0 || index > CollectionsKt.getLastIndex(listMatrix)) ? null : (Matrix) listMatrix.get(index);
                if (matrix2 != null) {
                    matrix.postConcat(matrix2);
                }
                matrix.postScale(f, f);
                canvas.drawBitmap(bitmap2, matrix, null);
                // Bitmaps from the plain paths bypass Glide's memory cache, and the SVG path
                // returns a bitmap created on the spot, so recycling here touches no cached copy.
                bitmap2.recycle();
                // Counts drawn images; the percentage itself is not used further
                int progress = (int) ((float) ++drawnCount / totalCount * 100);
            }
            index = i2;
        }
    }

    public final Bitmap loadBitmap(Context context, String str, int i) throws Exception {
        Intrinsics.checkNotNullParameter(str, "path");
        // There are three paths. Strings outside the asset prefix are loaded as they are, asset
        // files load through a parsed Uri, and asset SVGs decode to a PictureDrawable that is then
        // rasterised.
        if (!StringsKt.startsWith(str, "file:///android_asset/", false)) {
            return (Bitmap) ((FutureTarget) Glide.with(context).asBitmap().load(str).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).dontTransform().override(i)).submit()).get();
        }
        if (!str.endsWith(".svg")) {
            return (Bitmap) ((FutureTarget) Glide.with(context).asBitmap().load(Uri.parse(str)).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).dontTransform().override(i)).submit()).get();
        }
        // Only disk caching is turned off here, so the memory cache may hold the drawable, but the
        // bitmap returned below is created fresh.
        PictureDrawable drawable = (PictureDrawable) ((FutureTarget) Glide.with(context).as(PictureDrawable.class).load(Uri.parse(str)).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).dontTransform().override(i)).submit()).get();
        if (drawable == null) {
            return null;
        }
        // Render the vector picture into a bitmap of its intrinsic size
        Bitmap createBitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        new Canvas(createBitmap).drawPicture(drawable.getPicture());
        return createBitmap;
    }
}
