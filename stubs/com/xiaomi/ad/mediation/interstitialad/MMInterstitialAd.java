// Stand-in for a loaded interstitial of the Xiaomi ad SDK: showing plays its callbacks in order.
package com.xiaomi.ad.mediation.interstitialad;

import com.xiaomi.ad.mediation.AdLoaderStandIn;

public class MMInterstitialAd {

    public interface AdInsertActionListener {
        void onAdShow();

        void onAdClicked();

        void onAdDismissed();

        void onAdRenderFail(int code, String message);
    }

    public void show(AdInsertActionListener listener) {
        AdLoaderStandIn.shown("interstitial");
        listener.onAdShow();
        listener.onAdDismissed();
    }
}
