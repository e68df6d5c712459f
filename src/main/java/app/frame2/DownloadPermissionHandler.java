/*
 * Callback that either starts a frame's zip download or reports a failure, depending on the
 * boolean it receives. On true it creates the Frame root folder and a category/id subfolder under
 * it. It then queues the item's zip URL, with medium priority, as <id>.zip in that subfolder and
 * hands completion to a FrameDownloadTask, which unpacks it. On false it shows the network error
 * and marks the item ERROR. The fragment, item, context and adapter position are captured at
 * construction and passed on unchanged.
 */
package app.frame2;

import app.util.FileUtils;

import android.content.Context;

import app.extension.ContextExKt;

import com.dorvetor.videoslideshow.videomaker.app.MyApp;
import com.dorvetor.videoslideshow.videomaker.model.FrameItem;

import app.enums.DownloadState;

import kotlin.Unit;

import com.downloader.OnDownloadListener;
import com.downloader.Priority;
import com.downloader.request.DownloadRequest;
import com.downloader.request.DownloadRequestBuilder;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class DownloadPermissionHandler extends Lambda implements Function1 {
    public final FrameListFragment fragment;

    public final FrameItem frameItem;

    public final Context context;

    public final int position;

    public DownloadPermissionHandler(FrameListFragment fragment, FrameItem frameItem, Context context, int position) {
        super(1);
        this.fragment = fragment;
        this.frameItem = frameItem;
        this.context = context;
        this.position = position;
    }

    /**
     * @param permissionGranted whether the download may start
     * @return {@link Unit#INSTANCE}
     */
    @Override
    public final Object invoke(Object permissionGranted) {
        // The cast unboxes the argument, so it must be a non-null Boolean; FrameItemClickHandler
        // passes FALSE directly when no network is available.
        if ((Boolean) permissionGranted) {
            StringBuilder dirBuilder = new StringBuilder();
            String rootPath = FileUtils.buildPath(MyApp.Companion, null, new StringBuilder(), "/Frame");
            File file = new File(rootPath);
            if (!file.exists()) {
                file.mkdirs();
            }
            String absolutePath = file.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(absolutePath, "file.absolutePath");
            StringBuilder append2 = dirBuilder.append(absolutePath).append('/');
            FrameListFragment frameListFragment = fragment;
            // Example: root /x/Frame, category 3 and item 17 give /x/Frame/3/17, the category/id
            // layout that FrameDownloadTask rebuilds to find the archive.
            String dir = append2.append(frameListFragment.getCategoryId()).append('/').append(frameItem.getId()).toString();
            new File(dir).mkdirs();
            String url = frameItem.getZipFileUrl();

            String fileName = frameItem.getId() + ".zip";
            DownloadRequest request = new DownloadRequestBuilder(url, dir, fileName).setPriority(Priority.MEDIUM).build();

            // The start/resume and pause callbacks are empty, so only completion and error in
            // FrameDownloadTask change the item's state.
            request.setOnStartOrResumeListener(() -> { });
            request.setOnPauseListener(() -> { });

            // The task unzips the archive once the download completes
            OnDownloadListener task = new FrameDownloadTask(fragment, frameItem, position, context);

            request.start(task);

        } else {
            Context context = this.context;
            Intrinsics.checkNotNullExpressionValue(context, "context");
            ContextExKt.showNetworkError(context);
            // The item leaves its DOWNLOADING state here, so a later click on it starts the
            // download again.
            FrameListFragment.updateFrameItem(fragment, frameItem, position, DownloadState.ERROR);
        }
        return Unit.INSTANCE;
    }
}
