package app.edit.transition;

import android.content.Context;
import android.util.Log;

import app.adapter.EffectAdapter;
import app.extension.ContextExKt;

import com.dorvetor.videoslideshow.videomaker.model.AnimItem;

/**
 * Outcome of one Lottie download. Both success and failure end with checkDownloaded on the
 * position captured when the download started.
 */
public final class LottieDownloadCallback implements b4.b_2 {
    public final AnimItem item;
    public final EffectToolFragment tool;
    public final int position;

    @Override
    public final void a(b4.a_2 error) {
        Log.d("devtag", "FilterToolFragment_onError_272: ");
        // This is null once the fragment is detached. The toast is then skipped, but the row is
        // still rechecked.
        Context context = this.tool.h();
        if (context != null) {
            ContextExKt.showNetworkError(context);
        }

        EffectAdapter adapter = this.tool.lottieAdapter;
        if (adapter == null) {
            k3.f_2.n("effectLottieAdapter");
            throw null;
        }

        adapter.checkDownloaded(this.position);
    }

    @Override
    public final void b() {
        Log.d("devtag", new StringBuilder().append("onDownloadComplete: ").append(this.item.getFileName()).toString());
        EffectAdapter adapter = this.tool.lottieAdapter;
        if (adapter == null) {
            k3.f_2.n("effectLottieAdapter");
            throw null;
        }

        adapter.checkDownloaded(this.position);
    }

    public LottieDownloadCallback(AnimItem item, EffectToolFragment tool, int position) {
        this.item = item;
        this.tool = tool;
        this.position = position;
    }
}
