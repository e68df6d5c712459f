package ads;

import a7.l_2;

import android.util.Log;

/**
 * Load result for InterstitialAdUtils. Both p and q clear isLoading so later loadAdIfNeeded calls
 * are not blocked.
 */
public final class InterstitialUtilsLoadCallback extends k7.b_2 {
    public final InterstitialAdUtils owner;

    @Override
    public final void p(l_2 loadAdError) {
        // On failure the slot stays empty and only the log keeps the details.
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
        Log.d("jdoe", "Ad was loaded.");
        this.owner.interstitialAd = interstitialAd;
        this.owner.isLoading = false;
    }

    public InterstitialUtilsLoadCallback(InterstitialAdUtils owner) {
        this.owner = owner;
    }
}
