package app.frame;

import android.graphics.Bitmap;

import com.dorvetor.videoslideshow.videomaker.model.StickerInfo;
import com.dorvetor.videoslideshow.videomaker.model.TextStickerData;
import com.dorvetor.videoslideshow.videomaker.viewmodel.EditVideoViewModel;

import java.util.Objects;

import app.media.StickerTextRenderer;

@me.e_2(c = "com.dorvetor.videoslideshow.videomaker.viewmodel.EditVideoViewModel$loadPreviewStickerTextWithTemplate$1", f = "EditVideoViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadStickerTextPreviewJob extends me.h_2 implements se.l_2 {
    public final StickerInfo sticker;

    public final EditVideoViewModel viewModel;

    public LoadStickerTextPreviewJob(StickerInfo stickerInfo, EditVideoViewModel editVideoViewModel, ke.d_2<? super LoadStickerTextPreviewJob> continuation) {
        super(1, (ke.d_2) continuation);
        this.sticker = stickerInfo;
        this.viewModel = editVideoViewModel;
    }

    @Override
    public final Object b(Object continuation) {
        LoadStickerTextPreviewJob job = new LoadStickerTextPreviewJob(this.sticker, this.viewModel, (ke.d_2) continuation);
        he.k_2 unit = he.k_2.a;
        job.p(unit);
        return unit;
    }

    @Override
    public final ke.d_2<he.k_2> n(ke.d_2<?> continuation) {
        return (ke.d_2<he.k_2>) (ke.d_2) new LoadStickerTextPreviewJob(this.sticker, this.viewModel, (ke.d_2) continuation);
    }

    @Override
    public final Object p(Object obj) {
        Bitmap stickerText;
        le.a_2 coroutineSingletons = le.a_2.COROUTINE_SUSPENDED;
        g0.a_2.g(obj);
        TextStickerData textInfo = this.sticker.getTextInfo();
        // No text info, or text info without a template, takes the plain text renderer. Only a
        // present template uses createStickerText.
        if ((textInfo != null ? textInfo.getTextTemplateInfo() : null) == null) {
            stickerText = StickerTextRenderer.createTextBitmap(this.sticker.getTextInfo());
        } else {
            stickerText = StickerTextRenderer.createStickerText(this.sticker.getTextInfo());
        }
        // Throws NullPointerException if the renderer returned null, so a null bitmap never
        // reaches stickerBitmapCache.
        Objects.requireNonNull(stickerText);
        this.viewModel.stickerBitmapCache.k(new he.f_2<>(this.sticker, stickerText));
        return he.k_2.a;
    }
}
