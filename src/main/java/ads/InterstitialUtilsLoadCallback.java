/*
 * Receives the result of the InterstitialAd.load started by InterstitialAdUtils.loadAdIfNeeded and
 * writes it into that object's fields.
 */
package ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import android.util.Log;

/**
 * Load result for InterstitialAdUtils. Both callbacks clear isLoading so later loadAdIfNeeded calls
 * are not blocked.
 */
public final class InterstitialUtilsLoadCallback extends InterstitialAdLoadCallback {
    /**
     * The InterstitialAdUtils instance whose interstitialAd and isLoading this callback updates;
     * it is passed in when the request is made.
     */
    public final InterstitialAdUtils owner;

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // Clearing the ad on failure means the next showAd takes the no-ad branch and requests
        // again.
        this.owner.interstitialAd = null;
        this.owner.isLoading = false;
        StringBuilder sb = new StringBuilder();
        sb.append("domain: ");
        sb.append(loadAdError.getDomain());
        sb.append(", code: ");
        sb.append(loadAdError.getCode());
        sb.append(", message: ");
        sb.append(loadAdError.getMessage());
        // The error is logged as "onAdFailedToLoad: domain: D, code: C, message: M" for diagnosis;
        // nothing is retried from here.
        Log.d("jdoe", "onAdFailedToLoad: " + sb.toString());
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        Log.d("jdoe", "Ad was loaded.");
        // From here on, loadAdIfNeeded returns early and showAd can display this ad.
        this.owner.interstitialAd = interstitialAd;
        this.owner.isLoading = false;
    }

    public InterstitialUtilsLoadCallback(InterstitialAdUtils owner) {
        this.owner = owner;
    }
}
