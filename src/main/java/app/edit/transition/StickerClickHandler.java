/*
 * Handles a click on a sticker. Nothing happens while a sticker is pending removal. If mode is not
 * 0 and the sticker's local file is missing, a toast asks for a download instead. Otherwise
 * playback is paused, moved to the start and an AddStickerIconJob is launched on the IO dispatcher
 * in the view model's scope.
 */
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

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class StickerClickHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final PickStickerFragment tool;
    public final int mode;
    public final ListStickerFragment view;

    @Override
    public final Object invoke(Object value) {
        StickerItem item = (StickerItem) value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "it");
        // Any non-null value in stickerToRemove blocks the click entirely.
        if (this.tool.getViewModel().getStickerToRemove().getValue() == null) {
            // Mode 0 skips the file check, so those stickers are added without looking for a local
            // file.
            if (this.mode != 0) {
                MediaFileUtils mediaFileUtils = MediaFileUtils.INSTANCE;
                if (!MediaFileUtils.fileExists(item.getLocalPath())) {
                    Context context = this.view.getContext();
                    if (context != null) {
                        ContextExKt.showToastRes(context, R.string.please_download, 0);
                    }

                    // Returns early, so nothing is added.
                    return kotlin.Unit.INSTANCE;
                }
            }

            EditVideoViewModel vm = this.tool.getViewModel();
            boolean attachToContainer = this.tool.getAttachToContainer();
            // Pausing and seeking happen on the calling thread before the job is launched.
            vm.pausePlayback();
            vm.seekToStart();
            AddStickerIconJob job = new AddStickerIconJob(attachToContainer, item, vm, null);
            // viewModelScope is cancelled when the view model is cleared, so the job can outlive
            // the fragment but not the view model.
            BuildersKt.launch(ViewModelKt.getViewModelScope(vm), Dispatchers.getIO(), CoroutineStart.DEFAULT, new RunOnIoAction(job, null));
        }
        return kotlin.Unit.INSTANCE;
    }

    public StickerClickHandler(PickStickerFragment tool, int mode, ListStickerFragment view) {
        super(1);
        this.tool = tool;
        this.mode = mode;
        this.view = view;
    }
}
