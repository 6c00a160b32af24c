package com.valrevia.game;

/**
 * Ad slot IDs for the SDK, used by the splash screen and by GameMainActivity.
 */
public class AdConstant {
    //Splash
    //广告ID
    public static final String SPLASH_ID = "100000230";

    //信息流
    //广告ID
    public static final String FEED_ID = "100000232";
    public final static String INFEED_ID = "";

    //Banner 横幅
    //广告ID
    public static final String BANNER_ID = "100000231";

    //插屏
    public static final String INTERSTITIAL_ID = "100000235";

    //激励视频
    public static final String REWARDVIDEO_ID = "100000233";

    //全屏视频
    public static final String FULLVIDEO_ID = "100000234";
}
