/*
 * Renders a text sticker to a bitmap and posts it, paired with the sticker, to the editing view
 * model's bitmap cache. It uses the template renderer only when the sticker's text info carries a
 * template, and the plain text renderer otherwise. invoke runs the body at once on a fresh copy,
 * and create only builds it.
 */
package app.frame;

import android.graphics.Bitmap;

import com.dorvetor.videoslideshow.videomaker.model.StickerInfo;
import com.dorvetor.videoslideshow.videomaker.model.TextStickerData;
import com.dorvetor.videoslideshow.videomaker.viewmodel.EditVideoViewModel;

import java.util.Objects;

import app.media.StickerTextRenderer;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.dorvetor.videoslideshow.videomaker.viewmodel.EditVideoViewModel$loadPreviewStickerTextWithTemplate$1", f = "EditVideoViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadStickerTextPreviewJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function1<kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> {
    public final StickerInfo sticker;

    public final EditVideoViewModel viewModel;

    public LoadStickerTextPreviewJob(StickerInfo stickerInfo, EditVideoViewModel editVideoViewModel, kotlin.coroutines.Continuation<? super LoadStickerTextPreviewJob> continuation) {
        super(1, (kotlin.coroutines.Continuation) continuation);
        this.sticker = stickerInfo;
        this.viewModel = editVideoViewModel;
    }

    @Override
    public final Object invoke(kotlin.coroutines.Continuation<? super kotlin.Unit> continuation) {
        LoadStickerTextPreviewJob job = new LoadStickerTextPreviewJob(this.sticker, this.viewModel, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new LoadStickerTextPreviewJob(this.sticker, this.viewModel, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Bitmap stickerText;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        TextStickerData textInfo = this.sticker.getTextInfo();
        // A null text info and a text info without a template both take the plain path. In the
        // null case, createTextBitmap receives null.
        if ((textInfo != null ? textInfo.getTextTemplateInfo() : null) == null) {
            stickerText = StickerTextRenderer.createTextBitmap(this.sticker.getTextInfo());
        } else {
            stickerText = StickerTextRenderer.createStickerText(this.sticker.getTextInfo());
        }
        // Fails with NullPointerException if either renderer returns null, so a null bitmap is
        // never posted.
        Objects.requireNonNull(stickerText);
        // Posts the (sticker, bitmap) pair so it can be sent from whichever thread runs this job.
        this.viewModel.getStickerBitmapCache().postValue(new kotlin.Pair<>(this.sticker, stickerText));
        return kotlin.Unit.INSTANCE;
    }
}
