// Stand-in for the Xiaomi game SDK's platform, a sign-in and billing service that can't be had
// here: it answers at once. Login answers a local account, payment answers unpaid and exit
// answers confirmed, unless a test's own call has set the next answer.
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Deque;

public class MiCommplatform {

    private static final MiCommplatform instance = new MiCommplatform();
    private static final Deque<Object[]> loginAnswers = new ArrayDeque<>();
    private static final int UNPAID = -18003;
    private static final int EXIT_CONFIRMED = 10001;
    private static int payCode = UNPAID;
    private static int exitCode = EXIT_CONFIRMED;

    public static void Init(Context context, MiAppInfo appInfo, OnInitProcessListener listener) {
        listener.finishInitProcess(Collections.<String>emptyList(), 0);
    }

    public static MiCommplatform getInstance() {
        return instance;
    }

    /** For tests: the next login answers code, with this account when code is 0. */
    public static void answerNextLogin(int code, String uid, String nickname) {
        loginAnswers.add(new Object[]{code, uid, nickname});
    }

    /** For tests: the next payment answers code. */
    public static void answerNextPay(int code) {
        payCode = code;
    }

    /** For tests: the next exit dialog answers code. */
    public static void answerNextExit(int code) {
        exitCode = code;
    }

    public void onUserAgreed(Activity activity) {
    }

    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        Object[] answer = loginAnswers.isEmpty() ? new Object[]{0, "1", "player"} : loginAnswers.poll();
        int code = (Integer) answer[0];
        listener.finishLoginProcess(code, code == 0 ? new MiAccountInfo((String) answer[1], (String) answer[2]) : null);
    }

    public void miUniPay(Activity activity, MiBuyInfo buyInfo, OnPayProcessListener listener) {
        int code = payCode;
        payCode = UNPAID;
        listener.finishPayProcess(code);
    }

    public void miAppExit(Activity activity, OnExitListner listener) {
        int code = exitCode;
        exitCode = EXIT_CONFIRMED;
        listener.onExit(code);
    }
}
