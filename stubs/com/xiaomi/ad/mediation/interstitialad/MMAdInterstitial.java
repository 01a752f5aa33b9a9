// Stand-in for the Xiaomi ad SDK's interstitial loader (see AdLoaderStandIn).
package com.xiaomi.ad.mediation.interstitialad;

import android.app.Activity;

import com.xiaomi.ad.mediation.AdLoaderStandIn;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;

import java.util.Collections;
import java.util.List;

public class MMAdInterstitial extends AdLoaderStandIn {

    public interface InsertAdListener {
        void onInsertAdLoaded(List<MMInterstitialAd> list);

        void onInsertAdLoadError(MMAdError error);
    }

    public MMAdInterstitial(Activity activity, String adId) {
        super(adId);
    }

    public void load(MMAdConfig config, InsertAdListener listener) {
        MMAdError error = loadError("interstitial");
        if (error != null) {
            listener.onInsertAdLoadError(error);
        } else {
            listener.onInsertAdLoaded(Collections.singletonList(new MMInterstitialAd()));
        }
    }
}
