package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app as LaunchApp does, and reads what it logs after that: the scripts told to the
 * game and the stand-ins' reports.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameHost {

    protected SplashActivity splash;
    protected ActivityController<AppActivity> app;
    protected AppActivity activity;

    @Before
    public void start() {
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs what the splash posted to the main thread, so its start of AppActivity is recorded
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // peek leaves the intent queued, so a test can still take it with getNextStartedActivity.
        app = Robolectric.buildActivity(AppActivity.class, shadowOf(splash).peekNextStartedActivity()).setup();
        activity = app.get();
        // Tests then see only what they cause themselves, not the startup logging.
        ShadowLog.clear();
    }

    protected static List<String> log(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** The last script told to the game. */
    protected static String lastScript() {
        List<String> scripts = log("Cocos2dxJavascriptJavaBridge");
        // null when nothing has been told to the game since start.
        return scripts.isEmpty() ? null : scripts.get(scripts.size() - 1);
    }
}
