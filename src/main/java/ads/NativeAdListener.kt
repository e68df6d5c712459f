package ads

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

/**
 * Load failures are ignored here, and nothing is logged or retried.
 */
class NativeAdListener : AdListener() {
    override fun onAdFailedToLoad(error: LoadAdError) {}
}
