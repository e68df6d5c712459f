package ads

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

/**
 * A load failure only ends the binder's running load, so a later request can start; nothing is
 * logged or retried.
 */
class NativeAdListener(private val binder: NativeAdBinder) : AdListener() {
    override fun onAdFailedToLoad(error: LoadAdError) {
        binder.loading = false
    }
}
