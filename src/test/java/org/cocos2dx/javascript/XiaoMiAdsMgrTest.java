/*
 * Drives XiaoMiAdsMgr after GameHost's launch and checks its effects: scripts sent to the game,
 * ads shown as logged under MiMoAd, and the banner views in AppActivity's layout. An empty ad id
 * makes a load fail at once, which lets these tests put the manager into a state with no ad
 * loaded.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.ads.mi.XiaoMiAdsMgr;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

import java.util.Collections;

import org.junit.Test;

public class XiaoMiAdsMgrTest extends GameHost {

    @Test
    public void rewardVideoTellsTheGameWhetherItWasWatched() {
        XiaoMiAdsMgr.showVideo();
        assertEquals("AppHelper.videoCallback(true)", lastScript());
        // Only the next video is skipped, without a reward, so the game is told false.
        MMRewardVideoAd.skipNext();
        XiaoMiAdsMgr.showVideo();
        assertEquals("AppHelper.videoCallback(false)", lastScript());
    }

    @Test
    public void isReadyReportsALoadedVideoAndLoadsOneWhenNot() {
        assertTrue(XiaoMiAdsMgr.isReady());
        // With an empty id the reload after this show fails, so no video is ready afterwards.
        XiaoMiAdsMgr.initVideo("");
        XiaoMiAdsMgr.showVideo();
        assertFalse(XiaoMiAdsMgr.isReady());
        XiaoMiAdsMgr.initVideo(MainApplication.VIDEO_AD_ID);
        // The first check after a good id answers false and, as the test's name says, starts a
        // load; the following check finds the video ready.
        assertFalse(XiaoMiAdsMgr.isReady());
        assertTrue(XiaoMiAdsMgr.isReady());
    }

    @Test
    public void interstitialAndFullScreenVideoShow() {
        XiaoMiAdsMgr.showInterstitialAd();
        assertTrue(log("MiMoAd").contains("show interstitial"));
        XiaoMiAdsMgr.showFullScreenInterstitialAd();
        assertTrue(log("MiMoAd").contains("show full-screen video"));
        assertEquals("AppHelper.fullScreenAdCallback()", lastScript());
    }

    @Test
    public void aShownInterstitialOrFullScreenVideoIsNotShownAgainWhenTheReloadFails() {
        // Empty ids make each reload after a show fail, so the second show of each kind finds no
        // ad and logs nothing.
        XiaoMiAdsMgr.initInterstitialAd(activity, "");
        XiaoMiAdsMgr.initFullScreenInterstitialAd(activity, "");
        XiaoMiAdsMgr.showInterstitialAd();
        XiaoMiAdsMgr.showInterstitialAd();
        XiaoMiAdsMgr.showFullScreenInterstitialAd();
        XiaoMiAdsMgr.showFullScreenInterstitialAd();
        assertEquals(1, Collections.frequency(log("MiMoAd"), "show interstitial"));
        assertEquals(1, Collections.frequency(log("MiMoAd"), "show full-screen video"));
        // The one full-screen show that ran still left its callback as the last script.
        assertEquals("AppHelper.fullScreenAdCallback()", lastScript());
    }

    @Test
    public void bannerShowsInItsContainerAndHideLoadsANewOne() {
        // The content view's first child is the RelativeLayout made in AppActivity.onCreate, and
        // the banner container is its only child.
        ViewGroup layout = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup container = (ViewGroup) layout.getChildAt(0);
        assertEquals(1, layout.getChildCount());
        assertEquals(View.VISIBLE, container.getVisibility());
        XiaoMiAdsMgr.showBanner();
        assertEquals(1, container.getChildCount());
        XiaoMiAdsMgr.hideBanner();
        assertEquals(1, layout.getChildCount());
        // hideBanner puts a fresh, empty container in place of the old one instead of emptying it.
        assertNotSame(container, layout.getChildAt(0));
        assertEquals(0, ((ViewGroup) layout.getChildAt(0)).getChildCount());
    }
}
