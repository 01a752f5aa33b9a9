/*
 * Checks the launch path that GameHost runs: the splash ends by starting AppActivity and
 * finishing, and a splash ad that fails to load still hands over.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.RelativeLayout;

import com.ads.mi.XiaoMiAdsMgr;

import org.junit.Test;

public class StartTest extends GameHost {

    @Test
    public void splashAdEndsInAppActivity() {
        assertEquals(AppActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // ref() must hold the very activity GameHost built from the splash's intent.
        assertEquals(activity, AppActivity.ref());
    }

    @Test
    public void splashLoadErrorAlsoGoesOn() {
        final boolean[] jumped = {false};
        // An empty ad id makes the load answer an error at once, so the callback runs before the
        // assertion below.
        XiaoMiAdsMgr.showSplashAd(splash, "", new RelativeLayout(splash), new XiaoMiAdsMgr.SplashAdCallback() {
            @Override
            public void jumpToMainActivity() {
                jumped[0] = true;
            }
        });
        assertTrue(jumped[0]);
    }
}
