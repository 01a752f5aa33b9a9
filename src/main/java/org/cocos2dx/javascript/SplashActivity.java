/*
 * Shows the splash ad in a bare layout. When the ad manager calls jumpToMainActivity, it starts
 * AppActivity and finishes itself, so back never returns to the splash.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.ads.mi.XiaoMiAdsMgr;

/**
 * Shows the splash ad, then goes on to the game.
 */
public class SplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RelativeLayout splashContainer = new RelativeLayout(this);
        setContentView(splashContainer);
        XiaoMiAdsMgr.showSplashAd(this, MainApplication.SPLASH_AD_ID, splashContainer, new XiaoMiAdsMgr.SplashAdCallback() {
            @Override
            public void jumpToMainActivity() {
                startActivity(new Intent(SplashActivity.this, AppActivity.class));
                finish();
            }
        });
    }
}
