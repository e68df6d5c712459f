// Stand-in for the Google Mobile Ads SDK (not served on Maven Central).
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize INVALID = new AdSize(0, 0);

    private final int width;
    private final int height;
    /** Marks a size made for an anchored adaptive banner (set by the caller that computes it). */
    public boolean isAnchoredAdaptive;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
