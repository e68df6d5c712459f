package app.edit.transition;

import android.content.Context;

import app.extension.ContextExKt;
import app.extension.RunOnIoAction;
import app.frame.AddStickerIconJob;
import app.media.MediaFileUtils;

import com.dorvetor.videoslideshow.videomaker.R;
import com.dorvetor.videoslideshow.videomaker.model.StickerItem;
import com.dorvetor.videoslideshow.videomaker.viewmodel.EditVideoViewModel;

import fragment.sticker.ListStickerFragment;

public final class StickerClickHandler extends te.h_2 implements se.l_2 {
    public final PickStickerFragment tool;
    public final int mode;
    public final ListStickerFragment view;

    @Override
    public final Object b(Object value) {
        StickerItem item = (StickerItem) value;
        k3.f_2.h(item, "it");
        // Clicks are ignored entirely while stickerToRemove holds a value.
        if (((EditVideoViewModel) this.tool.viewModel.a()).stickerToRemove.b() == null) {
            // Mode 0 skips the file check. Any other mode needs the file at item.getPath() on
            // disk; otherwise a please_download toast is shown (only when attached) and nothing is
            // added.
            if (this.mode != 0) {
                MediaFileUtils mediaFileUtils = MediaFileUtils.INSTANCE;
                if (!MediaFileUtils.fileExists(item.getPath())) {
                    Context context = this.view.h();
                    if (context != null) {
                        ContextExKt.showToastRes(context, R.string.please_download, 0);
                    }

                    return he.k_2.a;
                }
            }

            EditVideoViewModel vm = (EditVideoViewModel) this.tool.viewModel.a();
            boolean attachToContainer = this.tool.attachToContainer;
            // Playback is paused and moved to the start before AddStickerIconJob is launched.
            vm.pausePlayback();
            vm.seekToStart();
            AddStickerIconJob job = new AddStickerIconJob(attachToContainer, item, vm, null);
            df.z_2.t(df.z_2.s(vm), df.g0_2.b, new RunOnIoAction(job, null), 2);
        }
        return he.k_2.a;
    }

    public StickerClickHandler(PickStickerFragment tool, int mode, ListStickerFragment view) {
        super(1);
        this.tool = tool;
        this.mode = mode;
        this.view = view;
    }
}
