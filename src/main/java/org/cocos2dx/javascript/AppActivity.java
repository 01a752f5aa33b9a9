/*
 * Hosts the game once the splash hands over. onCreate keeps a static reference to the activity,
 * sets a bare RelativeLayout as its content, and wires the vibration, login, pay and ad managers
 * to it. Each manager callback becomes a call on the script object AppHelper, queued by
 * evalOnGLThread. The lifecycle methods forward resume and pause to TalkMgr and release the ads
 * before the activity is destroyed. The back key closes the activity only when the pay manager's
 * exit callback reports true.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.ads.mi.XiaoMiAdsMgr;
import com.example.libtalksdk.TalkMgr;
import com.example.libxiaomipaysdk.XiaoMiPayMgr;
import com.framework.common.LogInHelper;
import com.framework.common.VibrateMgr;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * The game's activity: joins the managers to it and their results to the game's scripts.
 */
public class AppActivity extends Activity {

    /**
     * Null until the first onCreate; each later AppActivity replaces it, and nothing here clears
     * it.
     */
    private static AppActivity sRef;

    public static AppActivity ref() {
        return sRef;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sRef = this;
        // Hosts the banner ads.
        RelativeLayout layout = new RelativeLayout(this);
        setContentView(layout);
        VibrateMgr.init(this);
        LogInHelper.setLogInData(this);
        XiaoMiPayMgr.onUserAgreed(this);
        XiaoMiPayMgr.setPayCallback(new XiaoMiPayMgr.onPurchaseCallBack() {
            @Override
            public void onCompleted(boolean isSuccess, String msg, String extra, String orderId) {
                // %b prints true or false. A success with empty extra and order o1 gives
                // AppHelper.payCallback(true,'<msg>','','o1').
                evalOnGLThread(String.format("AppHelper.payCallback(%b,'%s','%s','%s')", isSuccess, msg, extra, orderId));
            }
        });
        XiaoMiAdsMgr.initActivity(this, MainApplication.INTERSTITIAL_AD_ID, MainApplication.FULL_SCREEN_AD_ID, new XiaoMiAdsMgr.onVideoComplete() {
            @Override
            public void onComplete(boolean rewardSuccess) {
                // The boolean is concatenated as text, giving AppHelper.videoCallback(true) or
                // AppHelper.videoCallback(false).
                evalOnGLThread("AppHelper.videoCallback(" + rewardSuccess + ")");
            }
        });
        XiaoMiAdsMgr.setFullScreenInterstitialAdCallback(new XiaoMiAdsMgr.onFullScreenInterstitialAd() {
            @Override
            public void onComplete() {
                evalOnGLThread("AppHelper.fullScreenAdCallback()");
            }
        });
        // The banner goes into the layout that was set as content above.
        XiaoMiAdsMgr.initBanner(MainApplication.BANNER_AD_ID, this, layout);
    }

    /**
     * Runs a script on the GL thread, where the script engine must be used.
     */
    private static void evalOnGLThread(final String script) {
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(script);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        TalkMgr.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        TalkMgr.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Ads are released before super.onDestroy, while the activity is still alive.
        XiaoMiAdsMgr.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        XiaoMiPayMgr.exitGame(new XiaoMiPayMgr.onExitGame() {
            @Override
            public void onComplete(boolean isExitGame) {
                // On false the press is consumed and the activity stays. super.onBackPressed is
                // never called, so the key closes the activity only through this finish.
                if (isExitGame) {
                    finish();
                }
            }
        });
    }
}
