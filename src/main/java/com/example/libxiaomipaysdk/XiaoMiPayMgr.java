/*
 * Wraps the Xiaomi game center SDK for init, login, payment and exit, keeping the current activity
 * and the result handlers in static fields shared by every call. Login starts only after two
 * things: setLogInData has stored an activity, and the SDK init callback has set mIsInitSuccess.
 * That init callback itself calls miLogin, so whichever of the two happens last triggers the
 * login. Results come back through SDK listeners and are passed on to the stored onLoginComplete
 * and onPurchaseCallBack handlers.
 */
package com.example.libxiaomipaysdk;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnInitProcessListener;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.io.File;
import java.util.List;

import org.json.JSONObject;

/**
 * 小米支付
 */
public class XiaoMiPayMgr {

    /**
     * Set by setLogInData and used by login, pay, exit and isExists, so setLogInData has to run
     * first; miLogin returns early while this is null.
     */
    private static Activity mActivity;
    /**
     * Last real-name flag given to miLogin; the init callback and the cancel retry reuse it, and
     * only the value 1 leads to realNameVerify after a successful login.
     */
    private static int mIsOpenRealName = 1;
    /**
     * Guards against overlapping login requests; only the cancel branch clears it, so after a
     * success or a -102 result later miLogin calls return without starting a new login.
     */
    private static boolean mIsStartLogin = false;
    /**
     * Set true only inside the SDK init callback; miLogin does nothing until then.
     */
    public static boolean mIsInitSuccess = false;
    private static onLoginComplete mOnLoginComplete;
    private static onPurchaseCallBack mOnPurchaseCallBack;

    /**
     * orderId is non-empty only for a successful purchase; every other result passes an empty
     * string.
     */
    public interface onPurchaseCallBack {
        public void onCompleted(boolean isSuccess, String msg, String extra, String orderId);
    }

    public interface onLoginComplete {
        public void onComplete(String uid, String nickname);
    }

    public interface onExitGame {
        public void onComplete(boolean isExitGame);
    }

    /**
     * Init is asynchronous: success arrives in finishInitProcess, which then tries to log in with
     * the stored real-name flag.
     */
    public static void initApplication(Application application, String appId, String appKey) {
        MiAppInfo appInfo = new MiAppInfo();
        appInfo.setAppId(appId);
        appInfo.setAppKey(appKey);
        MiCommplatform.Init(application, appInfo, new OnInitProcessListener() {
            public void finishInitProcess(List<String> list, int msg) {
                Log.i("-------------", "Init success");
                mIsInitSuccess = true;
                miLogin(mIsOpenRealName);
            }

            public void onMiSplashEnd() {
                Log.i("-------------", "Init 失败");
            }
        });
    }

    /**
     * Checks for a marker file under the activity's external files directory; with now true a
     * missing file is created, ignoring creation errors, yet this call still returns false, so a
     * first isExists(true) gives false and the next call gives true.
     */
    public static boolean isExists(boolean now) {
        String downloadPath = mActivity.getExternalFilesDir(null).getAbsolutePath() + "shabi.txt";
        Log.i("-------------", "downloadPath:" + downloadPath);
        File file = new File(downloadPath);
        if (!file.exists()) {
            if (now) {
                try {
                    file.createNewFile();
                } catch (Exception ex) {

                }
            }
            return false;
        }
        return true;
    }

    public static void onUserAgreed(Activity activity) {
        MiCommplatform.getInstance().onUserAgreed(activity);
    }

    public static void setLogInData(Activity activity, onLoginComplete _onLoginComplete) {
        mActivity = activity;
        mOnLoginComplete = _onLoginComplete;
    }

    public static void miLogin(int isOpenRealName) {
        mIsOpenRealName = isOpenRealName;
        if (mActivity == null) {
            return;
        }
        if (mIsInitSuccess == false) {
            return;
        }

        if (mIsStartLogin) {
            return;
        }

        // Set before the SDK call so that a second miLogin made while this request is running
        // stops at the guard above.
        mIsStartLogin = true;
        Log.i("--------------", "开始登陆:");
        MiCommplatform.getInstance().miLogin(mActivity, new OnLoginProcessListener() {
            public void finishLoginProcess(int result, MiAccountInfo info) {
                switch (result) {
                    case -18006: {
                        Log.i("--------------", "登录操作正在进⾏中");
                        break;
                    }
                    case -102: {
                        Log.i("--------------", "登陆失败:");
                        // Failure is reported as an empty uid and nickname; the handler registered
                        // by LogInHelper treats an empty uid as a reason to exit the game.
                        mOnLoginComplete.onComplete("", "");
                        break;
                    }
                    case -12: {
                        Log.i("--------------", "取消登录:");
                        // Clears the guard and starts a new login at once, so the player is asked
                        // again until a different result arrives.
                        mIsStartLogin = false;
                        miLogin(mIsOpenRealName);
                        break;
                    }
                    case 0: {
                        String uid = info.getUid();
                        String nikename = info.getNikename();
                        mOnLoginComplete.onComplete(uid, nikename);
                        if (mIsOpenRealName == 1) {
                            realNameVerify();
                        }
                        Log.i("--------------", "登录成功:" + uid);
                        break;
                    }
                    default:
                        Log.i("--------------", "登录操作异常");
                        break;
                }

            }
        });
    }

    public static void realNameVerify() {
        if (isExists(false)) {

        }
    }

    public static void setPayCallback(onPurchaseCallBack callBack) {
        mOnPurchaseCallBack = callBack;
    }

    /**
     * Reads orderID and goodsID from the pay data; a malformed string or a missing key throws, is
     * caught below, and then no purchase callback is made. The product count is fixed at 1.
     */
    public static void pay(String userInfoJsonString, String payDataJsonString) {
        Log.i("--------------", "开始支付:");
        try {
            JSONObject userInfoJson = new JSONObject(userInfoJsonString);
            JSONObject payDataJson = new JSONObject(payDataJsonString);
            MiBuyInfo order = new MiBuyInfo();
            order.setCpOrderId(payDataJson.getString("orderID"));
            order.setProductCode(payDataJson.getString("goodsID"));
            order.setCount(1);
            // Kept final so the listener can report it; only the success branch passes it on.
            final String orderId = payDataJson.getString("orderID");
            MiCommplatform.getInstance().miUniPay(mActivity, order, new OnPayProcessListener() {
                public void finishPayProcess(int code) {
                    // Each code leads to exactly one onCompleted call, so setPayCallback must have
                    // been called before the result arrives.
                    switch (code) {

                        case -18006: {
                            mOnPurchaseCallBack.onCompleted(false, "操作正在执⾏", "", "");
                            break;
                        }
                        case 0: {
                            mOnPurchaseCallBack.onCompleted(true, "购买成功", "", orderId);
                            break;
                        }
                        case -18004: {
                            mOnPurchaseCallBack.onCompleted(false, "取消购买", "", "");
                            break;
                        }
                        case -18003: {
                            mOnPurchaseCallBack.onCompleted(false, "购买失败", "", "");
                            break;
                        }
                        default:
                            mOnPurchaseCallBack.onCompleted(false, "购买失败，未知错误", "", "");
                            break;
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    public static void exitGame(onExitGame callback) {
        MiCommplatform.getInstance().miAppExit(mActivity, new OnExitListner() {
            @Override
            public void onExit(int code) {
                // Only code 10001 reports true to the callback; any other code reports false.
                if (code == 10001) {
                    callback.onComplete(true);
                } else {
                    callback.onComplete(false);
                }
            }
        });
    }
}
