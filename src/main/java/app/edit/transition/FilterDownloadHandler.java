/*
 * Acts on a Boolean result for one filter row. When it is true, it builds the download URL from
 * the adapter, makes sure the Filter folder exists and starts a download of F_<index>.zip there,
 * with FilterDownloadCallback taking the outcome. When it is false, it shows a network error and
 * refreshes the row at once. Both paths need tool.staticAdapter to be set.
 */
package app.edit.transition;

import android.content.Context;

import app.adapter.FilterAdapter;
import app.extension.ContextExKt;
import app.util.FileUtils;

import com.downloader.request.DownloadRequestBuilder;
import com.downloader.request.DownloadRequest;

import com.dorvetor.videoslideshow.videomaker.app.MyApp;
import com.dorvetor.videoslideshow.videomaker.model.FilterItem;

import java.io.File;

public final class FilterDownloadHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final Context context;
    public final EffectToolFragment tool;
    public final int position;
    public final FilterItem item;

    @Override
    public final Object invoke(Object value) {
        // The value is unboxed, so a null Boolean would throw a NullPointerException here.
        if ((Boolean) value) {
            EffectToolFragment tool = this.tool;
            FilterItem item = this.item;
            int position = this.position;
            FilterAdapter adapter = tool.staticAdapter;
            if (adapter == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("effectStaticAdapter");
                throw null;
            }

            // The adapter supplies the remote address from the filter index, so the adapter must
            // exist before any download starts.
            String baseUrl = adapter.getFilterUrl(item.getIndex());
            StringBuilder pathBuilder = new StringBuilder();
            StringBuilder dirBuilder = new StringBuilder();
            File file = new File(FileUtils.buildPath(MyApp.Companion, null, dirBuilder, "/Filter"));
            if (!file.exists()) {
                file.mkdirs();
            }

            String path = file.getAbsolutePath();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(path, "file.absolutePath");
            // savePath ends with a separator because FilterDownloadCallback appends
            // "F_<index>.zip" to it directly to find the archive.
            String savePath = pathBuilder.append(path).append(File.separator).toString();
            // The same name is rebuilt in FilterDownloadCallback; if either side changes,
            // extraction opens a file that is not there.
            String fileName = "F_" + item.getIndex() + ".zip";
            DownloadRequest request = new DownloadRequestBuilder(baseUrl, savePath, fileName).build();
            // The start, pause and cancel listeners are empty, so only completion and error,
            // handled by FilterDownloadCallback, affect the UI.
            request.setOnStartOrResumeListener(() -> { });
            request.setOnPauseListener(() -> { });
            request.setOnCancelListener(() -> { });
            // Passes savePath and position through, so the callback finds the archive and
            // refreshes this same row.
            request.start(new FilterDownloadCallback(tool, item, savePath, position));
        } else {
            Context context = this.context;
            // Throws if the captured context is null, before any error is shown.
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "context");
            ContextExKt.showNetworkError(context);
            FilterAdapter adapter = this.tool.staticAdapter;
            if (adapter == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("effectStaticAdapter");
                throw null;
            }

            // On a false value the row is refreshed right away, with no download attempted.
            adapter.refreshDownloadState(this.position, this.item.getIndex());
        }
        return kotlin.Unit.INSTANCE;
    }

    public FilterDownloadHandler(Context context, EffectToolFragment tool, int position, FilterItem item) {
        super(1);
        this.context = context;
        this.tool = tool;
        this.position = position;
        this.item = item;
    }
}
