/*
 * Keeps a second app-open ad that is separate from AppOpenAdManager, with its own loading flag,
 * held ad and timestamp, and its own ad unit resource. loadAd returns early while a request is in
 * flight or a fresh ad is held; otherwise it requests one, and the callback stores the result and
 * the arrival time. AppOpenResumeShowCallback clears the held ad through the shared instance after
 * each show, then asks for a reload.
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

public final class AppOpenResumeAdManager {
    /**
     * Blocks repeated loadAd calls until one of the two load callbacks clears it.
     */
    public boolean isLoading;
    public boolean isShowingAd;
    /**
     * Null until a load succeeds, and set back to null by AppOpenResumeShowCallback once the ad
     * has been shown or has failed to show.
     */
    public AppOpenAd appOpenAd;
    /**
     * Compared against the current Date time in isAdAvailable, so a value of 0 (never loaded) only
     * matters when appOpenAd is also set.
     */
    public long loadTime;

    public static final AppOpenResumeAdManager instance = new AppOpenResumeAdManager();

    public AppOpenResumeAdManager() {
    }

    public boolean isAdAvailable() {
        // a loaded ad counts as fresh for four hours
        return this.appOpenAd != null && new Date().getTime() - this.loadTime < 14400000L;
    }

    public void loadAd(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Both conditions must be false to request. Example: if the ad was loaded three hours ago
        // and is still unshown, loadAd returns; at five hours it fetches again.
        if (isLoading || isAdAvailable()) {
            return;
        }
        isLoading = true;
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        AppOpenAd.AppOpenAdLoadCallback callback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public final void onAdLoaded(AppOpenAd ad) {
                Log.e("rlee", "onAdLoaded open ads OpenAdsResume: ");
                AppOpenResumeAdManager.this.appOpenAd = ad;
                AppOpenResumeAdManager.this.isLoading = false;
                // The timestamp is written together with the ad, so isAdAvailable never pairs a
                // new ad with an old time.
                AppOpenResumeAdManager.this.loadTime = new Date().getTime();
            }

            @Override
            public final void onAdFailedToLoad(LoadAdError adError) {
                // isLoading is cleared here so that a later loadAd call can retry; a failure by
                // itself does not start another request.
                Log.d("jdoe", adError.getMessage());
                AppOpenResumeAdManager.this.isLoading = false;
            }
        };
        // The ad unit id is read from the ads_open_resume string resource, which keeps this unit
        // apart from the one AppOpenAdManager uses.
        AppOpenAd.load(context, context.getString(StringIds.ads_open_resume), adRequest, callback);
    }

    public static final class Holder {
        public static final AppOpenResumeAdManager INSTANCE = instance;
    }
}
