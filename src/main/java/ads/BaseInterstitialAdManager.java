/*
 * Base for interstitial managers: a subclass supplies only the ad unit string resource through
 * getAdUnitResId, and this class loads, holds and shows one InterstitialAd at a time. loadAd
 * passes results to BaseInterstitialLoadCallback, which fills interstitialAd and clears isLoading.
 * If an ad is held, showAd shows it and reloads after it closes or fails. If no ad is held, showAd
 * starts a load and calls onFinished at once, so the caller continues without an ad.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseInterstitialAdManager {
    /**
     * Non-null means a loaded ad that has not been shown yet; the show callbacks clear it so that
     * loadAd will fetch another.
     */
    public InterstitialAd interstitialAd;

    public boolean isLoading;

    /**
     * Must return the id of a string resource that holds an ad unit id; loadAd resolves it with
     * Context.getString.
     */
    public abstract int getAdUnitResId();

    public final void loadAd(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Unlike the app-open managers, there is no age check here: a held ad is kept, however
        // old, until it is shown.
        if (this.isLoading || this.interstitialAd != null) {
            return;
        }
        this.isLoading = true;
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        InterstitialAd.load(context, context.getString(getAdUnitResId()), adRequest, new BaseInterstitialLoadCallback(this));
    }

    public final void showAd(final Activity activity, Function0<Unit> onFinished) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (this.interstitialAd != null) {
            InterstitialAd ad = this.interstitialAd;
            if (ad != null) {
                // The content callback is attached again on every show, capturing this call's
                // activity and onFinished, so the most recent caller is the one notified.
                ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public final void onAdDismissedFullScreenContent() {
                        Log.d("jdoe", "Ad was dismissed.");
                        // Cleared before loadAd so that its guard sees no ad and sends a new
                        // request.
                        BaseInterstitialAdManager.this.interstitialAd = null;
                        BaseInterstitialAdManager.this.loadAd(activity);
                        // onFinished is optional; when it is given, it runs after the reload has
                        // started.
                        if (onFinished != null) {
                            onFinished.invoke();
                        }
                    }

                    @Override
                    public final void onAdFailedToShowFullScreenContent(AdError adError) {
                        Log.d("jdoe", "Ad failed to show.");
                        BaseInterstitialAdManager.this.interstitialAd = null;
                        BaseInterstitialAdManager.this.loadAd(activity);
                        if (onFinished != null) {
                            onFinished.invoke();
                        }
                    }

                    @Override
                    public final void onAdShowedFullScreenContent() {
                        Log.d("jdoe", "Ad showed fullscreen content.");
                        Objects.requireNonNull(BaseInterstitialAdManager.this);
                    }
                });
            }
            InterstitialAd currentAd = this.interstitialAd;
            if (currentAd != null) {
                // show returns at once; onFinished waits for the dismissal or failure callback
                // above.
                currentAd.show(activity);
                return;
            }
            return;
        }
        // With no ad ready, a load is started for next time and the caller continues immediately.
        // Example: the first call after launch, before any load has finished, takes this branch.
        loadAd(activity);
        if (onFinished != null) {
            onFinished.invoke();
        }
    }
}
