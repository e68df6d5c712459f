/*
 * Integer resource identifiers for the views of a native ad layout, one for each element such as
 * headline, body, icon, media, price, stars and store.
 */
package app.resources;

public final class AdIds {
    public static final int ad_advertiser = 2131361869;
    public static final int ad_app_icon = 2131361870;
    public static final int ad_attribution = 2131361871;
    public static final int ad_body = 2131361872;
    public static final int ad_call_to_action = 2131361873;
    public static final int ad_headline = 2131361874;
    public static final int ad_image = 2131361875;
    public static final int ad_media = 2131361876;
    public static final int ad_price = 2131361877;
    public static final int ad_stars = 2131361878;
    public static final int ad_store = 2131361879;
}
