/*
 * Vibrates the device in a 50 ms or 100 ms pulse through the activity stored by init, which must
 * run before either vibrate call.
 */
package com.framework.common;

import android.app.Activity;
import android.app.Service;
import android.os.Vibrator;

/**
 * 震动管理
 */
public class VibrateMgr {

    private static String TAG = "=======VibrateMgr";
    private static Activity _activity;

    public static void init(Activity activity) {
        _activity = activity;
    }

    public static void vibrateShort() {
        Vibrator vibrator = (Vibrator) _activity.getSystemService(Service.VIBRATOR_SERVICE);
        vibrator.vibrate(50);
    }

    public static void vibrateLong() {
        Vibrator vibrator = (Vibrator) _activity.getSystemService(Service.VIBRATOR_SERVICE);
        vibrator.vibrate(100);
    }

}
