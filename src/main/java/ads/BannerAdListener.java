/*
 * Connects a banner AdView's load result to two Kotlin callbacks supplied by the caller.
 */
package ads;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Passes banner callbacks on: onAdLoaded hands the stored AdView to onViewReady, and
 * onAdFailedToLoad runs onFailed.
 */
public final class BannerAdListener extends AdListener {
    public final Function1<View, Unit> onViewReady;
    public final AdView adView;
    public final Function0<Unit> onFailed;

    public BannerAdListener(Function1<? super View, Unit> onViewReady, AdView adView, Function0<Unit> onFailed) {
        // The unchecked cast narrows the wildcard type so that invoke can take the AdView; a
        // function that accepts a supertype of View also accepts a View.
        this.onViewReady = (Function1<View, Unit>) onViewReady;
        this.adView = adView;
        this.onFailed = onFailed;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError p0) {
        Function0<Unit> function0 = this.onFailed;
        // onFailed may be null, and then a failed load is ignored; onViewReady must be non-null
        // because it is invoked directly.
        if (function0 != null) {
            function0.invoke();
        }
    }

    @Override
    public final void onAdLoaded() {
        this.onViewReady.invoke(this.adView);
    }
}
