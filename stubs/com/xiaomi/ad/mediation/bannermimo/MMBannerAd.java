// Stand-in for a loaded banner of the Xiaomi ad SDK: showing puts a plain placeholder, one solid
// orange block, in the container it was loaded for.
package com.xiaomi.ad.mediation.bannermimo;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.xiaomi.ad.mediation.AdLoaderStandIn;

public class MMBannerAd {

    public interface AdBannerActionListener {
        void onAdShow();

        void onAdClicked();

        void onAdDismissed();

        void onAdRenderFail(int code, String message);
    }

    private final ViewGroup container;

    MMBannerAd(ViewGroup container) {
        this.container = container;
    }

    public void show(AdBannerActionListener listener) {
        View placeholder = new View(container.getContext());
        placeholder.setBackgroundColor(Color.rgb(255, 152, 0));
        container.addView(placeholder, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        AdLoaderStandIn.shown("banner");
        listener.onAdShow();
    }

    public void destroy() {
    }
}
