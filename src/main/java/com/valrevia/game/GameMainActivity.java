/*
 * Bridges a Unity game to the HNCUnionSDK for ads, payment, login, event reporting, subscription
 * queries and the quit dialog, and forwards every Activity lifecycle callback to that SDK and to
 * each ad object. onCreate stores the instance in the static mGameMainActivity, and the static
 * helpers reach the ad fields through that reference, so they only work after onCreate has run.
 * initAd builds six HNAd objects, each with its own listener. The show helpers check isReady,
 * showing if ready and loading otherwise. Results go back to the game with UnitySendMessage to the
 * "platform/ad" object. Banner, feed and infeed keep a wanted-visibility flag that their onAdReady
 * callbacks apply again once content arrives.
 */
package com.valrevia.game;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import com.hn.union.ad.sdk.api.HNAd;
import com.hn.union.ad.sdk.api.HNAdType;
import com.hn.union.ad.sdk.platform.HNAdError;
import com.hn.union.ad.sdk.platform.IHNAdListener;
import com.hn.union.ad.sdk.platform.IHNCustomListener;
import com.hn.union.hnu.pub.HNCUnionSDK;
import com.hn.union.hnu.spg.intface.IHNELoginResultListener;
import com.hn.union.hnu.spg.intface.IHNEPayResultListener;
import com.hn.union.hnu.spg.intface.IHNQuerySubsResultListener;
import com.hn.union.hnu.spg.intface.IHNQuitResultListener;
import com.hn.union.hnu.spg.intface.IMissingRewardResultListener;
import com.hn.union.hnu.spg.model.EPSubscriptionInfo;
import com.hn.union.hnu.spg.model.PayInfo;
import com.hn.union.hnu.spg.model.PaymentResultInfo;
import com.hn.union.hnu.spg.model.UserInfo;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameMainActivity extends UnityPlayerActivity {

    /**
     * Simple class name, used as the log tag for every Log.i call here.
     */
    private static final String TAG = GameMainActivity.class.getSimpleName();
    /**
     * Set in onCreate and read by every static method without a null check, so a static call made
     * before onCreate throws NullPointerException.
     */
    public static GameMainActivity mGameMainActivity;

    /**
     * The six ad handles are created once by initAd and stay null until then. The lifecycle
     * overrides skip any that are still null.
     */
    private HNAd bannerAd;
    private HNAd interstitialAd;
    private HNAd rewardVideoAd;
    private HNAd fullVideoAd;
    private HNAd feedAd;
    private HNAd infeedAd;

    /**
     * Zero means no call has been made yet, and showRewardVideoAd always lets that first call
     * through. The field is static, so the 3000 ms window is counted across activity instances.
     */
    private static long mRewardVideoTime = 0;//上次调用激励视频广告的时间戳ms
    /**
     * Same debounce timestamp as mRewardVideoTime, kept separately for showFullVideoAd so the two
     * ad kinds do not block each other.
     */
    private static long mFullVideoTime = 0;
    /**
     * Visibility last asked for by setFeedShow. The feed onAdReady applies it again, and
     * onAdDismissed clears it so a later ready event does not bring the ad back on its own.
     */
    private boolean mFeedIsShow;
    private boolean mInfeedIsShow;

    /**
     * Banner visibility last asked for by setBannerShow, kept so the banner onAdReady can honour a
     * request made while the ad was still loading.
     */
    private boolean mBannerIsShow;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must come before initAd, because initAd calls the static loadRewardVideoAd, which reads
        // rewardVideoAd through this reference.
        GameMainActivity.mGameMainActivity = this;

        //### SDK声明调用生命周期初始化：必须调用
        HNCUnionSDK.onMainActivityCreate(this);

        //初始化广告
        initAd();

        // After 3000 ms on the main looper: log in, issue load requests for reward and full video
        // again (initAd already issued them once), and ask for the banner. The banner is not
        // loaded by initAd, so this is where it first gets requested.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                GameMainActivity.login();
                GameMainActivity.loadRewardVideoAd();
                GameMainActivity.loadFullVideoAd();
                // Sets mBannerIsShow to true. If the banner is not ready, this calls loadBanner,
                // and the banner onAdReady later applies the flag.
                GameMainActivity.setBannerShow(true);
            }
        },3000);
    }

    /////////////////////////////////////Ad_Start///////////////////////////////////////////////////////
    public static void requestCustomData(Activity activity, IHNCustomListener iHNCustomListener){
        // Plain pass-through to the SDK. The caller's listener receives the result.
        HNCUnionSDK.requestCustomData(activity, iHNCustomListener);
    }

    /**
     * Each block is guarded by a null check, so calling this again keeps the existing objects.
     * Interstitial, reward video and full video start loading at once. Banner, feed and infeed are
     * only requested when their setXShow(true) asks for them.
     */
    public void initAd() {
        //banner
        if (bannerAd == null) {
            // The banner listener only logs, apart from ready, click and dismiss, which drive the
            // visibility flag and the delayed reload.
            bannerAd = new HNAd(this, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "banner onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError hnAdError) {
                    Log.i(TAG, "banner onAdFailed: " + hnAdError.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "banner onAdReady");
                    // Applies the stored wish once content arrives. If the game asked to hide in
                    // the meantime, the banner is hidden. If it asked to show, setBannerShow
                    // checks isReady again and either makes it visible or calls loadBanner.
                    setBannerShow(mBannerIsShow);
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "banner onAdClick");
                    // After a click, loadBanner runs 15000 ms later to request a fresh banner.
                    // loadBanner does not look at mBannerIsShow; the flag is applied when the next
                    // onAdReady fires.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadBanner();
                        }
                    }, 15000);
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "banner onAdDismissed");

                    // Same 15000 ms delayed refresh as after a click, so a dismissed banner is
                    // requested again.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            loadBanner();
                        }
                    }, 15000);
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "banner onAdReward");
                }
            }, HNAdType.BANNER);

        }

        //interstitial
        if (interstitialAd == null) {
            interstitialAd = new HNAd(this, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "interstitial onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError hnAdError) {
                    Log.i(TAG, "interstitial onAdFailed: " + hnAdError.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "interstitial onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "interstitial onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "interstitial onAdDismissed");

                    // Reloads after each dismissal so the next showInterstitialAd can find a ready
                    // ad instead of only starting a load.
                    if (interstitialAd != null) {
                        interstitialAd.loadAd(AdConstant.INTERSTITIAL_ID);
                    }
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "interstitial onAdReward");
                }
            }, HNAdType.INTERSTITIAL);

            // First interstitial load, right after the object is built.
            interstitialAd.loadAd(AdConstant.INTERSTITIAL_ID);
        }

        //rewardVideo
        if (rewardVideoAd == null) {
            rewardVideoAd = new HNAd(this, new IHNAdListener() {
                // Per-listener flag. onAdReward sets it and onAdDismissed reads and clears it,
                // which decides which Unity callback is sent. Clearing it makes each showing start
                // from false.
                private boolean isReward = false;

                @Override
                public void onAdShow() {
                    Log.i(TAG, "rewardVideo onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError hnAdError) {
                    Log.i(TAG, "rewardVideo onAdFailed: " + hnAdError.toString());
                    // Sent for every reported failure, including the loads issued by initAd,
                    // onCreate and the not-ready path of showRewardVideoAd. Unity can therefore
                    // receive it when no showing was pending, and more than once for one request.
                    UnityPlayer.UnitySendMessage("platform/ad", "callbackfailed_jili", "");
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "rewardVideo onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "rewardVideo onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "rewardVideo onAdDismissed");
                    // Example: the player watches to the end, onAdReward sets isReward, and
                    // dismissal sends callback_jili. If the player closes early, no onAdReward
                    // comes, isReward stays false, and callbackfailed_jili is sent.
                    if (this.isReward) {
                        this.isReward = false;
                        UnityPlayer.UnitySendMessage("platform/ad", "callback_jili", "");
                    } else {
                        UnityPlayer.UnitySendMessage("platform/ad", "callbackfailed_jili", "");
                    }

                    if (rewardVideoAd != null) {
                        // Starts loading the next reward video right after the current one closes.
                        rewardVideoAd.loadAd(AdConstant.REWARDVIDEO_ID);
                    }
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "rewardVideo onAdReward");
                    this.isReward = true;
                }
            }, HNAdType.REWARDVIDEO);

            // A static helper is used here, which is why onCreate assigns mGameMainActivity before
            // calling initAd.
            loadRewardVideoAd();
        }

        //FullVideo
        if (fullVideoAd == null) {
            // Unlike reward video, this listener sends nothing to Unity. The only Unity messages
            // for full video come from showFullVideoAd.
            fullVideoAd = new HNAd(this, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "fullVideo onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError hnAdError) {
                    Log.i(TAG, "fullVideo onAdFailed: " + hnAdError.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "fullVideo onAdReady");
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "fullVideo onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "fullVideo onAdDismissed");
                    //加载广告
                    if (fullVideoAd != null) {
                        // Reloads after dismissal so a later showFullVideoAd finds it ready.
                        fullVideoAd.loadAd(AdConstant.FULLVIDEO_ID);
                    }
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "rewardVideo onAdReward");
                }
            }, HNAdType.FULLVIDEO);

            // First full-screen video load, right after construction.
            fullVideoAd.loadAd(AdConstant.FULLVIDEO_ID);
        }

        //FeedAd
        if (feedAd == null) {
            feedAd = new HNAd(this, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "feed onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError hnAdError) {
                    Log.i(TAG, "feed onAdFailed: " + hnAdError.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "feed onAdReady");
                    // Applies the stored mFeedIsShow now that content is ready, following the same
                    // rule as the banner.
                    setFeedShow(mFeedIsShow);
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "feed onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "feed onAdDismissed");
                    // Clearing the flag means a later onAdReady keeps the feed hidden until
                    // setFeedShow(true) is called again.
                    mFeedIsShow = false;
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "feed onAdReward");
                }
            }, HNAdType.FEED);
        }

        // InfeedAd 贴片广告
        if (infeedAd == null) {
            infeedAd = new HNAd(this, new IHNAdListener() {
                @Override
                public void onAdShow() {
                    Log.i(TAG, "infeed onAdShow");
                }

                @Override
                public void onAdFailed(HNAdError hnAdError) {
                    Log.i(TAG, "infeed onAdFailed: " + hnAdError.toString());
                }

                @Override
                public void onAdReady() {
                    Log.i(TAG, "infeed onAdReady");
                    // Applies the stored mInfeedIsShow once the infeed content is ready.
                    setInfeedShow(mInfeedIsShow);
                }

                @Override
                public void onAdClick() {
                    Log.i(TAG, "infeed onAdClick");
                }

                @Override
                public void onAdDismissed() {
                    Log.i(TAG, "infeed onAdDismissed");
                    // Cleared on dismissal, so only a new setInfeedShow(true) shows the infeed
                    // again.
                    mInfeedIsShow = false;
                }

                @Override
                public void onAdReward() {
                    Log.i(TAG, "infeed onAdReward");
                }
            }, HNAdType.INFEED);
        }

    }


    /******************************feedAd******************************************************/

    public static void loadFeedAd() {
        // Calls showAd, not loadAd, for the feed unit. The listener's onAdReady then applies
        // mFeedIsShow.
        Log.i(TAG, "加载feed广告---->");
        if (mGameMainActivity.feedAd != null) {
            mGameMainActivity.feedAd.showAd(AdConstant.FEED_ID);
        }
    }

    public static void setFeedShow(boolean show) {
        // The flag is stored before the null check, so a request made before the ad exists is
        // still applied by a later onAdReady. Cases: true and ready makes it visible, true and not
        // ready requests it, and false hides it.
        mGameMainActivity.mFeedIsShow = show;
        if (mGameMainActivity.feedAd != null) {
            Log.i(TAG, "设置feed广告Visibility：" + show);

            if (show) {
                if (mGameMainActivity.feedAd.isReady()) {
                    mGameMainActivity.feedAd.setVisibility(true);
                } else {
                    loadFeedAd();
                }
            } else {
                mGameMainActivity.feedAd.setVisibility(false);
            }
        }
    }

    /******************************fullVideoAd******************************************************/

    /**
     * 加载全屏视频广告
     */
    public static void loadFullVideoAd() {
        // Null-guarded load request. Readiness is reported later through the full video listener.
        if (mGameMainActivity.fullVideoAd != null) {
            Log.i(TAG, "加载全屏视频广告---->");
            mGameMainActivity.fullVideoAd.loadAd(AdConstant.FULLVIDEO_ID);
        }
    }

    /**
     * 显示全屏视频广告
     */
    public static void showFullVideoAd() {

        long currentTime = System.currentTimeMillis();
        // Example: with mFullVideoTime at 10000, a call at 12500 gives a gap of 2500, which is not
        // above 3000, so it returns with no Unity message. A call at 13001 passes. A gap of
        // exactly 3000 is also rejected.
        boolean isThreeScondsDelay = (0 == mFullVideoTime || currentTime - mFullVideoTime > 3000);
        if (!isThreeScondsDelay) {
            //调用时间小于3秒钟
            return;
        }

        // Stamped before the readiness check, so a not-ready attempt also starts a new 3000 ms
        // window.
        mFullVideoTime = currentTime;

        if (mGameMainActivity.fullVideoAd != null) {
            boolean isReady = mGameMainActivity.fullVideoAd.isReady();

            if (isReady) {
                Log.i(TAG, "展示全屏视频广告...");
                mGameMainActivity.fullVideoAd.showAd(AdConstant.FULLVIDEO_ID);
                // callback_quanping is sent right after showAd returns, not when the ad closes.
                // Unity gets no separate message on dismissal.
                UnityPlayer.UnitySendMessage("platform/ad", "callback_quanping", "");
            } else {
                Log.i(TAG, "full video ad is not ready");
                // A not-ready show starts a load and reports callbackfailed_quanping at once. The
                // game must call again once the load is ready.
                mGameMainActivity.fullVideoAd.loadAd(AdConstant.FULLVIDEO_ID);
                UnityPlayer.UnitySendMessage("platform/ad", "callbackfailed_quanping", "");
            }
        }
    }

    // 接口对接
    public void request_android_intel() {
        // Instance entry points follow. Each forwards to one static helper, and several names map
        // to the same action. Both intel variants show the interstitial.
        showInterstitialAd();
    }

    public void request_android_intel2() {
        showInterstitialAd();
    }

    public void request_android_intel_withNoTips() {
        // The withNoTips variants go through request_android_intel and end in showInterstitialAd.
        this.request_android_intel();
    }

    public void request_android_intel_withNoTips2() {
        this.request_android_intel();
    }

    public void request_android_video_withNoTips() {
        // Opens the full-screen video, not the reward video, so it follows the full video debounce
        // and its quanping callbacks.
        this.request_android_fullvideo();
    }

    public void request_android_fullvideo() {
        showFullVideoAd();
    }

    public void request_android_quanping() {
        // Same as request_android_fullvideo, with the same 3000 ms debounce and callbacks.
        showFullVideoAd();
    }

    public void request_android_banner() {
        // Stores the banner wish and shows or requests the banner.
        setBannerShow(true);
    }

    public void remove_android_banner() {
        // remove_android_banner and request_android_removebanner both hide the banner and clear
        // mBannerIsShow.
        setBannerShow(false);
    }

    public void request_android_removebanner() {
        setBannerShow(false);
    }

    public void request_android_feedad() {
        // Feed show and hide. The yuanshengad variants below forward here.
        setFeedShow(true);
    }

    //隐藏feed/原生广告
    public void request_android_hide_feedad() {
        setFeedShow(false);
    }

    //原生广告
    public void request_android_yuanshengad() {
        request_android_feedad();
    }

    //隐藏feed/原生广告
    public void request_android_hide_yuanshengad() {
        request_android_hide_feedad();
    }

    //隐藏feed/原生广告
    public void request_android_hideInfeedAd() {
        // These InfeedAd-named methods act on feedAd through setFeedShow. infeedAd's visibility is
        // changed only by setInfeedShow.
        setFeedShow(false);
    }

    //原生广告
    public void request_android_InfeedAd() {
        setFeedShow(true);
    }

    public void request_android_hide_infeedad() {
    }

    public void request_android_infeedad() {
    }

    public void request_android_video() {
        // Shows the reward video. Unity learns the outcome through callback_jili or
        // callbackfailed_jili.
        this.showRewardVideoAd();
    }

    /**
     * 加载激励视频广告
     */
    public static void loadRewardVideoAd() {
        // Called from initAd and from the delayed block in onCreate, so two load requests may be
        // issued close together at startup.
        if (mGameMainActivity.rewardVideoAd != null) {
            Log.i(TAG, "加载激励视频广告---->");
            mGameMainActivity.rewardVideoAd.loadAd(AdConstant.REWARDVIDEO_ID);
        }
    }

    /**
     * 显示激励视频广告
     */
    public static void showRewardVideoAd() {

        long currentTime = System.currentTimeMillis();
        // Same window rule as showFullVideoAd, but with its own timestamp. A call within 3000 ms
        // of the last one returns with no Unity message, so the game gets neither success nor
        // failure for it.
        boolean isThreeScondsDelay = (0 == mRewardVideoTime || currentTime - mRewardVideoTime > 3000);
        if (!isThreeScondsDelay) {
            //调用时间小于3秒钟
            return;
        }

        // Updated before the readiness check, so a not-ready attempt also blocks calls for the
        // next 3000 ms.
        mRewardVideoTime = currentTime;


        if (mGameMainActivity.rewardVideoAd != null) {
            boolean isReady = mGameMainActivity.rewardVideoAd.isReady();

            if (isReady) {
                Log.i(TAG, "展示激励视频广告...");
                mGameMainActivity.rewardVideoAd.showAd(AdConstant.REWARDVIDEO_ID);
            } else {
                Log.i(TAG, "reward video ad is not ready");
                mGameMainActivity.rewardVideoAd.loadAd(AdConstant.REWARDVIDEO_ID);
                // Not ready: Unity gets callbackfailed_jili at once. The reload started above may
                // later fail too and send another callbackfailed_jili through the listener.
                UnityPlayer.UnitySendMessage("platform/ad", "callbackfailed_jili", "");
                // Posted to the main looper so the Toast is built on the UI thread, whatever
                // thread called this method.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mGameMainActivity, "暂无广告，请稍等", Toast.LENGTH_SHORT).show();
                    }
                });

            }
        }
    }

    /******************************interstitialAd******************************************************/

    public static void showInterstitialAd() {

        // No debounce and no Unity callback. When the ad is not ready this only starts a load, so
        // the caller has to call again to actually show one.
        if (mGameMainActivity.interstitialAd != null) {
            boolean isReady = mGameMainActivity.interstitialAd.isReady();
            if (isReady) {
                Log.i(TAG, "展示插屏---->");
                mGameMainActivity.interstitialAd.showAd(AdConstant.INTERSTITIAL_ID);
            } else {
                Log.i(TAG, "加载插屏---->");
                mGameMainActivity.interstitialAd.loadAd(AdConstant.INTERSTITIAL_ID);
            }
        }
    }


    /******************************bannerAd******************************************************/

    public static void loadBanner() {
        // Uses showAd to request the banner. The banner onAdReady then decides visibility from
        // mBannerIsShow.
        if (mGameMainActivity.bannerAd != null) {
            Log.i(TAG, "展示banner---->");
            mGameMainActivity.bannerAd.showAd(AdConstant.BANNER_ID);
        }
    }

    public static void setBannerShow(boolean show) {
        // Stored first, even if bannerAd is still null, so the next onAdReady uses the latest
        // request.
        mGameMainActivity.mBannerIsShow = show;
        if (mGameMainActivity.bannerAd != null) {
            Log.i(TAG, "设置banner广告Visibility：" + show);

            if (show) {
                if (mGameMainActivity.bannerAd.isReady()) {
                    mGameMainActivity.bannerAd.setVisibility(true);
                } else {
                    loadBanner();
                }
            } else {
                mGameMainActivity.bannerAd.setVisibility(false);
            }
        }
    }

    /******************************infeedAd******************************************************/

    /**
     * 展示贴片广告
     */
    public static void loadInfeedAd() {
        // Requests the infeed through showAd. Readiness is then handled by the infeed onAdReady.
        if (mGameMainActivity.infeedAd != null) {
            Log.i(TAG, "展示贴片广告---->");
            mGameMainActivity.infeedAd.showAd(AdConstant.INFEED_ID);
        }
    }

    /**
     * 设置贴片广告Visibility
     * @param show
     */
    public static void setInfeedShow(boolean show) {
        // Same pattern as setBannerShow. The flag is saved, then the ad is shown if ready,
        // requested if not, or hidden when show is false.
        mGameMainActivity.mInfeedIsShow = show;
        if (mGameMainActivity.infeedAd != null) {
            Log.i(TAG, "设置infeed广告Visibility：" + show);

            if (show) {
                if (mGameMainActivity.infeedAd.isReady()) {
                    mGameMainActivity.infeedAd.setVisibility(true);
                } else {
                    loadInfeedAd();
                }
            } else {
                mGameMainActivity.infeedAd.setVisibility(false);
            }
        }
    }

    /////////////////////////////////////Ad_End///////////////////////////////////////////////////////


    //////////////////////////////////Pay_Start///////////////////////////////////////////////////////

    //购买接口，PayInfo的payCode来支持不同的商品。
    public static void pay() {
        // Each call builds a new order with a time-based id and the fixed pay code "test1". The
        // result listeners only log, and onCancel does nothing.
        PayInfo payinfo = new PayInfo();
        payinfo.setCpOrderId(getOrderIdByTime());
        payinfo.setPayCode("test1");
        HNCUnionSDK.pay(mGameMainActivity, payinfo, new IHNEPayResultListener() {
            @Override
            public void onSuccess(PaymentResultInfo paymentResultInfo) {
                Log.i(TAG, "pay onSuccess " + paymentResultInfo.toString());
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFailure(String errMsg) {
                Log.i(TAG, "pay onFailure errMsg=" + errMsg);
            }
        });
    }

    //生成订单号示例
    public static String getOrderIdByTime() {
        // The pattern yields 17 characters and the random part adds 5, giving a 22-character id. A
        // new SecureRandom is made for each call.
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMddhhmmssSSS");
        //获取5位随机数
        int r = new SecureRandom().nextInt() % 100000;
        if (r < 0) {
            r = -r;
        }
        // %05d left-pads with zeros. For example, r = 123 becomes "00123", which keeps the id
        // length fixed.
        return String.format("%s%05d", df.format(new Date()), r);
    }

    //查询有无遗漏订单并补单
    public static void checkMissingOrders() {

        // Asks the SDK for unfinished orders. Both outcomes are only logged, so nothing is granted
        // to the game from here.
        HNCUnionSDK.checkMissingOrders(mGameMainActivity, new IMissingRewardResultListener() {
            @Override
            public void onSuccess(PaymentResultInfo paymentResultInfo) {
                Log.i(TAG, "checkMissingOrders onSuccess " + paymentResultInfo.toString());
            }

            @Override
            public void onFailure(String errMsg) {
                Log.i(TAG, "checkMissingOrders onFailure errMsg=" + errMsg);
            }
        });
    }
    //////////////////////////////////Pay_End///////////////////////////////////////////////////////


    //////////////////////////////////Login_Start///////////////////////////////////////////////////////
    //登录接口
    public static void login() {

        // Runs 3000 ms after onCreate. On success the user info is logged, and nothing is stored
        // on the activity or sent to Unity.
        HNCUnionSDK.login(mGameMainActivity, new IHNELoginResultListener() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                Log.i(TAG, "login onSuccess ");

                if (userInfo != null) {
                    Log.i(TAG, userInfo.toString());
                    if (!TextUtils.isEmpty(userInfo.getUserId())) {
                        String userId = userInfo.getUserId();
                    }
                    if (!TextUtils.isEmpty(userInfo.getUserId())) {
                        String userName = userInfo.getUserName();
                    }
                }
            }

            @Override
            public void onFailure(String errMsg) {
                Log.i(TAG, "login onFailure errMsg=" + errMsg);
            }
        });
    }
    //////////////////////////////////Login_End///////////////////////////////////////////////////////


    //////////////////////////////////jumpSpecialArea_Start///////////////////////////////////////////////////////

    /**
     * 特殊地区跳转
     */
    public static void jumpSpecialArea() {
        // Plain pass-through to the SDK using the shared activity reference.
        HNCUnionSDK.jumpSpecialArea(mGameMainActivity);
    }
    //////////////////////////////////jumpSpecialArea_End///////////////////////////////////////////////////////

    //////////////////////////////////reportUserGameInfoData_Start///////////////////////////////////////////////////////

    /**
     * 上报游戏数据
     */
    public static void reportUserGameInfoData() {

        // Always sends the same eight keys, each with an empty value, whatever the game state is.
        Map<String, String> map = new HashMap<String, String>();
        map.put("roleId", "");
        map.put("roleName", "");
        map.put("roleLevel", "");
        map.put("areaId", "");
        map.put("areaName", "");
        map.put("chapter", "");
        map.put("combatValue", "");
        map.put("pointValue", "");
        HNCUnionSDK.reportUserGameInfoData(mGameMainActivity, map);
    }
    //////////////////////////////////reportUserGameInfoData_End///////////////////////////////////////////////////////


    //////////////////////////////////onEvent_Start///////////////////////////////////////////////////////

    public static void onEvent(String event) {
        // Forwards the event name as is, with no extra data.
        HNCUnionSDK.onEvent(mGameMainActivity, event);
    }

    public static void onEventObject(String event) {

        Map<String, String> map = new HashMap<String, String>();
        // Every call attaches the single pair "ss" = "1", whatever the event is.
        map.put("ss", "1");
        HNCUnionSDK.onEventObject(mGameMainActivity, event, map);
    }

    public static void onEventValue(String event, int value) {
        // Sends an empty map together with the numeric value.
        HashMap<String, String> map = new HashMap<String, String>();
        HNCUnionSDK.onEventValue(mGameMainActivity, event, map, value);
    }
    //////////////////////////////////onEvent_End///////////////////////////////////////////////////////

    /******************************querySubscriptionStatus******************************************************/

    //订阅自动续订（订阅用户状态）查询
    public static void querySubscriptionStatus() {
        HNCUnionSDK.querySubscriptionStatus(mGameMainActivity, new IHNQuerySubsResultListener() {
            @Override
            public void onSuccess(List<EPSubscriptionInfo> list) {
                // A null list is skipped. Each entry's fields are read into locals, and nothing is
                // passed on to Unity or kept.
                if (list != null) {
                    for (int i = 0; i < list.size(); i++) {
                        EPSubscriptionInfo info = list.get(i);
                        String payCode = info.getPayCode();

                        boolean isSubsValid = info.isSubsValid();

                        String purchaseTime = info.getPurchaseTime();
                        String expirationDate = info.getExpirationDate();
                    }
                }
            }

            @Override
            public void onFailure(String errMsg) {
                Log.i(TAG, errMsg);
            }
        });
    }

    /******************************querySubscriptionRecords******************************************************/
    //订阅购买记录查询
    public static void querySubscriptionRecords() {
        HNCUnionSDK.querySubscriptionRecords(mGameMainActivity, new IHNQuerySubsResultListener() {
            @Override
            public void onSuccess(List<EPSubscriptionInfo> list) {
                // Same handling as querySubscriptionStatus, without the validity flag.
                if (list != null) {
                    for (int i = 0; i < list.size(); i++) {
                        EPSubscriptionInfo info = list.get(i);
                        String payCode = info.getPayCode();
                        String purchaseTime = info.getPurchaseTime();
                        String expirationDate = info.getExpirationDate();
                    }
                }
            }

            @Override
            public void onFailure(String errMsg) {
                Log.i(TAG, errMsg);
            }
        });
    }

    //////////////////////////////////Quit///////////////////////////////////////////////////////

    //SDK退出接口
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the back key on ACTION_DOWN goes to the SDK quit flow and is consumed by returning
        // true. Its ACTION_UP and all other keys pass to the superclass.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            Log.i(TAG, "调用退出接口---->");
            HNCUnionSDK.quit(this, new IHNQuitResultListener() {
                @Override
                public void onQuit() {
                    // killProcess ends the process straight away, so System.exit and any lifecycle
                    // callbacks that finish would trigger may not get to run.
                    GameMainActivity.this.finish();
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(0);
                }

                @Override
                public void onCancel() {
                }
            });
            return true;
        }
        return super.dispatchKeyEvent(event);
    }


    //////////////////////////////////Lifecycle///////////////////////////////////////////////////////

    @Override
    protected void onStart() {
        // Every lifecycle override below has the same order: the superclass first, then the SDK,
        // then each ad that exists.
        super.onStart();

        //### SDK广告生命周期调用：必须调用
        HNCUnionSDK.onStart(this);
        if (bannerAd != null) {
            bannerAd.onStart();
        }

        if (interstitialAd != null) {
            interstitialAd.onStart();
        }

        if (rewardVideoAd != null) {
            rewardVideoAd.onStart();
        }

        if (fullVideoAd != null) {
            fullVideoAd.onStart();
        }

        if (feedAd != null) {
            feedAd.onStart();
        }

        if (infeedAd != null) {
            infeedAd.onStart();
        }
    }

    @Override
    protected void onRestart() {
        // Same forwarding pattern as onStart for the restart callback.
        super.onRestart();

        //### SDK生命周期调用：必须调用
        HNCUnionSDK.onRestart(this);
        if (bannerAd != null) {
            bannerAd.onRestart();
        }

        if (interstitialAd != null) {
            interstitialAd.onRestart();
        }

        if (rewardVideoAd != null) {
            rewardVideoAd.onRestart();
        }

        if (fullVideoAd != null) {
            fullVideoAd.onRestart();
        }

        if (feedAd != null) {
            feedAd.onRestart();
        }

        if (infeedAd != null) {
            infeedAd.onRestart();
        }

    }

    @Override
    protected void onResume() {
        // Resume reaches the SDK and then all six ad objects.
        super.onResume();

        //### SDK广告生命周期调用：必须调用
        HNCUnionSDK.onResume(this);
        if (bannerAd != null) {
            bannerAd.onResume();
        }

        if (interstitialAd != null) {
            interstitialAd.onResume();
        }

        if (rewardVideoAd != null) {
            rewardVideoAd.onResume();
        }

        if (fullVideoAd != null) {
            fullVideoAd.onResume();
        }

        if (feedAd != null) {
            feedAd.onResume();
        }

        if (infeedAd != null) {
            infeedAd.onResume();
        }

    }

    @Override
    protected void onPause() {
        // Pause is forwarded the same way, after super.onPause.
        super.onPause();

        //### SDK广告生命周期调用：必须调用
        HNCUnionSDK.onPause(this);
        if (bannerAd != null) {
            bannerAd.onPause();
        }

        if (interstitialAd != null) {
            interstitialAd.onPause();
        }

        if (rewardVideoAd != null) {
            rewardVideoAd.onPause();
        }

        if (fullVideoAd != null) {
            fullVideoAd.onPause();
        }

        if (feedAd != null) {
            feedAd.onPause();
        }

        if (infeedAd != null) {
            infeedAd.onPause();
        }
    }

    @Override
    protected void onStop() {
        // Stop is forwarded to the SDK and to each ad that exists.
        super.onStop();

        //### SDK广告生命周期调用：必须调用
        HNCUnionSDK.onStop(this);
        if (bannerAd != null) {
            bannerAd.onStop();
        }

        if (interstitialAd != null) {
            interstitialAd.onStop();
        }


        if (rewardVideoAd != null) {
            rewardVideoAd.onStop();
        }

        if (fullVideoAd != null) {
            fullVideoAd.onStop();
        }

        if (feedAd != null) {
            feedAd.onStop();
        }

        if (infeedAd != null) {
            infeedAd.onStop();
        }
    }

    @Override
    protected void onDestroy() {

        //### SDK广告生命周期调用：必须调用
        HNCUnionSDK.onDestroy(this);
        // Here the SDK and the ads are torn down before super.onDestroy, the reverse of the other
        // callbacks, which call super first.
        if (bannerAd != null) {
            bannerAd.onDestroy();
        }

        if (interstitialAd != null) {
            interstitialAd.onDestroy();
        }

        if (rewardVideoAd != null) {
            rewardVideoAd.onDestroy();
        }

        if (fullVideoAd != null) {
            fullVideoAd.onDestroy();
        }

        if (feedAd != null) {
            feedAd.onDestroy();
        }

        if (infeedAd != null) {
            infeedAd.onDestroy();
        }

        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // The new intent is passed on to the SDK and then to each ad.
        super.onNewIntent(intent);

        //### SDK广告生命周期调用：必须调用
        HNCUnionSDK.onNewIntent(this, intent);
        if (bannerAd != null) {
            bannerAd.onNewIntent(intent);
        }

        if (interstitialAd != null) {
            interstitialAd.onNewIntent(intent);
        }

        if (rewardVideoAd != null) {
            rewardVideoAd.onNewIntent(intent);
        }

        if (fullVideoAd != null) {
            fullVideoAd.onNewIntent(intent);
        }

        if (feedAd != null) {
            feedAd.onNewIntent(intent);
        }

        if (infeedAd != null) {
            infeedAd.onNewIntent(intent);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only the ad objects get the saved state. The SDK itself is not called here.
        super.onSaveInstanceState(outState);

        //### SDK广告生命周期调用：必须调用
        if (bannerAd != null) {
            bannerAd.onSaveInstanceState(outState);
        }

        if (interstitialAd != null) {
            interstitialAd.onSaveInstanceState(outState);
        }

        if (rewardVideoAd != null) {
            rewardVideoAd.onSaveInstanceState(outState);
        }

        if (fullVideoAd != null) {
            fullVideoAd.onSaveInstanceState(outState);
        }

        if (feedAd != null) {
            feedAd.onSaveInstanceState(outState);
        }

        if (infeedAd != null) {
            infeedAd.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The configuration change goes to the SDK first, then to each ad.
        super.onConfigurationChanged(newConfig);

        //### SDK广告生命周期调用：必须调用
        HNCUnionSDK.onConfigurationChanged(this, newConfig);
        if (bannerAd != null) {
            bannerAd.onConfigurationChanged(newConfig);
        }

        if (interstitialAd != null) {
            interstitialAd.onConfigurationChanged(newConfig);
        }

        if (rewardVideoAd != null) {
            rewardVideoAd.onConfigurationChanged(newConfig);
        }

        if (fullVideoAd != null) {
            fullVideoAd.onConfigurationChanged(newConfig);
        }

        if (feedAd != null) {
            feedAd.onConfigurationChanged(newConfig);
        }

        if (infeedAd != null) {
            infeedAd.onConfigurationChanged(newConfig);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Activity results are passed to the SDK after the superclass has handled them.
        super.onActivityResult(requestCode, resultCode, data);
        //### SDK声明周期调用：必须调用
        HNCUnionSDK.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Permission results are forwarded to the SDK in the same way.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //### SDK声明周期调用：必须调用
        HNCUnionSDK.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    //////////////////////////////////Lifecycle///////////////////////////////////////////////////////

    //////////////////////////////////Other///////////////////////////////////////////////////////

    public static String getMetaDataFromApplication(Context context, String key, String defVaule) {

        // A null context or empty key returns "", not defVaule. The caller's default only applies
        // once the manifest has been read.
        if (context == null || TextUtils.isEmpty(key)) {
            return "";
        }
        String resultData = "";
        try {
            // Any exception returns "". That includes a missing package entry. A null metaData
            // bundle, when the manifest declares no meta-data, returns defVaule.
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (applicationInfo != null) {
                Object obj = applicationInfo.metaData == null ? null : applicationInfo.metaData.get(key);
                // 值为空或空字符串时返回默认值
                if (obj != null && (!(obj instanceof String) || !((String) obj).isEmpty())) {
                    // Non-string values are turned into text. For example, an integer meta-data
                    // value of 42 returns "42", and an empty string value falls through to
                    // defVaule.
                    resultData = String.valueOf(obj);
                } else {
                    resultData = defVaule;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return resultData;
    }
    //////////////////////////////////Other///////////////////////////////////////////////////////

    public void request_android_loadAD() {
    }

    public void request_android_loadAd() {
    }

    public void BaBanAndroidJingPing() {
    }
}
