/*
 * Static helpers called from the game layer. setEvent turns a JSON object string into a map and
 * sends it as a custom analytics event through TalkMgr, copyStr puts text on the system clipboard,
 * and openUrl opens a link in another app. copyStr and openUrl act through the running AppActivity
 * returned by AppActivity.ref().
 */
package com.framework.common;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.example.libtalksdk.TalkMgr;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.cocos2dx.javascript.AppActivity;
import org.json.JSONObject;

public class StatisticsEventMgr {

    public static void loginSuccessful(String jsonStr) {
    }

    public static void setGameRoleInfo(String jsonStr) {
    }

    /**
     * Each top-level key becomes a map entry read with getString; for example {"stage":"2"} gives
     * stage to 2. Any exception from parsing or reading is caught, and then no event is sent.
     */
    public static void setEvent(String eventName, String jsonStr) {
        Log.i("--------------", "eventName:" + eventName );
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);

            Map<String, Object> newMap = new HashMap<>();
            Iterator<String> it = jsonObject.keys();
            while (it.hasNext()) {
                String key = it.next();
                newMap.put(key, jsonObject.getString(key));
            }
            TalkMgr.onEvent(eventName, newMap);
        } catch (Exception ex) {
        }
    }

    public static void copyStr(final String str) {
        // The clipboard work is posted to the UI thread, so the copy happens after copyStr has
        // returned.
        AppActivity.ref().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // API 11 and later use ClipData labelled data; older versions use the legacy
                    // setText call.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        ClipboardManager clip = (ClipboardManager) AppActivity.ref().getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData textCd = ClipData.newPlainText("data", str);
                        clip.setPrimaryClip(textCd);
                    } else {
                        ClipboardManager clip = (ClipboardManager) AppActivity.ref().getSystemService(Context.CLIPBOARD_SERVICE);
                        clip.setText(str);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void openUrl(String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(uri);
        // If no app can handle the URI, startActivity throws ActivityNotFoundException to the
        // caller.
        AppActivity.ref().startActivity(intent);
    }

}
