/*
 * Static pass-through to the TalkingData game analytics SDK for init, session lifecycle, account
 * profile, custom events and virtual-currency purchase tracking, plus a separate JLibrary entry
 * initializer that may throw to the caller.
 */
package com.example.libtalksdk;

import android.app.Activity;
import android.app.Application;

import com.bun.miitmdid.core.JLibrary;
import com.tendcloud.tenddata.TDGAProfile;
import com.tendcloud.tenddata.TDGAVirtualCurrency;
import com.tendcloud.tenddata.TalkingDataGA;

import java.util.Map;

public class TalkMgr {

    public static void initSdk(Application _application, String appId, String channelId) {
        TalkingDataGA.init(_application, appId, channelId);
    }

    public static void initEntry(Application _application) throws Exception {
        JLibrary.InitEntry(_application);
    }

    /**
     * Every account is recorded with the ANONYMOUS profile type, whatever userId is passed.
     */
    public static void setAccount(String userId) {
        TDGAProfile.setProfile(userId)
                .setProfileType(TDGAProfile.ProfileType.ANONYMOUS);
    }

    public static void onEvent(String eventName, Map<String, Object> map) {
        TalkingDataGA.onEvent(eventName, map);
    }


    public static void onResume(Activity _activity) {
        TalkingDataGA.onResume(_activity);
    }

    public static void onPause(Activity _activity) {
        TalkingDataGA.onPause(_activity);
    }

    /**
     * The currency is always CNY and the last argument is a fixed string; onChargeSuccess takes
     * only the orderId, so the id passed here is what identifies this charge there.
     */
    public static void onChargeRequest(String orderId, String id, double currencyAmount, double virtualCurrencyAmount) {
        TDGAVirtualCurrency.onChargeRequest(orderId, id, currencyAmount,
                "CNY", virtualCurrencyAmount, "6kwSdk");
    }

    public static void onChargeSuccess(String orderId) {
        TDGAVirtualCurrency.onChargeSuccess(orderId);
    }
}
