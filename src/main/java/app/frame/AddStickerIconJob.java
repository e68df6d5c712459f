package app.frame;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.dorvetor.videoslideshow.videomaker.app.MyApp;
import com.dorvetor.videoslideshow.videomaker.model.StickerInfo;
import com.dorvetor.videoslideshow.videomaker.model.StickerItem;
import com.dorvetor.videoslideshow.videomaker.viewmodel.EditVideoViewModel;

@me.e_2(c = "com.dorvetor.videoslideshow.videomaker.viewmodel.EditVideoViewModel$addStickerIcon$1",
        f = "EditVideoViewModel.kt",
        l = {},
        m = "invokeSuspend")
public final class AddStickerIconJob extends me.h_2 implements se.l_2 {
    public final boolean resizeThumb;
    public final StickerItem sticker;
    public final EditVideoViewModel viewModel;

    public AddStickerIconJob(boolean resizeThumb,
                             StickerItem sticker,
                             EditVideoViewModel viewModel,
                             ke.d_2<? super AddStickerIconJob> continuation) {
        super(1, (ke.d_2) continuation);
        this.resizeThumb = resizeThumb;
        this.sticker = sticker;
        this.viewModel = viewModel;
    }

    @Override
    public final Object b(Object continuation) {
        // Builds a new job with the same flag, sticker and view model, then runs it at once.
        AddStickerIconJob job = new AddStickerIconJob(resizeThumb, sticker, viewModel, (ke.d_2) continuation);
        he.k_2 unit = he.k_2.a;
        job.p(unit);
        return unit;
    }

    @Override
    public final ke.d_2<he.k_2> n(ke.d_2<?> continuation) {
        return (ke.d_2<he.k_2>) (ke.d_2) new AddStickerIconJob(resizeThumb, sticker, viewModel, (ke.d_2) continuation);
    }

    @Override
    public final Object p(Object obj) {
        le.a_2 coroutineSingletons = le.a_2.COROUTINE_SUSPENDED;

        g0.a_2.g(obj);
        Context context = MyApp.Companion.getContext();
        // Both branches load the same display path. Only the resizeThumb branch adds the 250, 250
        // step.
        Bitmap bitmap = resizeThumb ?
                (Bitmap) ((n3.g_2) com.bumptech.glide.c_2.c(context).f(context).b()
                        .S(sticker.getDisplayPath())
                        .H_2(new n3.i_2().s(250, 250))
                        .V())
                        .get() :
                (Bitmap) ((n3.g_2) com.bumptech.glide.c_2.c(context).f(context).b()
                        .S(sticker.getDisplayPath())
                        .V())
                        .get();

        // the remaining fields keep their defaults
        StickerInfo info = new StickerInfo(View.generateViewId(), sticker.getDisplayPath(), 0,
                resizeThumb ? -1 : viewModel.getTotalDuration(), null, 496);

        // Thumbnail stickers get -1 where full stickers get the total duration. The info is added
        // to the list before its bitmap is posted.
        viewModel.stickerList.add(info);
        viewModel.stickerBitmapResult.k(new he.f_2<>(info, bitmap));
        // Only full stickers are set as stickerToRemove. Thumbnails never are.
        if (!resizeThumb) {
            viewModel.stickerToRemove.setValue(info);
        }
        // Selection moves to the new sticker last, after the list and the bitmap have been
        // updated.
        viewModel.setSelectedStickerId(info.getId());
        return he.k_2.a;
    }
}
