/*
 * Click handler for a frame row that chooses between starting a download and selecting the frame,
 * based on the item's download state. A DOWNLOADING item is left alone. An ERROR or NOT_DOWNLOAD
 * item is switched to DOWNLOADING, redrawn, and handed to DownloadPermissionHandler: directly with
 * FALSE when offline, otherwise through an EffectDownloader run on an IO coroutine. Any other
 * state posts the item to the view model and runs SelectFrameSuspend in the view model's scope.
 * Every click ends by scrolling the list to the clicked position.
 */
package app.frame2;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.media.EffectDownloader;

import app.enums.DownloadState;

import app.frame.SelectFrameSuspend;

import com.dorvetor.videoslideshow.videomaker.model.FrameItem;
import com.dorvetor.videoslideshow.videomaker.viewmodel.EditVideoViewModel;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.extension.ContextExKt;
import app.extension.RunOnIoAction;
import app.extension.RunOnIoSuspend;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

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
        // The state is read before any change, so a second click while a download runs falls into
        // the DOWNLOADING case and starts nothing new.
        DownloadState state = frameItem.getStateDownload();
        switch (state) {
            case DOWNLOADING:
                break;
            case ERROR:
            case NOT_DOWNLOAD:
                {
                    FrameListFragment frameListFragment = fragment;
                    // The state is set before the adapter refresh so the redrawn row already shows
                    // DOWNLOADING.
                    frameItem.setStateDownload(DownloadState.DOWNLOADING);
                    RecyclerView.Adapter<?> adapter = frameListFragment.frameDetailAdapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("frameDetailAdapter");
                        throw null;
                    }
                    adapter.notifyItemChanged(it);
                    Context context = frameListFragment.getContext();
                    if (context != null) {
                        DownloadPermissionHandler onPermissionGranted = new DownloadPermissionHandler(frameListFragment,
                                frameItem, context, it);

                        // Without a network connection the download fails right away
                        if (!ContextExKt.isNetworkAvailable(context)) {
                            // Calling with FALSE takes the handler's failure branch, which shows
                            // the network error and sets ERROR, undoing the state change made
                            // above.
                            onPermissionGranted.invoke(Boolean.FALSE);
                            break;
                        }
                        EffectDownloader downloader = new EffectDownloader(context, onPermissionGranted, null);
                        // The downloader runs in an IO-dispatched scope created just for this
                        // call, not tied to the fragment's lifecycle, and it receives the handler
                        // as its callback.
                        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE,
                                CoroutineStart.DEFAULT, new RunOnIoAction(downloader, null));
                    }
                    break;
                }
            default:
                {
                    // Already downloaded: select the frame
                    FrameListFragment frameListFragment2 = fragment;
                    EditVideoViewModel viewModel = frameListFragment2.getViewModel();
                    String categoryId = fragment.getCategoryId();
                    // The item is published to the event before the selection coroutine is
                    // launched, and the coroutine runs in the view model's scope, so it is
                    // cancelled along with the view model.
                    viewModel.getFrameItemEvent().setValue(frameItem);
                    SelectFrameSuspend selectFrame = new SelectFrameSuspend(viewModel, categoryId, frameItem, null);
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(),
                            CoroutineStart.DEFAULT, new RunOnIoSuspend(selectFrame, null));
                    break;
                }
        }
        FrameListFragment frameListFragment3 = fragment;
        frameListFragment3.scrollToPosition(it);
        return Unit.INSTANCE;
    }
}
