package app.edit.transition;

import android.content.Context;

import app.adapter.EffectAdapter;
import app.extension.ContextExKt;

import com.dorvetor.videoslideshow.videomaker.app.MyApp;
import com.dorvetor.videoslideshow.videomaker.model.AnimItem;
import com.dorvetor.videoslideshow.videomaker.util.ApiHelper;

import java.io.File;

/**
 * Receives a Boolean. True starts downloading the item's Lottie file; false shows a network error
 * and rechecks the item's row.
 */
public final class LottieDownloadHandler extends te.h_2 implements se.l_2 {
    public final Context context;
    public final EffectToolFragment tool;
    public final int position;
    public final AnimItem item;

    @Override
    public final Object b(Object value) {
        if ((Boolean) value) {
            AnimItem item = this.item;
            EffectToolFragment tool = this.tool;
            int position = this.position;
            // The remote path and the local file both use item.getFileName().
            String baseUrl = ApiHelper.INSTANCE.urlResource() + "videomaker2023/effect_lottie/" + item.getFileName();
            StringBuilder pathBuilder = new StringBuilder();
            // Files go to the app's files directory under EffectAnim, which is created on first
            // use.
            File file = new File(MyApp.Companion.getInstance().getFilesDir() + "/EffectAnim");
            if (!file.exists()) {
                file.mkdirs();
            }

            String path = file.getAbsolutePath();
            k3.f_2.g(path, "file.absolutePath");
            // This ends with a separator because the downloader takes the folder and the file name
            // separately, e.g. ".../files/EffectAnim/".
            String savePath = pathBuilder.append(path).append(File.separator).toString();
            String fileName = item.getFileName();
            i4.d_2 fileDownloader = new i4.d_2(baseUrl, savePath, fileName);
            i4.a_2 request = new i4.a_2(fileDownloader);
            request.n = b5.m0_2.E;
            request.o = a5.q1_2.G;
            request.l = a5.v1_2.C;
            request.d(new LottieDownloadCallback(item, tool, position));
        } else {
            Context context = this.context;
            k3.f_2.g(context, "context");
            ContextExKt.showNetworkError(context);
            // lottieAdapter must be assigned by now; otherwise this path throws.
            EffectAdapter adapter = this.tool.lottieAdapter;
            if (adapter == null) {
                k3.f_2.n("effectLottieAdapter");
                throw null;
            }
            adapter.checkDownloaded(this.position);
        }
        return he.k_2.a;
    }

    public LottieDownloadHandler(Context context, EffectToolFragment tool, int position, AnimItem item) {
        super(1);
        this.context = context;
        this.tool = tool;
        this.position = position;
        this.item = item;
    }
}
