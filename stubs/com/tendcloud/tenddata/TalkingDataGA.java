// Stand-in for TalkingData game analytics: its server can't be reached here, so what it would
// report is logged under the tag TalkingData.
package com.tendcloud.tenddata;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.Map;

public class TalkingDataGA {

    static void report(String what) {
        Log.i("TalkingData", what);
    }

    public static void init(Context context, String appId, String channelId) {
        report("init " + appId + " " + channelId);
    }

    public static void onEvent(String eventName, Map<String, Object> map) {
        report("onEvent " + eventName + " " + map);
    }

    public static void onResume(Activity activity) {
        report("onResume " + activity.getLocalClassName());
    }

    public static void onPause(Activity activity) {
        report("onPause " + activity.getLocalClassName());
    }
}
