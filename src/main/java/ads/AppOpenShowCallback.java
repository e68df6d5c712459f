/*
 * Handles the full-screen lifecycle of an ad held by the shared AppOpenAdManager. When the ad is
 * dismissed or fails to show, it releases the ad, resets isShowingAd, calls onClosed, and then
 * reloads through the manager with the stored activity. When the ad is shown, it only logs.
 */
package ads;

import android.app.Activity;
import android.util.Log;

import app.callback.AdCloseListener;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AppOpenShowCallback extends FullScreenContentCallback {
    public final Activity activity;
    public final AppOpenAdManager manager;
    public final AdCloseListener onClosed;

    public AppOpenShowCallback(AdCloseListener onClosed, Activity activity) {
        // The shared instance is always used, so this callback edits the same state that
        // AppOpenAdManager.loadAd reads.
        this.manager = AppOpenAdManager.Holder.INSTANCE;
        this.onClosed = onClosed;
        this.activity = activity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        Log.e("rlee", "onAdDismissedFullScreenContent: ");
        // Clearing the shown ad first is what lets the loadAd call below pass its isAdAvailable
        // check and request a new ad.
        this.manager.appOpenAd = null;
        this.manager.isShowingAd = false;
        // onClosed runs before the reload, so the caller's next step does not depend on whether
        // the new request succeeds.
        this.onClosed.onAdClosed();
        this.manager.loadAd(this.activity);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        StringBuilder sb = new StringBuilder();
        sb.append("onAdFailedToShowFullScreenContent: ");
        sb.append(adError.getMessage());
        Log.e("rlee", sb.toString());
        // A failed show is handled exactly like a dismissal, so the caller is never left waiting
        // on an ad that did not appear.
        this.manager.appOpenAd = null;
        this.manager.isShowingAd = false;
        this.onClosed.onAdClosed();
        this.manager.loadAd(this.activity);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Log.e("rlee", "onAdShowedFullScreenContent: ");
    }
}
