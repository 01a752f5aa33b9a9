package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (see README): Robolectric is the app's Android host here. It launches the
 * splash, which makes Android create MainApplication from the manifest, then the activity that
 * the splash starts.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Runs the splash's queued main-thread work, so its start of AppActivity is recorded.
        shadowOf(Looper.getMainLooper()).idle();
        // The activity is built from the intent the splash started, and setup takes it through
        // onCreate to onResume.
        Robolectric.buildActivity(AppActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
    }
}
