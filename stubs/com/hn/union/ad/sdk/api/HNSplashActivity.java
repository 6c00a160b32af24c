/*
 * Stand-in for the union SDK's splash activity (ad services are not rebuilt here): it tells
 * HNSplashMgr which activity shows the splash.
 */
package com.hn.union.ad.sdk.api;

import android.app.Activity;
import android.os.Bundle;

public class HNSplashActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HNSplashMgr.getInstance().activity = this;
    }
}
