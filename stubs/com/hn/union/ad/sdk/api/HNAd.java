/*
 * Stand-in for the union SDK's ad (ad services are not rebuilt here): any slot gets an ad at once,
 * a shown interstitial or video is used up and closes at its end, and every call is logged.
 */
package com.hn.union.ad.sdk.api;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.hn.union.ad.sdk.platform.IHNAdListener;

public class HNAd {
    static final String TAG = "HNSDK";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final IHNAdListener listener;
    private final HNAdType type;
    private boolean ready;

    public HNAd(Activity activity, IHNAdListener listener, HNAdType type) {
        this.listener = listener;
        this.type = type;
    }

    public void loadAd(String id) {
        log("loadAd " + id);
        handler.post(new Runnable() {
            @Override
            public void run() {
                ready = true;
                listener.onAdReady();
            }
        });
    }

    public boolean isReady() {
        return ready;
    }

    /** Requests an ad when none is ready; shows the ready one otherwise. */
    public void showAd(String id) {
        if (!ready) {
            loadAd(id);
            return;
        }
        log("showAd " + id);
        // Interstitials and videos are used up by showing them; banner, feed and infeed ads stay.
        final boolean closes = type == HNAdType.INTERSTITIAL || type == HNAdType.REWARDVIDEO
                || type == HNAdType.FULLVIDEO;
        ready = !closes;
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdShow();
                if (type == HNAdType.REWARDVIDEO) {
                    listener.onAdReward();
                }
                if (closes) {
                    listener.onAdDismissed();
                }
            }
        });
    }

    public void setVisibility(boolean visible) {
        log(visible ? "visible" : "hidden");
    }

    public void onStart() {
        log("onStart");
    }

    public void onRestart() {
        log("onRestart");
    }

    public void onResume() {
        log("onResume");
    }

    public void onPause() {
        log("onPause");
    }

    public void onStop() {
        log("onStop");
    }

    public void onDestroy() {
        log("onDestroy");
    }

    public void onNewIntent(Intent intent) {
        log("onNewIntent " + intent);
    }

    public void onSaveInstanceState(Bundle outState) {
        log("onSaveInstanceState");
    }

    public void onConfigurationChanged(Configuration newConfig) {
        log("onConfigurationChanged " + newConfig);
    }

    private void log(String message) {
        Log.i(TAG, type + " ad " + message);
    }
}
