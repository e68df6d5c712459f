package ads;

import a7.l_2;

import android.content.Context;
import android.util.Log;

import app.resources.StringIds;

import java.util.Date;

/**
 * Separate app-open manager for the ads_open_resume unit. Its ad, flags and load time are
 * independent of AppOpenAdManager.
 */
public final class AppOpenResumeAdManager {
    public boolean isLoading;
    public boolean isShowingAd;
    public c7.a_2 appOpenAd;
    public long loadTime;

    public AppOpenResumeAdManager() {
    }

    public boolean isAdAvailable() {
        // a loaded ad counts as fresh for four hours
        return this.appOpenAd != null && new Date().getTime() - this.loadTime < 14400000L;
    }

    public void loadAd(Context context) {
        k3.f_2.h(context, "context");
        if (isLoading || isAdAvailable()) {
            return;
        }
        isLoading = true;
        a7.f_2.a_2 builder = new a7.f_2.a_2();
        a7.f_2 adRequest = new a7.f_2(builder);
        c7.a_2.a_3 callback = new c7.a_2.a_3() {
            @Override
            public final void q(Object o) {
                c7.a_2 ad = (c7.a_2) o;
                Log.e("rlee", "onAdLoaded open ads OpenAdsResume: ");
                AppOpenResumeAdManager.this.appOpenAd = ad;
                AppOpenResumeAdManager.this.isLoading = false;
                AppOpenResumeAdManager.this.loadTime = new Date().getTime();
            }

            @Override
            public final void p(l_2 adError) {
                Log.d("jdoe", (String) adError.c);
                // Failure leaves any older ad in place and only clears isLoading, so a later call
                // can retry.
                AppOpenResumeAdManager.this.isLoading = false;
            }
        };
        c7.a_2.b(context, context.getString(StringIds.ads_open_resume), adRequest, callback);
    }

    public static final class Holder {
        public static final AppOpenResumeAdManager INSTANCE = new AppOpenResumeAdManager();
    }
}
