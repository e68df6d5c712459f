package ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.Objects;

/**
 * Same load and show cycle as InterstitialAdUtils, but subclasses choose the ad unit. Each
 * instance keeps its own ad and flag.
 */
public abstract class BaseInterstitialAdManager {
    public k7.a_2 interstitialAd;

    public boolean isLoading;

    /**
     * String resource id of the ad unit, read by loadAd on every request.
     */
    public abstract int getAdUnitResId();

    public final void loadAd(Context context) {
        k3.f_2.h(context, "context");
        if (this.isLoading || this.interstitialAd != null) {
            return;
        }
        this.isLoading = true;
        a7.f_2.a_2 builder = new a7.f_2.a_2();
        a7.f_2 adRequest = new a7.f_2(builder);
        k7.a_2.b(context, context.getString(getAdUnitResId()), adRequest, new BaseInterstitialLoadCallback(this));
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
                        // Clearing the ad first lets loadAd pass its guard and fetch the next one
                        // before onFinished runs.
                        BaseInterstitialAdManager.this.interstitialAd = null;
                        BaseInterstitialAdManager.this.loadAd(activity);
                        if (onFinished != null) {
                            onFinished.c();
                        }
                    }

                    @Override
                    public final void g(a7.a_2 adError) {
                        Log.d("jdoe", "Ad failed to show.");
                        BaseInterstitialAdManager.this.interstitialAd = null;
                        BaseInterstitialAdManager.this.loadAd(activity);
                        if (onFinished != null) {
                            onFinished.c();
                        }
                    }

                    @Override
                    public final void h() {
                        Log.d("jdoe", "Ad showed fullscreen content.");
                        Objects.requireNonNull(BaseInterstitialAdManager.this);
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
        // Nothing is loaded, so one is requested and the caller continues immediately instead of
        // waiting.
        loadAd(activity);
        if (onFinished != null) {
            onFinished.c();
        }
    }
}
