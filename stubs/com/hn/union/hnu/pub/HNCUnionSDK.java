/*
 * Stand-in for the union SDK's entry point: its ad, billing, sign-in and analytics services are
 * not rebuilt here. Every call is logged; login signs in a guest, billing answers unpaid, there are
 * no subscriptions, and quit asks the user.
 */
package com.hn.union.hnu.pub;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;

import com.hn.union.ad.sdk.platform.IHNCustomListener;
import com.hn.union.hnu.spg.intface.IHNELoginResultListener;
import com.hn.union.hnu.spg.intface.IHNEPayResultListener;
import com.hn.union.hnu.spg.intface.IHNQuerySubsResultListener;
import com.hn.union.hnu.spg.intface.IHNQuitResultListener;
import com.hn.union.hnu.spg.intface.IMissingRewardResultListener;
import com.hn.union.hnu.spg.model.EPSubscriptionInfo;
import com.hn.union.hnu.spg.model.PayInfo;
import com.hn.union.hnu.spg.model.UserInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.UUID;

public class HNCUnionSDK {
    private static final String TAG = "HNSDK";

    public static void attachBaseContext(Context context) {
        log("attachBaseContext", context);
    }

    public static void onApplicationCreate(Application application) {
        log("onApplicationCreate", application);
    }

    public static void onApplicationConfigurationChanged(Application application, Configuration newConfig) {
        log("onApplicationConfigurationChanged", newConfig);
    }

    public static void onApplicationLowMemory(Application application) {
        log("onApplicationLowMemory", application);
    }

    public static void onApplicationTerminate(Application application) {
        log("onApplicationTerminate", application);
    }

    public static void onMainActivityCreate(Activity activity) {
        log("onMainActivityCreate", activity);
    }

    /** The custom data lives on the SDK's server, which is not here. */
    public static void requestCustomData(Activity activity, IHNCustomListener listener) {
        log("requestCustomData", activity);
    }

    /** No billing service here: every purchase answers unpaid. */
    public static void pay(Activity activity, PayInfo payInfo, IHNEPayResultListener listener) {
        log("pay", payInfo.getPayCode() + " " + payInfo.getCpOrderId());
        listener.onFailure("not paid: no billing service for pay code " + payInfo.getPayCode()
                + ", order " + payInfo.getCpOrderId());
    }

    public static void checkMissingOrders(Activity activity, IMissingRewardResultListener listener) {
        log("checkMissingOrders", activity);
        listener.onFailure("no missing order");
    }

    /** Signs in a guest, under an id made for this sign-in. */
    public static void login(Activity activity, IHNELoginResultListener listener) {
        UserInfo userInfo = new UserInfo("guest-" + UUID.randomUUID(), "Guest");
        log("login", userInfo);
        listener.onSuccess(userInfo);
    }

    /** The special area is a page on the SDK's server, which is not here. */
    public static void jumpSpecialArea(Activity activity) {
        log("jumpSpecialArea", activity);
    }

    public static void reportUserGameInfoData(Activity activity, Map<String, String> data) {
        log("reportUserGameInfoData", data);
    }

    public static void onEvent(Activity activity, String event) {
        log("onEvent", event);
    }

    public static void onEventObject(Activity activity, String event, Map<String, String> map) {
        log("onEventObject", event + " " + map);
    }

    public static void onEventValue(Activity activity, String event, Map<String, String> map, int value) {
        log("onEventValue", event + " " + map + " " + value);
    }

    /** The user has no subscriptions. */
    public static void querySubscriptionStatus(Activity activity, IHNQuerySubsResultListener listener) {
        log("querySubscriptionStatus", activity);
        listener.onSuccess(new ArrayList<EPSubscriptionInfo>());
    }

    public static void querySubscriptionRecords(Activity activity, IHNQuerySubsResultListener listener) {
        log("querySubscriptionRecords", activity);
        listener.onSuccess(new ArrayList<EPSubscriptionInfo>());
    }

    /** Asks the user, who answers with one of the two buttons. */
    public static void quit(Activity activity, final IHNQuitResultListener listener) {
        log("quit", activity);
        new AlertDialog.Builder(activity)
                .setMessage("Quit the game?")
                .setCancelable(false)
                .setPositiveButton("Quit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onQuit();
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onCancel();
                    }
                })
                .show();
    }

    public static void onStart(Activity activity) {
        log("onStart", activity);
    }

    public static void onRestart(Activity activity) {
        log("onRestart", activity);
    }

    public static void onResume(Activity activity) {
        log("onResume", activity);
    }

    public static void onPause(Activity activity) {
        log("onPause", activity);
    }

    public static void onStop(Activity activity) {
        log("onStop", activity);
    }

    public static void onDestroy(Activity activity) {
        log("onDestroy", activity);
    }

    public static void onNewIntent(Activity activity, Intent intent) {
        log("onNewIntent", intent);
    }

    public static void onConfigurationChanged(Activity activity, Configuration newConfig) {
        log("onConfigurationChanged", newConfig);
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        log("onActivityResult", requestCode + " " + resultCode + " " + data);
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions,
                                                  int[] grantResults) {
        log("onRequestPermissionsResult", requestCode + " " + Arrays.toString(permissions) + " "
                + Arrays.toString(grantResults));
    }

    private static void log(String call, Object what) {
        Log.i(TAG, call + " " + what);
    }
}
