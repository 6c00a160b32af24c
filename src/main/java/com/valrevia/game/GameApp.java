/*
 * Forwards each Application lifecycle callback to the union SDK right after the framework's own
 * handling, so the SDK sees base-context attachment, creation, configuration changes, low memory
 * and termination for the whole process.
 */
package com.valrevia.game;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.hn.union.hnu.pub.HNCUnionSDK;

public class GameApp extends Application {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Android calls attachBaseContext before onCreate, so the SDK is hooked in before any
        // other app code runs.
        HNCUnionSDK.attachBaseContext(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        HNCUnionSDK.onApplicationCreate(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        HNCUnionSDK.onApplicationConfigurationChanged(this, newConfig);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        HNCUnionSDK.onApplicationLowMemory(this);
    }

    @Override
    public void onTerminate() {
        // Android only calls onTerminate in emulated processes, so this hook does not run on real
        // devices.
        super.onTerminate();
        HNCUnionSDK.onApplicationTerminate(this);
    }
}
