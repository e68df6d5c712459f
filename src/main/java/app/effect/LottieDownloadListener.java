/*
 * Reports the end of a Lottie effect download started by LottieEffectLambda. Both outcomes ask the
 * lottie adapter to recheck the row at position, and an error also shows the network error first.
 */
package app.effect;

import android.content.Context;
import android.util.Log;

import com.dorvetor.videoslideshow.videomaker.model.AnimItem;

import app.adapter.EffectAdapter;
import app.extension.ContextExKt;

import com.downloader.Error;
import com.downloader.OnDownloadListener;

public final class LottieDownloadListener implements OnDownloadListener {
    public final AnimItem item;

    public final EffectToolFragment fragment;

    public final int position;

    @Override
    public final void onError(Error error) {
        Log.d("devlog", "FilterToolFragment_onError_272: ");
        Context context2 = fragment.requireContext();
        ContextExKt.showNetworkError(context2);
        EffectAdapter effectLottieAdapter = fragment.effectLottieAdapter;
        // Both callbacks end in the same recheck, so the row is updated whichever way the download
        // ends.
        effectLottieAdapter.checkDownloaded(position);
    }

    @Override
    public final void onDownloadComplete() {
        Log.d("devlog", "onDownloadComplete: " + item.getName());
        EffectAdapter effectLottieAdapter = fragment.effectLottieAdapter;
        effectLottieAdapter.checkDownloaded(position);
    }

    public  LottieDownloadListener(AnimItem itemAnim, EffectToolFragment fragment, int position) {
        this.item = itemAnim;
        this.fragment = fragment;
        this.position = position;
    }
}
