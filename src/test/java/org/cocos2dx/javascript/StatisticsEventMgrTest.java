/*
 * Checks the bridges the game calls besides pay and ads: analytics events, TalkingData reports,
 * clipboard copy, opening a link and vibration length. Reports are read back from the log tag
 * TalkingData. GameHost clears the log after launch, so only calls made in each test body are
 * compared.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;

import com.example.libtalksdk.TalkMgr;
import com.framework.common.StatisticsEventMgr;
import com.framework.common.VibrateMgr;

import java.util.Arrays;

import org.junit.Test;

public class StatisticsEventMgrTest extends GameHost {

    @Test
    public void eventsReachTalkingDataAndBadJsonNothing() {
        StatisticsEventMgr.setEvent("level", "{\"n\":3,\"boss\":{\"hp\":9}}");
        StatisticsEventMgr.setEvent("broken", "{\"n\":");
        // Top-level keys become the event map. The number 3 shows as 3 and the nested object stays
        // JSON text. The truncated JSON adds no line at all.
        assertEquals(Arrays.asList("onEvent level {boss={\"hp\":9}, n=3}"), log("TalkingData"));
    }

    @Test
    public void accountChargeAndPausesReachTalkingData() {
        TalkMgr.setAccount("42");
        // The amounts 6 and 60 come out as doubles, 6.0 and 60.0. The expected line shows TalkMgr
        // adding the currency CNY and the payment type 6kwSdk.
        TalkMgr.onChargeRequest("o1", "gem6", 6, 60);
        TalkMgr.onChargeSuccess("o1");
        // Pause and resume must reach TalkingData in that order, each naming the activity's class.
        app.pause().resume();
        String name = AppActivity.class.getName();
        assertEquals(Arrays.asList("setProfile 42", "setProfileType 42 ANONYMOUS",
                "onChargeRequest o1 gem6 6.0 CNY 60.0 6kwSdk", "onChargeSuccess o1",
                "onPause " + name, "onResume " + name),
                log("TalkingData"));
    }

    @Test
    public void copyStrPutsTheTextOnTheClipboard() {
        StatisticsEventMgr.copyStr("invite 123");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("invite 123", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void openUrlStartsAViewIntent() {
        StatisticsEventMgr.openUrl("https://example.com/page");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.com/page", intent.getDataString());
    }

    @Test
    public void vibrationsLastFiftyAndAHundredMilliseconds() {
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        VibrateMgr.vibrateShort();
        // getMilliseconds gives the length of the latest vibration only, so each call is checked
        // right after it.
        assertEquals(50, shadowOf(vibrator).getMilliseconds());
        VibrateMgr.vibrateLong();
        assertEquals(100, shadowOf(vibrator).getMilliseconds());
    }
}
