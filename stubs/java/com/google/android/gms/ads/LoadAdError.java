// Stand-in for the Google Mobile Ads SDK (not served on Maven Central): the only one made is "no fill".
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
