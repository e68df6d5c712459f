/*
 * Receives the outcome of one Lottie effect download. Both outcomes end in
 * lottieAdapter.checkDownloaded for the row captured at construction; an error also shows a
 * network error when the fragment still has a context. Either path throws instead of updating if
 * lottieAdapter was never assigned.
 */
package app.edit.transition;

import android.content.Context;
import android.util.Log;

import app.adapter.EffectAdapter;
import app.extension.ContextExKt;

import com.dorvetor.videoslideshow.videomaker.model.AnimItem;

/**
 * Holds the item only so its name can be logged; the row to update comes from position.
 */
public final class LottieDownloadCallback implements com.downloader.OnDownloadListener {
    public final AnimItem item;
    public final EffectToolFragment tool;
    public final int position;

    @Override
    public final void onError(com.downloader.Error error) {
        Log.d("devtag", "FilterToolFragment_onError_272: ");
        Context context = this.tool.getContext();
        if (context != null) {
            ContextExKt.showNetworkError(context);
        }

        EffectAdapter adapter = this.tool.lottieAdapter;
        if (adapter == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("effectLottieAdapter");
            throw null;
        }

        // Even on error the adapter is asked to check the row, so the row's state is decided by
        // the adapter.
        adapter.checkDownloaded(this.position);
    }

    @Override
    public final void onDownloadComplete() {
        Log.d("devtag", new StringBuilder().append("onDownloadComplete: ").append(this.item.getName()).toString());
        EffectAdapter adapter = this.tool.lottieAdapter;
        if (adapter == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("effectLottieAdapter");
            throw null;
        }

        // The row is checked only after the file is written, so the adapter can see the downloaded
        // file.
        adapter.checkDownloaded(this.position);
    }

    public LottieDownloadCallback(AnimItem item, EffectToolFragment tool, int position) {
        this.item = item;
        this.tool = tool;
        this.position = position;
    }
}
