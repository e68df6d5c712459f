/*
 * Keeps one app-open ad loaded and records when it arrived. loadAd sends a request through the
 * Mobile Ads SDK only when no request is running and no fresh ad is held. The anonymous load
 * callback then stores the ad, clears isLoading and stamps loadTime. AppOpenShowCallback works on
 * the shared instance: after the ad closes or fails to show, it clears appOpenAd and isShowingAd
 * and calls loadAd again.
 */
package ads;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import android.content.Context;
import android.util.Log;

import app.resources.StringIds;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class AppOpenAdManager {
    /**
     * Set before a request goes out and cleared by both load callbacks; while it is true, loadAd
     * returns at once.
     */
    public boolean isLoading;
    public boolean isShowingAd;
    public AppOpenAd appOpenAd;
    /**
     * Milliseconds from Date.getTime() at the last successful load; isAdAvailable measures the
     * ad's age from this value.
     */
    public long loadTime;
    public int retryCount;

    public static final AppOpenAdManager instance = new AppOpenAdManager();

    public AppOpenAdManager() {
    }

    public boolean isAdAvailable() {
        // a loaded ad counts as fresh for four hours
        return this.appOpenAd != null && new Date().getTime() - this.loadTime < 14400000L;
    }

    public void loadAd(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // An ad older than the limit makes isAdAvailable false, so a stale ad is replaced by a new
        // load instead of blocking it.
        if (isLoading || isAdAvailable()) {
            return;
        }
        isLoading = true;
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        AppOpenAd.AppOpenAdLoadCallback callback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public final void onAdLoaded(AppOpenAd ad) {
                Log.e("rlee", "onAdLoaded open ads: ");
                AppOpenAdManager.this.appOpenAd = ad;
                AppOpenAdManager.this.isLoading = false;
                // The time is taken when the ad arrives rather than when the request was sent, so
                // the age check counts from delivery.
                AppOpenAdManager.this.loadTime = new Date().getTime();
            }

            @Override
            public final void onAdFailedToLoad(LoadAdError adError) {
                // On failure only isLoading is cleared: any older appOpenAd stays in place and no
                // retry is scheduled here, so the next loadAd call tries again.
                Log.d("jdoe", adError.getMessage());
                AppOpenAdManager.this.isLoading = false;
            }
        };
        AppOpenAd.load(context, context.getString(StringIds.ads_open), adRequest, callback);
    }

    public static final class Holder {
        public static final AppOpenAdManager INSTANCE = instance;
    }
}
