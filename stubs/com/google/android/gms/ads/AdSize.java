// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members the app
// calls. No ad is ever served: every load answers "no fill" through its failure callback.
package com.google.android.gms.ads;

public final class AdSize {
    public final int width;
    public final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static AdSize getInlineAdaptiveBannerAdSize(int width, int maxHeight) {
        return new AdSize(width, maxHeight);
    }
}
