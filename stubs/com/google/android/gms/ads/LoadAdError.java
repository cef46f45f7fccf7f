// Stand-in for the Google Mobile Ads SDK, which no registry here serves: only the members the app
// calls. No ad is ever served: every load answers "no fill" through its failure callback.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class LoadAdError extends AdError {
    public static final int ERROR_CODE_NO_FILL = 3;

    public LoadAdError(int code, String message) {
        super(code, message);
    }

    /** Answers a load request later on the main thread, as the SDK does: here always with no fill. */
    public static void postNoFill(Failure failure) {
        new Handler(Looper.getMainLooper()).post(() ->
                failure.onAdFailedToLoad(new LoadAdError(ERROR_CODE_NO_FILL, "No fill.")));
    }

    public interface Failure {
        void onAdFailedToLoad(LoadAdError error);
    }
}
