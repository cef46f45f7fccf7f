// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members the app
// calls. No ad is ever served: every load answers "no fill" through its failure callback.
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {}

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
