package ads;

import android.view.View;

import com.google.android.gms.ads.AdView;

/**
 * Passes banner callbacks on: e hands the stored AdView to onViewReady, and c runs onFailed.
 */
public final class BannerAdListener extends a7.c_2 {
    public final se.l_2<View, he.k_2> onViewReady;
    public final AdView adView;
    public final se.a_2<he.k_2> onFailed;

    public BannerAdListener(se.l_2<? super View, he.k_2> onViewReady, AdView adView, se.a_2<he.k_2> onFailed) {
        this.onViewReady = (se.l_2<View, he.k_2>) onViewReady;
        this.adView = adView;
        this.onFailed = onFailed;
    }

    @Override
    public final void c(a7.l_2 p0) {
        // onFailed may be null, in which case the failure is ignored.
        se.a_2<he.k_2> function0 = this.onFailed;
        if (function0 != null) {
            function0.c();
        }
    }

    @Override
    public final void e() {
        this.onViewReady.b(this.adView);
    }
}
