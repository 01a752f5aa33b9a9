// Common part of the Xiaomi ad SDK's loaders' stand-ins: the ad service can't be reached here,
// so a load is logged under the tag MiMoAd and answers at once, with an error for an empty ad id.
package com.xiaomi.ad.mediation;

import android.util.Log;

public abstract class AdLoaderStandIn {

    protected final String adId;

    protected AdLoaderStandIn(String adId) {
        this.adId = adId;
    }

    public void onCreate() {
    }

    /** Logs a load of this kind of ad; answers the error to report, or null when an ad loads. */
    protected MMAdError loadError(String kind) {
        Log.i("MiMoAd", "load " + kind + " '" + adId + "'");
        return adId.isEmpty() ? new MMAdError(-1, "empty ad id") : null;
    }

    /** Logs that an ad is shown. */
    public static void shown(String kind) {
        Log.i("MiMoAd", "show " + kind);
    }
}
