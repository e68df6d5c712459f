/*
 * Renders the edited photo at full resolution and writes it as a JPEG, as a one-argument suspend
 * lambda bound to an EditImageActivity. It loads the image at currentImagePath through Glide and
 * waits for it, then runs it through GPUImage with the activity's chosen filter. The result is
 * drawn onto a new ARGB_8888 bitmap of the same size, mirrored when the preview is flipped, and
 * each placed sticker is drawn on top with its preview matrix scaled up to photo pixels. The
 * finished bitmap is saved under StoragePaths.imageEditDir and handed to SaveResultCallback as a
 * path or an error message; when no image was loaded a failure toast is shown instead, and the
 * activity is finished on every path that returns.
 */
package com.dorvetor.videoslideshow.videomaker.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.core.view.ViewGroupKt;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;
import com.dorvetor.videoslideshow.videomaker.model.StickerInfo;
import com.dorvetor.videoslideshow.videomaker.ui.customview.StickerView;
import com.dorvetor.videoslideshow.videomaker.viewmodel.EditVideoViewModel;

import app.binding.EditorBinding;
import jp.co.cyberagent.android.gpuimage.GPUImage;

import kotlin.ResultKt;
import kotlin.collections.ArraysKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.media.StoragePaths;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

@DebugMetadata(
        c = "com.dorvetor.videoslideshow.videomaker.activity.EditImageActivity$initAction$2$1",
        f = "EditImageActivity.kt",
        l = {},
        m = "invokeSuspend")
public final class SaveImageCoroutine extends SuspendLambda implements Function1<Object, Object> {
    public final EditImageActivity $activity;

