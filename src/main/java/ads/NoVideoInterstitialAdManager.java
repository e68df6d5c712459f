/*
 * A concrete BaseInterstitialAdManager whose only difference is the ads_inter_no_video ad unit
 * resource; the shared instance is exposed both directly and through Holder.
 */
package ads;

import app.resources.StringIds;

public final class NoVideoInterstitialAdManager extends BaseInterstitialAdManager {
    public static final NoVideoInterstitialAdManager instance = new NoVideoInterstitialAdManager();

    public static final class Holder {
        public static final NoVideoInterstitialAdManager INSTANCE = NoVideoInterstitialAdManager.instance;
        public static final NoVideoInterstitialAdManager instance = INSTANCE;
    }

    @Override
    public final int getAdUnitResId() {
        return StringIds.ads_inter_no_video;
    }
}
