/*
 * Acts on a Boolean result for one Lottie effect row. When it is true, it downloads the effect by
 * name from the resource host into the app's EffectAnim folder, with LottieDownloadCallback taking
 * the outcome. When it is false, it shows a network error and has the adapter check the row at
 * once. The false path needs tool.lottieAdapter set; the true path reads it only in the callback.
 */
package app.edit.transition;

import android.content.Context;
import com.downloader.request.DownloadRequestBuilder;
import com.downloader.request.DownloadRequest;

import app.adapter.EffectAdapter;
import app.extension.ContextExKt;

import com.dorvetor.videoslideshow.videomaker.app.MyApp;
import com.dorvetor.videoslideshow.videomaker.model.AnimItem;
import com.dorvetor.videoslideshow.videomaker.util.ApiHelper;

import java.io.File;

public final class LottieDownloadHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final Context context;
    public final EffectToolFragment tool;
    public final int position;
    public final AnimItem item;

    @Override
    public final Object invoke(Object value) {
        // Unboxes the value, so a null would throw a NullPointerException.
        if ((Boolean) value) {
            AnimItem item = this.item;
            EffectToolFragment tool = this.tool;
            int position = this.position;
            // The remote path and the local file both use item.getName().
            String baseUrl = ApiHelper.instance.urlResource() + "videomaker2023/effect_lottie/" + item.getName();
            StringBuilder pathBuilder = new StringBuilder();
            // Unlike filters, effects are saved under the internal files dir rather than the
            // external one.
            File file = new File(MyApp.Companion.getInstance().getFilesDir() + "/EffectAnim");
            if (!file.exists()) {
                file.mkdirs();
            }

            String path = file.getAbsolutePath();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(path, "file.absolutePath");
            // The folder path gets a trailing separator to match how the download library joins
            // the folder and the file name.
            String savePath = pathBuilder.append(path).append(File.separator).toString();
            // The file is saved under the item's name without an extension added, so checking a
            // row depends on that same name.
            String fileName = item.getName();
            DownloadRequest request = new DownloadRequestBuilder(baseUrl, savePath, fileName).build();
            request.setOnStartOrResumeListener(() -> { });
            request.setOnPauseListener(() -> { });
            request.setOnCancelListener(() -> { });
            // Passes the row position so the callback updates the row that started the download.
            request.start(new LottieDownloadCallback(item, tool, position));
        } else {
            Context context = this.context;
            // Throws if the captured context is null, before any message is shown.
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "context");
            ContextExKt.showNetworkError(context);
            EffectAdapter adapter = this.tool.lottieAdapter;
            if (adapter == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("effectLottieAdapter");
                throw null;
            }
            // With no download attempted, the adapter checks the row right away.
            adapter.checkDownloaded(this.position);
        }
        return kotlin.Unit.INSTANCE;
    }

    public LottieDownloadHandler(Context context, EffectToolFragment tool, int position, AnimItem item) {
        super(1);
        this.context = context;
        this.tool = tool;
        this.position = position;
        this.item = item;
    }
}