    @Override
    public final Object invoke(Object p1) {
        Continuation continuation = (Continuation) p1;
        return new SaveImageCoroutine(this.$activity, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        String currentImagePath = $activity.currentImagePath;
        // Full-size load: DownsampleStrategy.NONE keeps the source dimensions, and disallowing the
        // hardware config gives a software bitmap whose pixels GPUImage and a software Canvas can
        // use.
        FutureTarget<Bitmap> bitmapFuture = Glide.with($activity)
                .asBitmap()
                .load(currentImagePath)
                .apply(new RequestOptions().downsample(DownsampleStrategy.NONE).disallowHardwareConfig())
                .submit();
        Bitmap bitmap;
        try {
            // get() blocks the running thread until Glide finishes the load.
            bitmap = (Bitmap) bitmapFuture.get();
        } catch (Exception e) {
            // Glide's future reports a failed load as a checked exception; the save fails with it.
            throw new RuntimeException(e);
        }
        // result stays null only when no bitmap was loaded, and that case selects the failure
        // toast below.
        Unit result = null;
        Bitmap saveBitmap = null;
        if (bitmap != null) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            saveBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(saveBitmap);
            Matrix scaleMatrix = new Matrix();
            // Ratio from preview pixels to photo pixels, used for the sticker matrices: a
            // 2000-pixel-wide photo shown 500 pixels wide gives 4.
            float scale = (float) bitmap.getWidth() / $activity.previewWidth;

            GPUImage bitmapFilter = new GPUImage(
                    $activity
            );
            bitmapFilter.setImage(bitmap);
            bitmapFilter.setFilter($activity.filterInputParam.getFilter());
            Bitmap bitmapFilter1 = null;
            // A failure while filtering or drawing is only logged; the canvas then stays empty,
            // but stickers are still drawn and the file is still saved.
            try {
                bitmapFilter1 = bitmapFilter.getBitmapWithFilterApplied();
                if (bitmapFilter1 != null) {
                    // scaleMatrix is reused, reset here for the photo and again before each
                    // sticker.
                    scaleMatrix.reset();
                    ViewBinding viewBinding =
                            $activity.binding;
                    Intrinsics.checkNotNull(viewBinding);
                    float rotateY = ((EditorBinding) viewBinding).imageEdit.getRotationY();
                    // A half turn around the Y axis mirrors the image horizontally.
                    if ((int) rotateY / 180 % 2 != 0) {
                        // Worked values: 180 or 540 degrees give an odd quotient and flip around
                        // the centre, while 0, 90 or 360 give an even one and leave the image as
                        // it is.
                        scaleMatrix.postScale(-1f, 1f, (float) bitmap.getWidth() / 2f, (float) bitmap.getHeight() / 2f);
                    }
                    canvas.drawBitmap(bitmapFilter1, scaleMatrix, null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Both the GPUImage copy and the loaded source are released once the filtered image is
            // on the canvas; neither is read after this point.
            bitmapFilter.deleteImage();
            bitmap.recycle();

            EditorBinding editorBinding =
                    (EditorBinding) $activity.binding;
            if (editorBinding != null) {
                FrameLayout frameExtra = editorBinding.stickerContainer;
                if (frameExtra != null) {
                    // Walks the children of the sticker container in layout order, so later
                    // children are drawn over earlier ones; only StickerView children are drawn.
                    Iterator<View> iterator = ViewGroupKt.iterator(frameExtra);
                    while (iterator.hasNext()) {
                        View view = (View) iterator.next();
                        if (view instanceof StickerView) {
                            EditVideoViewModel viewModel =
                                    $activity.getViewModel();
                            Objects.requireNonNull(viewModel);

                            // The candidate list is rebuilt from the view model for each
                            // StickerView child.
                            ArrayList list = new ArrayList();

                            for (Object obj2 : viewModel.getStickerList()) {
                                StickerInfo stickerInfo = (StickerInfo) obj2;
                                // Only stickers with end time -1 are candidates, and a candidate
                                // matches a view by view id.
                                if (stickerInfo.getEndTime() == -1) {
                                    list.add(obj2);
                                }
                            }

                            Iterator stickerIterator = list.iterator();

                            StickerInfo sticker = null;

                            // Finds the first candidate whose id equals the view id; if none
                            // matches, the loop ends with sticker null and this view is skipped.
                            while (true) {
                                if (stickerIterator.hasNext()) {
                                    Object stickerInfo = stickerIterator.next();
                                    StickerInfo stickerInfo1 = (StickerInfo) stickerInfo;
                                    StickerView stickerView = (StickerView) view;
                                    int viewId = stickerView.getId();
                                    if (stickerInfo1.getId() != viewId) {
                                        continue;
                                    }

                                    sticker = (StickerInfo) stickerInfo;
                                }

                                if (sticker != null) {
                                    StickerView stickerView = (StickerView) view;
                                    float[] matrix = stickerView.getMatrixForExport();

                                    // The view's current export matrix is stored on the
                                    // StickerInfo and read back from it to build the drawing
                                    // matrix.
                                    sticker.setSaveMatrix(matrix);
                                    float[] stickerMatrixValue = sticker.getSaveMatrix();
                                    Intrinsics.checkNotNullParameter(stickerMatrixValue, "<this>");
                                    Log.e("HNV123", "drawStickerText: " + ArraysKt.asList(stickerMatrixValue));

                                    scaleMatrix.reset();
                                    Matrix stickerMatrix = new Matrix();

                                    float[] stickerMatrixValue2 = sticker.getSaveMatrix();
                                    stickerMatrix.setValues(stickerMatrixValue2);

                                    scaleMatrix.postConcat(stickerMatrix);

                                    // Sticker matrix first, then the photo scale: with scale 4, a
                                    // sticker translated 100 preview pixels lands 400 pixels in on
                                    // the photo.
                                    scaleMatrix.postScale(scale, scale);

                                    Bitmap bitmapForExport = stickerView.getBitmap();
                                    Intrinsics.checkNotNull(bitmapForExport);

                                    canvas.drawBitmap(bitmapForExport, scaleMatrix, null);
                                }
                                break;
                            }
                        }
                    }
                }
            }
        }

        if (saveBitmap != null) {
            // Each call of the callback gets either the saved path or an error message, with the
            // other argument null.
            SaveResultCallback callback = new SaveResultCallback($activity);

            try {
                StoragePaths paths = StoragePaths.INSTANCE;
                // The target folder is created on demand, and the file name carries the current
                // time in milliseconds; a file already at that name is deleted first.
                File cacheDir = new File(StoragePaths.imageEditDir);
                if (!cacheDir.exists()) {
                    cacheDir.mkdirs();
                }

                File file = new File(cacheDir, "saving_" + System.currentTimeMillis() + ".jpg");

                if (file.exists()) {
                    file.delete();
                }

                StringBuilder message = new StringBuilder("SaveBitmapUtils: ");
                message.append(cacheDir.getAbsolutePath());
                message.append(" ----- ");
                message.append(" file = ");
                message.append(file.getAbsolutePath());
                Log.e("HNV123", message.toString());

                FileOutputStream fos = new FileOutputStream(file);
                // JPEG at quality 95, which drops the alpha channel of the ARGB_8888 canvas.
                saveBitmap.compress(Bitmap.CompressFormat.JPEG, 95, fos);
                fos.flush();
                fos.close();

                callback.invoke(file.getAbsolutePath(), null);
            } catch (Exception e) {
                e.printStackTrace();
                callback.invoke(null, e.getMessage());
            } finally {
                // The saved bitmap is released in finally, after the callback has run, whether
                // writing succeeded or not.
                saveBitmap.recycle();
            }

            result = Unit.INSTANCE;
        }

        // Reached only when Glide returned no bitmap.
        if (result == null) {
            Context context = $activity;
            Toast.makeText(context, context.getString(com.dorvetor.videoslideshow.videomaker.R.string.msg_photo_save_fail), 0).show();
        }

        // Finishes on both outcomes; after a save the callback has already set the result and
        // called finish as well.
        $activity.finish();
        return Unit.INSTANCE;
    }

    public SaveImageCoroutine(EditImageActivity activity, Continuation continuation) {
        super(1, (Continuation) continuation);
        this.$activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new SaveImageCoroutine($activity, (Continuation) completion);
    }
}
