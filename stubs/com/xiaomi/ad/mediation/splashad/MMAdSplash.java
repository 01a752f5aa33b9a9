// Stand-in for the Xiaomi ad SDK's splash ad (see AdLoaderStandIn): a load that succeeds shows
// the ad, which is then dismissed.
package com.xiaomi.ad.mediation.splashad;

import android.app.Activity;

import com.xiaomi.ad.mediation.AdLoaderStandIn;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

public class MMAdSplash extends AdLoaderStandIn {

    public interface SplashAdInteractionListener {
        void onAdShow();

        void onAdSkip();

        void onAdDismissed();

        void onAdClicked();

        void onError(MMAdError error);
    }

    public MMAdSplash(Activity activity, String adId) {
        super(adId);
    }

    public void load(MMAdConfig config, SplashAdInteractionListener listener) {
        MMAdError error = loadError("splash");
        if (error != null) {
            listener.onError(error);
        } else {
            shown("splash");
            listener.onAdShow();
            listener.onAdDismissed();
        }
    }
}
