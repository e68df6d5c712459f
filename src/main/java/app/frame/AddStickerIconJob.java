/*
 * Loads a sticker image, adds a new sticker record to the editing view model, and publishes the
 * bitmap. invoke builds a fresh job bound to the given continuation and runs its body at once.
 * create builds the same copy without running it. The body blocks until Glide delivers the bitmap,
 * adds the record to the shared sticker list under the list's lock, posts the (record, bitmap)
 * pair, and selects the new sticker last. resizeThumb chooses between a 250×250 thumbnail and a
 * full-size image.
 */
package app.frame;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dorvetor.videoslideshow.videomaker.app.MyApp;
import com.dorvetor.videoslideshow.videomaker.model.StickerInfo;
import com.dorvetor.videoslideshow.videomaker.model.StickerItem;
import com.dorvetor.videoslideshow.videomaker.viewmodel.EditVideoViewModel;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.dorvetor.videoslideshow.videomaker.viewmodel.EditVideoViewModel$addStickerIcon$1",
        f = "EditVideoViewModel.kt",
        l = {},
        m = "invokeSuspend")
public final class AddStickerIconJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function1<kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> {
    // True gives a 250 by 250 image with -1 as the record's fourth field. False gives a full-size
    // image with the video's total duration in that field.
    public final boolean resizeThumb;
    public final StickerItem sticker;
    public final EditVideoViewModel viewModel;

    public AddStickerIconJob(boolean resizeThumb,
                             StickerItem sticker,
                             EditVideoViewModel viewModel,
                             kotlin.coroutines.Continuation<? super AddStickerIconJob> continuation) {
        super(1, (kotlin.coroutines.Continuation) continuation);
        this.resizeThumb = resizeThumb;
        this.sticker = sticker;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        // Runs invokeSuspend on a new copy rather than on this instance, so one job object can be
        // reused for several launches.
        AddStickerIconJob job = new AddStickerIconJob(resizeThumb, sticker, viewModel, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new AddStickerIconJob(resizeThumb, sticker, viewModel, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;

        kotlin.ResultKt.throwOnFailure(obj);
        Context context = MyApp.Companion.getContext();
        Bitmap bitmap;
        try {
        // Both branches load the sticker's display path and call get(), which blocks the calling
        // thread until the load ends. Only the thumbnail branch adds override(250, 250) to size
        // the result to 250 by 250 pixels.
        bitmap = resizeThumb ?
                (Bitmap) Glide.with(context).asBitmap()
                        .load(sticker.getDisplayPath())
                        .apply(new RequestOptions().override(250, 250))
                        .submit()
                        .get() :
                (Bitmap) Glide.with(context).asBitmap()
                        .load(sticker.getDisplayPath())
                        .submit()
                        .get();
        } catch (Exception e) {
            // Glide's future reports a failed load as a checked exception; the job fails with it.
            throw new RuntimeException(e);
        }

        // the remaining fields keep their defaults
        StickerInfo info = new StickerInfo(View.generateViewId(), sticker.getDisplayPath(), 0,
                resizeThumb ? -1 : viewModel.getTotalDuration(), new float[9], true, null, 0, 0);

        // The list's own monitor guards the add. The record is listed before the pair is posted,
        // so it is already present when observers receive the bitmap.
        synchronized (viewModel.getStickerList()) {
            viewModel.getStickerList().add(info);
        }
        viewModel.getStickerBitmapResult().postValue(new kotlin.Pair<>(info, bitmap));
        // Only the full-size case also hands the new record to stickerToRemove, and it does so
        // with setValue instead of postValue.
        if (!resizeThumb) {
            viewModel.getStickerToRemove().setValue(info);
        }
        // Selection moves to the new sticker's id only after it has been listed and published.
        viewModel.setSelectedStickerId(info.getId());
        return kotlin.Unit.INSTANCE;
    }
}
