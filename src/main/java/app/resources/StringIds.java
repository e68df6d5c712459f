/*
 * Integer identifiers of string resources for ad unit settings and the project's service
 * configuration. The values are resource ids rather than the strings, so code resolves them
 * through the app resources at run time.
 */
package app.resources;

public final class StringIds {
    public static final int ads_banner = 2131951646;
    public static final int ads_inter = 2131951647;
    public static final int ads_inter_no_video = 2131951648;
    public static final int ads_native = 2131951649;
    public static final int ads_open = 2131951650;
    public static final int ads_open_resume = 2131951651;
    public static final int ads_rewarded = 2131951652;

    public static final int default_web_client_id = 2131951699;

    public static final int gcm_defaultSenderId = 2131951785;

    public static final int google_api_key = 2131951788;
    public static final int google_app_id = 2131951789;
    public static final int google_crash_reporting_api_key = 2131951790;
    public static final int google_storage_bucket = 2131951791;

    public static final int project_id = 2131952020;
}
