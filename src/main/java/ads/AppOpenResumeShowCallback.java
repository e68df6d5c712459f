/*
 * Handles the full-screen lifecycle of an ad held by the shared AppOpenResumeAdManager. On
 * dismissal or a failed show, it drops the held ad, clears isShowingAd, tells the caller through
 * onClosed, and then asks the manager to load a replacement, using the stored activity as context.
 * A successful show only logs.
 */
package ads;

import android.app.Activity;
import android.util.Log;

import app.callback.AdCloseListener;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AppOpenResumeShowCallback extends FullScreenContentCallback {
    public final Activity activity;
    public final AppOpenResumeAdManager manager;
    public final AdCloseListener onClosed;

    public AppOpenResumeShowCallback(AdCloseListener onClosed, Activity activity) {
        // Binds to the shared instance rather than to a passed manager, so the fields it clears
        // are the same ones AppOpenResumeAdManager.loadAd checks.
        this.manager = AppOpenResumeAdManager.Holder.INSTANCE;
        this.onClosed = onClosed;
        this.activity = activity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Log.e("rlee", "onAdDismissedFullScreenContent OpenAdsResume: ");
        // The ad is cleared before loadAd runs; otherwise isAdAvailable would still report the
        // shown ad as fresh, and loadAd would return without fetching.
        this.manager.appOpenAd = null;
        this.manager.isShowingAd = false;
        // The caller is notified before the reload starts, so it can go on without waiting for a
        // network request.
        this.onClosed.onAdClosed();
        this.manager.loadAd(this.activity);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        StringBuilder sb = new StringBuilder();
        sb.append("onAdFailedToShowFullScreenContent OpenAdsResume: ");
        sb.append(adError.getMessage());
        Log.e("rlee", sb.toString());
        // The cleanup matches dismissal, so a failed show still releases the caller and leads to a
        // fresh load.
        this.manager.appOpenAd = null;
        this.manager.isShowingAd = false;
        this.onClosed.onAdClosed();
        this.manager.loadAd(this.activity);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Log.e("rlee", "onAdShowedFullScreenContent OpenAdsResume: ");
    }
}
