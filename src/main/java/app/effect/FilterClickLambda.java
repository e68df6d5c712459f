package app.effect;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.dorvetor.videoslideshow.videomaker.app.MyApp;
import com.dorvetor.videoslideshow.videomaker.model.FilterItem;

import java.io.File;

import se.l_2;

import app.adapter.FilterAdapter;
import app.callback.OnFilterStartListener;
import app.listener.OnFilterPauseListener;
import app.ui.Notices;
import app.util.FileUtils;
import app.util.OnFilterCancelListener;

import he.k_2;
import i4.a_2;
import i4.d_2;
import te.h_2;

/**
 * This follows the Lottie version, but it fetches the filter as a zip into external storage and
 * refreshes by both row position and filter index.
 */
public final class FilterClickLambda extends h_2 implements l_2 {
    public final FragmentActivity activity;

    public final EffectToolFragment fragment;

    public final int position;

    public final FilterItem item;

    @Override
    public final Object b(Object p1) {
        boolean it = (boolean) p1;
        if (it) {
            EffectToolFragment $fragment = fragment;
            final FilterItem $item = item;
            final int $position = position;
            FilterAdapter effectStaticAdapter = $fragment.effectStaticAdapter;
            String urlDownload = effectStaticAdapter.getFilterUrl($item.getIndex());
            // This name must match the one FilterDownloadListener rebuilds: index 7 gives F_7.zip.
            String nameFileTemp = "F_" + $item.getIndex() + ".zip";
            StringBuilder pathFile = new StringBuilder();
            // This is the same path FilterDownloadListener builds, so the zip and the F_<index>
            // folder share one parent.
            String nameFileUnzip = FileUtils.buildExternalPath(MyApp.Companion, null, new StringBuilder(), "/Filter");
            File folder = new File(nameFileUnzip);
            if (folder.exists()) {} else {
                folder.mkdirs();
            }

            pathFile.append(folder.getAbsolutePath()).append(File.separator);
            d_2 resource = new d_2(urlDownload, pathFile.toString(), nameFileTemp);
            a_2 downloader = new a_2(resource);
            downloader.n = OnFilterStartListener.INSTANCE;
            downloader.o = OnFilterPauseListener.INSTANCE;
            downloader.l = OnFilterCancelListener.INSTANCE;
            // The folder path is passed with its trailing separator, and the listener appends the
            // zip name to it.
            downloader.d(new FilterDownloadListener($fragment, $item, pathFile.toString(), $position));
        } else {
            Context context = activity;
            Notices.showDownloadFailed(context);
            FilterAdapter effectStaticAdapter = fragment.effectStaticAdapter;
            effectStaticAdapter.refreshDownloadState(position, item.getIndex());
        }

        return k_2.a;
    }

    public FilterClickLambda(FragmentActivity activity, EffectToolFragment fragment, int position, FilterItem itemClick) {
        super(1);
        this.activity = activity;
        this.fragment = fragment;
        this.position = position;
        this.item = itemClick;
    }
}
