/*
 * Sets up the SDK managers once per process, before any activity runs. The order is the Xiaomi
 * game SDK with the app id and key, then TalkingData's entry and init with its id and channel,
 * then the ads with the same id and key plus the reward video id. The other ad ids are read later
 * by SplashActivity and AppActivity.
 */
package org.cocos2dx.javascript;

import android.app.Application;
import android.util.Log;

import com.ads.mi.XiaoMiAdsMgr;
import com.example.libtalksdk.TalkMgr;
import com.example.libxiaomipaysdk.XiaoMiPayMgr;

/**
 * Initialises the Xiaomi game SDK, TalkingData and the Xiaomi ad SDK when the app starts.
 */
public class MainApplication extends Application {

    // Placeholders: the product's real ids are not part of this project.
    static final String MI_APP_ID = "placeholder-mi-app-id";
    /**
     * This key and MI_APP_ID serve both the game SDK and the ad SDK.
     */
    static final String MI_APP_KEY = "placeholder-mi-app-key";
    static final String TALKING_DATA_APP_ID = "placeholder-talkingdata-app-id";
    static final String CHANNEL_ID = "xiaomi";
    static final String SPLASH_AD_ID = "placeholder-splash-ad-id";
    static final String VIDEO_AD_ID = "placeholder-video-ad-id";
    static final String INTERSTITIAL_AD_ID = "placeholder-interstitial-ad-id";
    static final String FULL_SCREEN_AD_ID = "placeholder-full-screen-ad-id";
    static final String BANNER_AD_ID = "placeholder-banner-ad-id";

    @Override
    public void onCreate() {
        super.onCreate();
        XiaoMiPayMgr.initApplication(this, MI_APP_ID, MI_APP_KEY);
        // A failure in initEntry is only logged, so TalkingData and the ads are still initialised.
        try {
            TalkMgr.initEntry(this);
        } catch (Exception e) {
            Log.e("MainApplication", "initEntry", e);
        }
        TalkMgr.initSdk(this, TALKING_DATA_APP_ID, CHANNEL_ID);
        XiaoMiAdsMgr.init(this, MI_APP_ID, MI_APP_KEY, VIDEO_AD_ID);
    }
}
