/*
 * Checks the pay manager's login, pay, exit and marker-file paths, with MiCommplatform's queued
 * answers choosing each outcome. Login runs through LogInHelper after a private static guard is
 * reset by reflection, so every test can start a fresh login.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.example.libxiaomipaysdk.XiaoMiPayMgr;
import com.framework.common.LogInHelper;
import com.xiaomi.gamecenter.sdk.MiCommplatform;

import java.lang.reflect.Field;

import org.junit.Test;

public class XiaoMiPayMgrTest extends GameHost {

    /**
     * Order o1 for goods gem6; a successful pay returns this order id to the game.
     */
    private static final String ORDER = "{\"orderID\":\"o1\",\"goodsID\":\"gem6\"}";

    private static void login(int isOpenRealName) throws Exception {
        // Only a cancelled login clears the guard, and the managers' static state outlives a test.
        Field guard = XiaoMiPayMgr.class.getDeclaredField("mIsStartLogin");
        guard.setAccessible(true);
        guard.set(null, false);
        LogInHelper.xiaomiLogin(isOpenRealName);
    }

    @Test
    public void loginTellsTheGameTheAccountEscaped() throws Exception {
        MiCommplatform.answerNextLogin(0, "42", "O'Neil");
        login(1);
        // The apostrophe is escaped with a backslash, so the script's single-quoted string stays
        // whole.
        assertEquals("AppHelper.loginSuccess('42','O\\'Neil')", lastScript());
    }

    @Test
    public void loginFailureAsksTheGameToExit() throws Exception {
        MiCommplatform.answerNextLogin(-102, null, null);
        login(0);
        assertEquals("AppHelper.exitGame()", lastScript());
    }

    @Test
    public void cancelledLoginIsRetried() throws Exception {
        MiCommplatform.answerNextLogin(-12, null, null);
        // The first queued answer cancels and the login is tried again, so the second answer
        // decides what the game is told.
        MiCommplatform.answerNextLogin(0, "7", "again");
        login(0);
        assertEquals("AppHelper.loginSuccess('7','again')", lastScript());
    }

    @Test
    public void payTellsTheGameTheResult() {
        XiaoMiPayMgr.pay("{}", ORDER);
        // With no answer queued the pay fails, with empty extra and order id. Answering 0 gives
        // success with order o1.
        assertEquals("AppHelper.payCallback(false,'购买失败','','')", lastScript());
        MiCommplatform.answerNextPay(0);
        XiaoMiPayMgr.pay("{}", ORDER);
        assertEquals("AppHelper.payCallback(true,'购买成功','','o1')", lastScript());
    }

    @Test
    public void badPayJsonGivesNoCallback() {
        XiaoMiPayMgr.pay("{}", "{\"orderID\":");
        // Malformed order JSON ends the call before any script reaches the game.
        assertNull(lastScript());
    }

    @Test
    public void backKeyExitsOnlyWhenConfirmed() {
        // The first back press gets this answer and the activity stays open. The second press has
        // no queued answer, and that default finishes it.
        MiCommplatform.answerNextExit(10002);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void markerFileIsCreatedOnFirstCheck() {
        // The first check finds no marker file and, as the test's name says, creates it, so the
        // second check finds it.
        assertFalse(XiaoMiPayMgr.isExists(true));
        assertTrue(XiaoMiPayMgr.isExists(true));
    }
}
