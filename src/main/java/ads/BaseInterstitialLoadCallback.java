package ads;

import a7.l_2;

import android.util.Log;

/**
 * Load result for BaseInterstitialAdManager. Both p and q clear isLoading, so later loadAd calls
 * can proceed.
 */
public final class BaseInterstitialLoadCallback extends k7.b_2 {
    public final BaseInterstitialAdManager owner;

    @Override
    public final void p(l_2 loadAdError) {
        this.owner.interstitialAd = null;
        this.owner.isLoading = false;
        StringBuilder sb = new StringBuilder();
        sb.append("domain: ");
        sb.append((String) loadAdError.d);
        sb.append(", code: ");
        sb.append(loadAdError.b);
        sb.append(", message: ");
        sb.append((String) loadAdError.c);
        Log.d("jdoe", "onAdFailedToLoad: " + sb.toString());
    }

    @Override
    public final void q(Object o) {
        k7.a_2 interstitialAd = (k7.a_2) o;
        // Unlike InterstitialUtilsLoadCallback, success is not logged.
        this.owner.interstitialAd = interstitialAd;
        this.owner.isLoading = false;
    }

    public BaseInterstitialLoadCallback(BaseInterstitialAdManager owner) {
        this.owner = owner;
    }
}
