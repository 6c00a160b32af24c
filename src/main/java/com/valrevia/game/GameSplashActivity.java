/*
 * Shows a black screen filled by an image, registers a splash ad listener that only logs each ad
 * event, and names GameMainActivity as the splash entry class. Three seconds later it asks the
 * shared splash manager to show the splash slot. The listener and entry class are set first, so
 * both are in place when the delayed show runs.
 */
package com.valrevia.game;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.hn.union.ad.sdk.Ut;
import com.hn.union.ad.sdk.api.HNSplashActivity;
import com.hn.union.ad.sdk.api.HNSplashMgr;
import com.hn.union.ad.sdk.platform.HNAdError;
import com.hn.union.ad.sdk.platform.IHNAdListener;

public class GameSplashActivity extends HNSplashActivity {
    private static final String TAG = GameSplashActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        RelativeLayout rl = new RelativeLayout(this);
        setContentView(rl);
        rl.setBackgroundColor(Color.BLACK);//黑色背景


        ImageView iv = new ImageView(this);
        // The drawable is found by its name at runtime, so a missing resource fails only when this
        // line runs.
        iv.setImageResource(Ut.getDrawableId(this,"m_health_bulletin"));//按名称查找资源ID
        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        rl.addView(iv, layoutParams);

        // The listener is registered on the singleton manager, which the later showSplash call
        // also uses.
        HNSplashMgr.getInstance().createSplash(new IHNAdListener() {
            @Override
            public void onAdShow() {
                Log.i(TAG, "splash" + " onAdShow");
            }

            @Override
            public void onAdFailed(HNAdError adError) {
                Log.i(TAG, "splash" + " onAdFailed: " + adError.toString());
            }

            @Override
            public void onAdReady() {
                Log.i(TAG, "splash" + " onAdReady");
            }

            @Override
            public void onAdClick() {
                Log.i(TAG, "splash" + " onAdClick");
            }

            @Override
            public void onAdDismissed() {
                Log.i(TAG, "splash" + " onAdDismissed");
            }

            @Override
            public void onAdReward() {
                Log.i(TAG, "splash" + " onAdReward");
            }
        });
        HNSplashMgr.getInstance().setSplashEntryClsNm(GameMainActivity.class.getName());

        // The delay is 3 * 1000 = 3000 ms, and posting to the main looper runs showSplash on the
        // UI thread after the image has been laid out.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                showSplash();
            }
        }, 3 * 1000);
    }

    private void showSplash() {
        // The slot ID comes from AdConstant.SPLASH_ID.
        HNSplashMgr.getInstance().showSplash(AdConstant.SPLASH_ID);
    }
}
