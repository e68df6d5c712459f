package app.frame2;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.media.EffectDownloader;

import app.enums.DownloadState;

import app.frame.SelectFrameSuspend;

import com.dorvetor.videoslideshow.videomaker.model.FrameItem;
import com.dorvetor.videoslideshow.videomaker.viewmodel.EditVideoViewModel;

import df.Dispatchers;
import df.AppCoroutineUtils;

import c0.ColorUtils;

import app.extension.ContextExKt;
import app.extension.RunOnIoAction;
import app.extension.RunOnIoSuspend;

import k3.Intrinsics;

import he.Unit;

import se.Function2;

import te.Lambda;

/**
 * Click handler for frame items. What happens depends on the item's download state, and every path
 * ends by scrolling to the clicked position.
 */
public final class FrameItemClickHandler extends Lambda implements Function2 {
    public final FrameListFragment fragment;

    public FrameItemClickHandler(FrameListFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    /**
     * @param pos  clicked position
     * @param item clicked frame item
     * @return {@link Unit#INSTANCE}
     */
    @Override
    public final Object invoke(Object pos, Object item) {
        int it = ((Number) pos).intValue();
        FrameItem frameItem = (FrameItem) item;
        Intrinsics.checkNotNullParameter(frameItem, "frameItem");
        DownloadState state = frameItem.getStateDownload();
        switch (state) {
            case DOWNLOADING:
                // A tap during a download does nothing, so no second download starts.
                break;
            case ERROR:
            case NOT_DOWNLOAD:
                {
                    FrameListFragment frameListFragment = fragment;
                    // The state is set before the download starts, so the refreshed row shows
                    // progress and further taps fall into the DOWNLOADING case.
                    frameItem.setStateDownload(DownloadState.DOWNLOADING);
                    RecyclerView.Adapter<?> adapter = frameListFragment.frameDetailAdapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("frameDetailAdapter");
                        throw null;
                    }
                    adapter.notifyItemChanged(it);
                    Context context = frameListFragment.getContext();
                    // When detached, no download starts and the item keeps the DOWNLOADING state
                    // set above.
                    if (context != null) {
                        DownloadPermissionHandler onPermissionGranted = new DownloadPermissionHandler(frameListFragment,
                                frameItem, context, it);

                        // Without a network connection the download fails right away
                        if (!ContextExKt.isNetworkAvailable(context)) {
                            // Passing false shows the network error and marks the item ERROR.
                            onPermissionGranted.invoke(Boolean.FALSE);
                            break;
                        }
                        EffectDownloader downloader = new EffectDownloader(context, onPermissionGranted, null);
                        // The download is launched on the IO dispatcher, off the main thread.
                        AppCoroutineUtils.launch(ColorUtils.createScope(Dispatchers.IO), null,
                                new RunOnIoAction(downloader, null), 3);
                    }
                    break;
                }
            // DOWNLOADED and any other state land here.
            default:
                {
                    // Already downloaded: select the frame
                    FrameListFragment frameListFragment2 = fragment;
                    EditVideoViewModel viewModel = frameListFragment2.getViewModel();
                    String categoryId = fragment.getCategoryId();
                    // The selection event is posted before the frame is selected on the IO
                    // dispatcher.
                    viewModel.frameItemEvent.setValue(frameItem);
                    SelectFrameSuspend selectFrame = new SelectFrameSuspend(viewModel, categoryId, frameItem, null);
                    AppCoroutineUtils.launch(AppCoroutineUtils.getViewModelScope(viewModel), Dispatchers.IO,
                            new RunOnIoSuspend(selectFrame, null), 2);
                    break;
                }
        }
        FrameListFragment frameListFragment3 = fragment;
        frameListFragment3.scrollToPosition(it);
        return Unit.INSTANCE;
    }
}
