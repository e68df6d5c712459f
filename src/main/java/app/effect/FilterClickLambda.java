/*
 * Callback that, when invoked with true, downloads a filter zip for one list item into the Filter
 * folder and hands the outcome to FilterDownloadListener. When invoked with false, it shows the
 * network error and asks the static adapter to refresh that row's download state. The activity,
 * fragment, row position and item are captured at construction and read only inside invoke.
 */
package app.effect;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.dorvetor.videoslideshow.videomaker.app.MyApp;
import com.dorvetor.videoslideshow.videomaker.model.FilterItem;

import java.io.File;

import kotlin.jvm.functions.Function1;

import app.adapter.FilterAdapter;
import app.extension.ContextExKt;
import app.util.FileUtils;

import kotlin.Unit;
import com.downloader.request.DownloadRequest;
import com.downloader.request.DownloadRequestBuilder;
import kotlin.jvm.internal.Lambda;

public final class FilterClickLambda extends Lambda implements Function1 {
    public final FragmentActivity activity;

    public final EffectToolFragment fragment;

    public final int position;

    public final FilterItem item;

    @Override
    public final Object invoke(Object p1) {
        boolean it = (boolean) p1;
        if (it) {
            EffectToolFragment $fragment = fragment;
            final FilterItem $item = item;
            final int $position = position;
            FilterAdapter effectStaticAdapter = $fragment.effectStaticAdapter;
            // The URL comes from the adapter by the item's index, while the file name is built
            // here as F_<index>.zip; for example, index 3 gives F_3.zip. FilterDownloadListener
            // rebuilds the same name, so the two must stay in step.
            String urlDownload = effectStaticAdapter.getFilterUrl($item.getIndex());
            String nameFileTemp = "F_" + $item.getIndex() + ".zip";
            StringBuilder pathFile = new StringBuilder();
            String nameFileUnzip = FileUtils.buildPath(MyApp.Companion, null, new StringBuilder(), "/Filter");
            File folder = new File(nameFileUnzip);
            if (folder.exists()) {} else {
                folder.mkdirs();
            }

            // The trailing separator matters, because the listener appends the zip name straight
            // onto this string.
            pathFile.append(folder.getAbsolutePath()).append(File.separator);
            DownloadRequestBuilder resource = new DownloadRequestBuilder(urlDownload, pathFile.toString(), nameFileTemp);
            DownloadRequest downloader = resource.build();
            downloader.setOnStartOrResumeListener(() -> { });
            downloader.setOnPauseListener(() -> { });
            downloader.setOnCancelListener(() -> { });
            // The start, pause and cancel listeners above do nothing, so only completion and error
            // are acted on.
            downloader.start(new FilterDownloadListener($fragment, $item, pathFile.toString(), $position));
        } else {
            Context context = activity;
            ContextExKt.showNetworkError(context);
            FilterAdapter effectStaticAdapter = fragment.effectStaticAdapter;
            effectStaticAdapter.refreshDownloadState(position, item.getIndex());
        }

        return Unit.INSTANCE;
    }

    public FilterClickLambda(FragmentActivity activity, EffectToolFragment fragment, int position, FilterItem itemClick) {
        super(1);
        this.activity = activity;
        this.fragment = fragment;
        this.position = position;
        this.item = itemClick;
    }
}
