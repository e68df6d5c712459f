package ads

import adsdk.AdEventListener
import adsdk.LoadError

/**
 * Load failures are ignored here, and nothing is logged or retried.
 */
class NativeAdListener : AdEventListener() {
    override fun onLoadFailed(error: LoadError) {}
}
