package app.edit.transition;

import android.content.Context;

import app.adapter.FilterAdapter;
import app.extension.ContextExKt;

import com.dorvetor.videoslideshow.videomaker.app.MyApp;
import com.dorvetor.videoslideshow.videomaker.model.FilterItem;

import java.io.File;

/**
 * Same shape as LottieDownloadHandler, but for filter archives. True downloads; false shows a
 * network error and refreshes the row.
 */
public final class FilterDownloadHandler extends te.h_2 implements se.l_2 {
    public final Context context;
    public final EffectToolFragment tool;
    public final int position;
    public final FilterItem item;

    @Override
    public final Object b(Object value) {
        if ((Boolean) value) {
            EffectToolFragment tool = this.tool;
            FilterItem item = this.item;
            int position = this.position;
            // The adapter is needed even on the success path, since it supplies the download URL
            // for the item id.
            FilterAdapter adapter = tool.staticAdapter;
            if (adapter == null) {
                k3.f_2.n("effectStaticAdapter");
                throw null;
            }

            String baseUrl = adapter.getFilterUrl(item.getId());
            StringBuilder pathBuilder = new StringBuilder();
            StringBuilder dirBuilder = new StringBuilder();
            File file = new File(a5.x0_2.c(MyApp.Companion, null, dirBuilder, "/Filter"));
            if (!file.exists()) {
                file.mkdirs();
            }

            String path = file.getAbsolutePath();
            k3.f_2.g(path, "file.absolutePath");
            String savePath = pathBuilder.append(path).append(File.separator).toString();
            // This must match the name FilterDownloadCallback rebuilds from savePath; id 12 gives
            // F_12.zip. Change both together.
            String fileName = "F_" + item.getId() + ".zip";
            i4.d_2 fileDownloader = new i4.d_2(baseUrl, savePath, fileName);
            i4.a_2 request = new i4.a_2(fileDownloader);
            request.n = f1.i_2.C;
            request.o = f1.k_2.I;
            request.l = w4.l_2.C;
            // savePath is handed on so the callback looks for the archive in the same folder it
            // was saved to.
            request.d(new FilterDownloadCallback(tool, item, savePath, position));
        } else {
            Context context = this.context;
            k3.f_2.g(context, "context");
            ContextExKt.showNetworkError(context);
            FilterAdapter adapter = this.tool.staticAdapter;
            if (adapter == null) {
                k3.f_2.n("effectStaticAdapter");
                throw null;
            }

            adapter.refreshDownloadState(this.position, this.item.getId());
        }
        return he.k_2.a;
    }

    public FilterDownloadHandler(Context context, EffectToolFragment tool, int position, FilterItem item) {
        super(1);
        this.context = context;
        this.tool = tool;
        this.position = position;
        this.item = item;
    }
}
