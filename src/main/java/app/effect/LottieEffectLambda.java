/*
 * Callback that, when invoked with true, downloads one Lottie effect file named by the item into
 * the app's internal EffectAnim folder and lets LottieDownloadListener update the adapter. When
 * invoked with false, it shows the network error and rechecks the row. Unlike the filter path, the
 * file is kept as downloaded, with no zip or extraction step.
 */
package app.effect;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.dorvetor.videoslideshow.videomaker.app.MyApp;
import com.dorvetor.videoslideshow.videomaker.model.AnimItem;
import com.dorvetor.videoslideshow.videomaker.util.ApiHelper;

import java.io.File;

import kotlin.jvm.functions.Function1;

import app.adapter.EffectAdapter;
import app.extension.ContextExKt;

import kotlin.Unit;
import com.downloader.request.DownloadRequest;
import com.downloader.request.DownloadRequestBuilder;
import kotlin.jvm.internal.Lambda;

public final class LottieEffectLambda extends Lambda implements Function1 {
    public final FragmentActivity activity;

    public final EffectToolFragment fragment;

    public final int position;

    public final AnimItem item;

    @Override
    public final Object invoke(Object p1) {
        boolean it = (boolean) p1;
        if (it) {
            final AnimItem $item = item;
            final EffectToolFragment $fragment = fragment;
            int $position = position;
            // The item's name serves as both the last URL segment and the saved file name. For
            // example, a name fire.json is fetched from <resource
            // base>videomaker2023/effect_lottie/fire.json and saved as EffectAnim/fire.json.
            String urlDownload = ApiHelper.instance.urlResource() + "videomaker2023/effect_lottie/" + $item.getName();
            StringBuilder pathFile = new StringBuilder();
            // The file is stored under getFilesDir(), the app's internal storage, rather than an
            // external files directory.
            File folder = new File(MyApp.Companion.getInstance().getFilesDir() + "/EffectAnim");
            if (folder.exists()) {} else {
                folder.mkdirs();
            }

            pathFile.append(folder.getAbsolutePath()).append(File.separator);
            String nameFile = $item.getName();
            DownloadRequestBuilder resource = new DownloadRequestBuilder(urlDownload, pathFile.toString(), nameFile);
            DownloadRequest downloader = resource.build();
            downloader.setOnStartOrResumeListener(() -> { });
            downloader.setOnPauseListener(() -> { });
            downloader.setOnCancelListener(() -> { });
            // Only completion and error are handled; the three listeners above do nothing.
            downloader.start(new LottieDownloadListener($item, $fragment, $position));
        } else {
            Context context = activity;
            ContextExKt.showNetworkError(context);
            EffectAdapter effectLottieAdapter = fragment.effectLottieAdapter;
            effectLottieAdapter.checkDownloaded(position);
        }

        return Unit.INSTANCE;
    }

    public  LottieEffectLambda(FragmentActivity activity, EffectToolFragment fragment, int position, AnimItem itemAnim) {
        super(1);
        this.activity = activity;
        this.fragment = fragment;
        this.position = position;
        this.item = itemAnim;
    }
}
