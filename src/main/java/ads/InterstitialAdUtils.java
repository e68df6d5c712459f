package ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import app.resources.StringIds;

import java.util.Objects;

/**
 * Holds at most one interstitial ad plus an isLoading flag, so only one load request is in flight
 * at a time.
 */
public final class InterstitialAdUtils {
    public k7.a_2 interstitialAd;
    public boolean isLoading;

    public InterstitialAdUtils() {
    }

    public final void loadAdIfNeeded(Context context) {
        k3.f_2.h(context, "context");
        Log.d("jdoe", "AdsInterstitialUtils_loadAdIfNeed_32: adIsLoading = " + this.isLoading + ". interstitialAd = " + this.interstitialAd);
        // Returns while a load is pending or an ad is already held. InterstitialUtilsLoadCallback
        // clears isLoading on either outcome.
        if (this.isLoading || this.interstitialAd != null) {
            return;
        }
        // Set before the request goes out, so a second call made before the callback arrives
        // returns early.
        this.isLoading = true;
        a7.f_2.a_2 builder = new a7.f_2.a_2();
        a7.f_2 adRequest = new a7.f_2(builder);
        k7.a_2.b(context, context.getString(StringIds.ads_inter), adRequest, new InterstitialUtilsLoadCallback(this));
    }

    public final void showAd(final Activity activity, se.a_2<he.k_2> onFinished) {
        k3.f_2.h(activity, "activity");
        if (this.interstitialAd != null) {
            k7.a_2 ad = this.interstitialAd;
            if (ad != null) {
                ad.c(new a7.k_2() {
                    @Override
                    public final void f() {
                        Log.d("jdoe", "Ad was dismissed.");
                        // The ad is cleared before loadAdIfNeeded runs, otherwise its guard would
                        // return at once. The next ad is requested before onFinished runs.
                        InterstitialAdUtils.this.interstitialAd = null;
                        InterstitialAdUtils.this.loadAdIfNeeded(activity);
                        if (onFinished != null) {
                            onFinished.c();
                        }
                    }

                    @Override
                    public final void g(a7.a_2 adError) {
                        Log.d("jdoe", "Ad failed to show.");
                        InterstitialAdUtils.this.interstitialAd = null;
                        InterstitialAdUtils.this.loadAdIfNeeded(activity);
                        if (onFinished != null) {
                            onFinished.c();
                        }
                    }

                    @Override
                    public final void h() {
                        Log.d("jdoe", "Ad showed fullscreen content.");
                        Objects.requireNonNull(InterstitialAdUtils.this);
                    }
                });
            }
            k7.a_2 currentAd = this.interstitialAd;
            if (currentAd != null) {
                currentAd.e(activity);
                return;
            }
            return;
        }
        // With no ad held, a load is started and onFinished runs immediately, so the caller never
        // waits.
        loadAdIfNeeded(activity);
        if (onFinished != null) {
            onFinished.c();
        }
    }

    public static final class Holder {
        public static final InterstitialAdUtils INSTANCE = new InterstitialAdUtils();
    }
}
