/*
 * Receives the outcome of one InterstitialAd.load started by BaseInterstitialAdManager.loadAd and
 * writes it into that manager's fields.
 */
package ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import android.util.Log;

/**
 * Load result for BaseInterstitialAdManager. Both callbacks clear isLoading, so later loadAd calls
 * can proceed.
 */
public final class BaseInterstitialLoadCallback extends InterstitialAdLoadCallback {
    /**
     * A new callback is built for each request with the requesting manager, so each subclass
     * instance receives its own results.
     */
    public final BaseInterstitialAdManager owner;

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // Setting interstitialAd to null on failure makes showAd take its no-ad branch, which
        // starts another load.
        this.owner.interstitialAd = null;
        this.owner.isLoading = false;
        StringBuilder sb = new StringBuilder();
        sb.append("domain: ");
        sb.append(loadAdError.getDomain());
        sb.append(", code: ");
        sb.append(loadAdError.getCode());
        sb.append(", message: ");
        sb.append(loadAdError.getMessage());
        // The log line has the form "onAdFailedToLoad: domain: D, code: C, message: M".
        Log.d("jdoe", "onAdFailedToLoad: " + sb.toString());
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        // Once stored, the ad makes loadAd return early until a show callback clears the field.
        this.owner.interstitialAd = interstitialAd;
        this.owner.isLoading = false;
    }

    public BaseInterstitialLoadCallback(BaseInterstitialAdManager owner) {
        this.owner = owner;
    }
}
