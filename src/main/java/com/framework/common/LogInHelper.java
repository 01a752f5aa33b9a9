/*
 * Connects the Xiaomi login wrapper to the Cocos2d-x JavaScript layer. setLogInData registers a
 * login handler that passes a non-empty uid and nickname on as an AppHelper.loginSuccess call, and
 * turns an empty uid into AppHelper.exitGame. Both scripts are evaluated on the GL thread through
 * Cocos2dxHelper.runOnGLThread.
 */
package com.framework.common;

import android.app.Activity;

import com.example.libxiaomipaysdk.XiaoMiPayMgr;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class LogInHelper {

    public static int getChannelType() {
        return 15;
    }

    public static void setLogInData(Activity activity) {
        XiaoMiPayMgr.setLogInData(activity, new XiaoMiPayMgr.onLoginComplete() {
            @Override
            public void onComplete(String uid, String nickname) {
                // XiaoMiPayMgr sends an empty uid on a -102 login failure, so that case closes the
                // game.
                if (!uid.equals("")) {
                    loginCompleted(uid, nickname);
                } else {
                    exitGameEx();
                }
            }
        });
    }

    public static void xiaomiLogin(int isOpenRealName) {
        XiaoMiPayMgr.miLogin(isOpenRealName);
    }

    public static void logIn(int loginType) {
    }

    public static void logout() {
    }

    static void loginCompleted(String uid, String nickname) {
        // Values are escaped because they sit inside single quotes; a null value stays null, and
        // String.format writes it as the text null.
        final String script = String.format("AppHelper.loginSuccess('%s','%s')",
                escapeJsString(uid), escapeJsString(nickname));
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(script);
            }
        });
    }

    // Escapes a value for use inside a single-quoted JavaScript string literal.
    private static String escapeJsString(String value) {
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first so that the backslashes added for quotes and line breaks
        // are not doubled again; for example a'b\c becomes a\'b\\c.
        return value.replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r");
    }

    public static void exitGameEx() {
        Cocos2dxHelper.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString("AppHelper.exitGame()");
            }
        });
    }
}
