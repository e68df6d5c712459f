/*
 * Singleton manager for the ads_inter interstitial unit that runs on its own, without
 * BaseInterstitialAdManager. loadAdIfNeeded requests an ad only when none is held and none is
 * loading, and InterstitialUtilsLoadCallback fills in the result. showAd shows a held ad and
 * reloads after it closes or fails to show. With no ad held, showAd starts a load and calls
 * onFinished at once. State lives in the two public fields, which the load callback and the show
 * callbacks update directly.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import app.resources.StringIds;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class InterstitialAdUtils {
    /**
     * Holds a loaded ad until it is shown; while it is non-null, loadAdIfNeeded does nothing.
     */
    public InterstitialAd interstitialAd;
    /**
     * Set just before the request and cleared in both load callbacks; it keeps repeated calls from
     * starting parallel requests.
     */
    public boolean isLoading;

    public static final InterstitialAdUtils instance = new InterstitialAdUtils();

    public InterstitialAdUtils() {
    }

    public final void loadAdIfNeeded(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Both guard values are logged before they are checked, so the log shows which one caused
        // an early return.
        Log.d("jdoe", "AdsInterstitialUtils_loadAdIfNeed_32: adIsLoading = " + this.isLoading + ". interstitialAd = " + this.interstitialAd);
        // There is no freshness check, so a held ad counts as ready no matter how long ago it was
        // loaded.
        if (this.isLoading || this.interstitialAd != null) {
            return;
        }
        this.isLoading = true;
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        InterstitialAd.load(context, context.getString(StringIds.ads_inter), adRequest, new InterstitialUtilsLoadCallback(this));
    }

    public final void showAd(final Activity activity, Function0<Unit> onFinished) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (this.interstitialAd != null) {
            InterstitialAd ad = this.interstitialAd;
            if (ad != null) {
                // The callback is set before each show and captures this call's activity and
                // onFinished, so completion reaches the caller that triggered this show.
                ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public final void onAdDismissedFullScreenContent() {
                        Log.d("jdoe", "Ad was dismissed.");
                        // The ad is dropped before reloading; otherwise loadAdIfNeeded would see
                        // it and skip the request.
                        InterstitialAdUtils.this.interstitialAd = null;
                        InterstitialAdUtils.this.loadAdIfNeeded(activity);
                        // onFinished may be null; when it is present, it runs only after the ad
                        // screen has gone.
                        if (onFinished != null) {
                            onFinished.invoke();
                        }
                    }

                    @Override
                    public final void onAdFailedToShowFullScreenContent(AdError adError) {
                        Log.d("jdoe", "Ad failed to show.");
                        InterstitialAdUtils.this.interstitialAd = null;
                        // A failed show follows the same path as a dismissal, so the caller still
                        // moves on and a replacement is requested.
                        InterstitialAdUtils.this.loadAdIfNeeded(activity);
                        if (onFinished != null) {
                            onFinished.invoke();
                        }
                    }

                    @Override
                    public final void onAdShowedFullScreenContent() {
                        Log.d("jdoe", "Ad showed fullscreen content.");
                        Objects.requireNonNull(InterstitialAdUtils.this);
                    }
                });
            }
            InterstitialAd currentAd = this.interstitialAd;
            if (currentAd != null) {
                // show is asynchronous; control comes back to the callbacks above when the ad
                // closes.
                currentAd.show(activity);
                return;
            }
            return;
        }
        // No ad is held: ask for one for the next call, and let the caller go on right away
        // instead of waiting for the load.
        loadAdIfNeeded(activity);
        if (onFinished != null) {
            onFinished.invoke();
        }
    }

    public static final class Holder {
        /**
         * Reading this field loads the outer class first, so it already holds the created
         * instance.
         */
        public static final InterstitialAdUtils INSTANCE = InterstitialAdUtils.instance;
        /**
         * Refers to the same object as INSTANCE.
         */
        public static final InterstitialAdUtils instance = INSTANCE;
    }
}
