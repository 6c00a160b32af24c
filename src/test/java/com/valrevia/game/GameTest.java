/*
 * Drives the app's splash and main screen under Robolectric and checks each job by what reaches
 * the SDK classes, which log every call under the tag HNSDK, and by what the app logs under its
 * own tags and Unity. Each test first runs start(), which plays the splash and its delay and
 * builds GameMainActivity from the intent the splash started. It then calls the app's entry points
 * and moves the fake main-looper clock with pass(). The log helpers turn ShadowLog into strings,
 * call names and visibility lists, while listener() and setStatic() reach private state by
 * reflection to fire callbacks directly or to reset throttle times.
 */
package com.valrevia.game;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.hn.union.ad.sdk.api.HNAdType;
import com.hn.union.ad.sdk.platform.HNAdError;
import com.hn.union.ad.sdk.platform.IHNAdListener;
import com.hn.union.ad.sdk.platform.IHNCustomListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
    /**
     * The controller that start() built, kept so tests can drive further lifecycle steps on the
     * same activity.
     */
    private ActivityController<GameMainActivity> main;
    /**
     * The instance under main; it is null until start() runs, so every test that touches it calls
     * start() first.
     */
    private GameMainActivity activity;

    /**
     * Runs before every test and zeroes both last-show times, so no show is refused because of a
     * throttle window that an earlier test opened.
     */
    @Before
    public void resetThrottles() throws Exception {
        // Static, so they outlive the test that set them.
        setStatic("mRewardVideoTime", 0L);
        setStatic("mFullVideoTime", 0L);
    }

    // ---------------------------------------------------------------- the jobs, one test each

    @Test
    public void appForwardsItsLifecycleToTheSdk() {
        // Robolectric built this application from the manifest before the test began, so
        // attachBaseContext and onApplicationCreate have already reached the SDK and lead the
        // expected list.
        GameApp app = (GameApp) RuntimeEnvironment.getApplication();
        app.onConfigurationChanged(new Configuration());
        app.onLowMemory();
        app.onTerminate();
        // sdkCalls keeps only the first word of each HNSDK message, so this checks call names in
        // order; exact equality also proves that nothing else was logged under HNSDK.
        assertEquals(List.of("attachBaseContext", "onApplicationCreate", "onApplicationConfigurationChanged",
                "onApplicationLowMemory", "onApplicationTerminate"), sdkCalls());
    }

    @Test
    public void splashShowsTheBulletinThenOpensTheMainScreenAfterThreeSeconds() {
        // Only create() runs, so the timed switch checked below must be set up by onCreate itself.
        GameSplashActivity splash = Robolectric.buildActivity(GameSplashActivity.class).create().get();
        // The first child of the content frame is the root view that the splash set.
        ViewGroup layout = (ViewGroup) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(0xff000000, ((ColorDrawable) layout.getBackground()).getColor());
        ImageView image = (ImageView) layout.getChildAt(0);
        // Ties the image to the resource it was built from, not just to any drawable.
        assertEquals(R.drawable.m_health_bulletin, shadowOf(image.getDrawable()).getCreatedFromResId());

        // Nothing has started at 2999 ms and the main screen starts at 3000 ms, so the delay is
        // exactly three seconds.
        pass(2999);
        assertNull(shadowOf(splash).getNextStartedActivity());
        pass(1);
        assertEquals(GameMainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // HNSplashMgr.showSplash fires the splash listener's onAdShow, and the app logs it under
        // its own tag.
        assertTrue(log("GameSplashActivity").contains("splash onAdShow"));
        // showSplash calls finish on the splash after starting the entry class.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void mainScreenStartsSdkAndAdsThenLogsInAndShowsTheBannerThreeSecondsLater() {
        start();
        String started = log("HNSDK");
        assertTrue(started.contains("onMainActivityCreate"));
        assertTrue(started.contains("INTERSTITIAL ad loadAd 100000235"));
        assertTrue(started.contains("REWARDVIDEO ad loadAd 100000233"));
        assertTrue(started.contains("FULLVIDEO ad loadAd 100000234"));
        // Sign-in has to wait: no login is logged until the clock moves three seconds below.
        assertFalse(started.contains("login"));

        pass(3000);
        assertTrue(log("HNSDK").contains("login UserInfo"));
        // endsWith makes showing the banner the last HNSDK call once those three seconds have
        // passed.
        assertTrue(log("HNSDK").endsWith("BANNER ad visible"));
    }

    @Test
    public void bannerShowsAndHides() {
        start();
        pass(3000);
        // Clearing drops the startup visible, so the list holds one state per call that follows:
        // remove hides, request shows, removebanner hides and setBannerShow(true) shows.
        ShadowLog.clear();
        activity.remove_android_banner();
        activity.request_android_banner();
        activity.request_android_removebanner();
        GameMainActivity.setBannerShow(true);
        assertEquals(List.of("hidden", "visible", "hidden", "visible"), visibility(HNAdType.BANNER));
    }

    @Test
    public void interstitialShowsFromEachEntryAndReloadsAfterClose() {
        start();
        activity.request_android_intel();
        activity.request_android_intel2();
        // pass(0) runs the show's posted onAdShow and onAdDismissed and the reload after the
        // close, so the ad is ready again for the next entry.
        pass(0);
        activity.request_android_intel_withNoTips();
        pass(0);
        activity.request_android_intel_withNoTips2();
        pass(0);
        // The second call found the first ad used up: it only asked for another.
        assertEquals(3, count(log("HNSDK"), "INTERSTITIAL ad showAd 100000235"));
        assertEquals(3, count(log("GameMainActivity"), "interstitial onAdDismissed"));
        // One load at start, one from the call that found no ad, and one after each of the three
        // closes.
        assertEquals(1 + 1 + 3, count(log("HNSDK"), "INTERSTITIAL ad loadAd 100000235"));
    }

    @Test
    public void rewardVideoWatchedToItsRewardSendsCallbackJili() {
        start();
        activity.request_android_video();
        pass(0);
        // A single show gives onAdShow, onAdReward and onAdDismissed in turn, and Unity hears
        // callback_jili exactly once.
        assertEquals(List.of("callback_jili"), unity());
        assertTrue(log("HNSDK").endsWith("REWARDVIDEO ad loadAd 100000233"));
    }

    @Test
    public void fullVideoShownSendsCallbackQuanping() {
        start();
        activity.request_android_fullvideo();
        pass(0);
        assertEquals(List.of("callback_quanping"), unity());
        assertTrue(log("HNSDK").contains("FULLVIDEO ad showAd 100000234"));
    }

    @Test
    public void feedShowsAndHidesFromEachEntry() {
        start();
        activity.request_android_feedad();
        pass(0);
        activity.request_android_hide_feedad();
        activity.request_android_yuanshengad();
        activity.request_android_hide_yuanshengad();
        activity.request_android_InfeedAd();
        activity.request_android_hideInfeedAd();
        GameMainActivity.setFeedShow(true);
        GameMainActivity.loadFeedAd();
        pass(0);
        // Seven states, one per call: the three show and hide pairs all act on the FEED ad,
        // request_android_InfeedAd and request_android_hideInfeedAd included, then
        // setFeedShow(true) shows it; loadFeedAd adds no state.
        assertEquals(List.of("visible", "hidden", "visible", "hidden", "visible", "hidden", "visible"),
                visibility(HNAdType.FEED));
        assertTrue(log("GameMainActivity").endsWith("feed onAdShow"));
    }

    @Test
    public void infeedShowsAndHides() {
        start();
        GameMainActivity.setInfeedShow(true);
        pass(0);
        GameMainActivity.setInfeedShow(false);
        GameMainActivity.loadInfeedAd();
        pass(0);
        // setInfeedShow(true) and then false give visible and then hidden; loadInfeedAd adds no
        // visibility change.
        assertEquals(List.of("visible", "hidden"), visibility(HNAdType.INFEED));
        assertTrue(log("GameMainActivity").endsWith("infeed onAdShow"));
    }

    @Test
    public void payAsksBillingForTest1WithANewOrderId() {
        start();
        GameMainActivity.pay();
        GameMainActivity.pay();
        // HNCUnionSDK logs "pay <pay code> <order id>"; the regex picks each order id of exactly
        // 22 digits, and distinct proves the two calls made different ids.
        List<String> orders = ShadowLog.getLogsForTag("HNSDK").stream().map(item -> item.msg)
                .filter(msg -> msg.matches("pay test1 \\d{22}")).distinct().collect(Collectors.toList());
        assertEquals(2, orders.size());
        // HNCUnionSDK.pay always answers onFailure with a not-paid message, which the app logs.
        assertTrue(log("GameMainActivity").contains("pay onFailure errMsg=not paid"));
    }

    @Test
    public void missingOrdersAreChecked() {
        start();
        GameMainActivity.checkMissingOrders();
        assertTrue(log("GameMainActivity").endsWith("checkMissingOrders onFailure errMsg=no missing order"));
    }

    @Test
    public void loginSignsInAUser() {
        start();
        GameMainActivity.login();
        // HNCUnionSDK.login makes each user id from guest- and a random UUID, so only that prefix
        // can be checked.
        assertTrue(log("GameMainActivity").contains("login onSuccess \nUserInfo{userId=guest-"));
    }

    @Test
    public void specialAreaJumpReachesTheSdk() {
        start();
        GameMainActivity.jumpSpecialArea();
        assertTrue(sdkCalls().contains("jumpSpecialArea"));
    }

    @Test
    public void gameDataReportSendsEveryKey() {
        start();
        GameMainActivity.reportUserGameInfoData();
        String report = log("HNSDK");
        for (String key : new String[]{"roleId", "roleName", "roleLevel", "areaId", "areaName", "chapter",
                "combatValue", "pointValue"}) {
            // The key doubles as the assertion message and names the one that failed; key= matches
            // the Map's toString, which HNCUnionSDK logs.
            assertTrue(key, report.contains(key + "="));
        }
    }

    @Test
    public void eventsReachTheSdk() {
        start();
        GameMainActivity.onEvent("start");
        GameMainActivity.onEventObject("level");
        GameMainActivity.onEventValue("score", 3);
        // These are the last three HNSDK lines, in order: onEventObject gets a map holding ss=1,
        // and onEventValue gets an empty map and the value.
        assertTrue(log("HNSDK").endsWith("onEvent start\nonEventObject level {ss=1}\nonEventValue score {} 3"));
    }

    @Test
    public void subscriptionStatusIsQueried() {
        start();
        GameMainActivity.querySubscriptionStatus();
        assertTrue(sdkCalls().contains("querySubscriptionStatus"));
        // HNCUnionSDK answers onSuccess with an empty list, so no failure may be logged.
        assertFalse(log("GameMainActivity").contains("onFailure"));
    }

    @Test
    public void subscriptionRecordsAreQueried() {
        start();
        GameMainActivity.querySubscriptionRecords();
        assertTrue(sdkCalls().contains("querySubscriptionRecords"));
        assertFalse(log("GameMainActivity").contains("onFailure"));
    }

    @Test
    public void backAsksToQuitAndCancelKeepsTheGame() {
        start();
        // The key-down is consumed and returns true; the key-up that follows must not ask to quit
        // a second time.
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(1, count(log("HNSDK"), "quit "));

        // The quit dialog's Cancel button calls onCancel, and pass(0) runs anything posted after
        // it.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        pass(0);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void quitFinishesTheActivityAndEndsTheProcess() {
        start();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Installed just before the Quit click so that the exit throws instead of ending the JVM;
        // from Java 18, setSecurityManager works only with -Djava.security.manager=allow.
        System.setSecurityManager(new ExitTrap());
        try {
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // The exit comes while the looper runs, not inside performClick, so it escapes from
            // pass(0) with the status in its message.
            assertEquals("System.exit(0)", assertThrows(SecurityException.class, () -> pass(0)).getMessage());
        } finally {
            // Removed even when an assertion fails, so later tests run without the trap.
            System.setSecurityManager(null);
        }
        // finish was called before the process exit.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void activityLifecycleReachesTheSdkAndEveryAd() {
        start();
        main.pause().stop().restart().resume();
        activity.onNewIntent(new Intent());
        activity.onSaveInstanceState(new Bundle());
        activity.onConfigurationChanged(new Configuration());
        activity.onActivityResult(1, 2, null);
        activity.onRequestPermissionsResult(3, new String[0], new int[0]);
        main.pause().stop().destroy();
        String logged = log("HNSDK");
        // Nine callbacks must reach every HNAdType ad as "TYPE ad call"; onActivityResult and
        // onRequestPermissionsResult reach only the SDK, and onSaveInstanceState reaches only the
        // ads.
        for (String call : new String[]{"onStart", "onRestart", "onResume", "onPause", "onStop", "onDestroy",
                "onNewIntent", "onSaveInstanceState", "onConfigurationChanged"}) {
            for (HNAdType type : HNAdType.values()) {
                assertTrue(type + " " + call, logged.contains(type + " ad " + call));
            }
        }
        assertTrue(sdkCalls().containsAll(List.of("onStart", "onRestart", "onResume", "onPause", "onStop",
                "onDestroy", "onNewIntent", "onConfigurationChanged", "onActivityResult", "onRequestPermissionsResult")));
    }

    @Test
    public void customDataIsRequested() {
        start();
        // IHNCustomListener declares no methods, so an empty anonymous class is enough.
        GameMainActivity.requestCustomData(activity, new IHNCustomListener() {
        });
        assertTrue(sdkCalls().contains("requestCustomData"));
    }

    @Test
    public void metaDataIsRead() {
        Bundle metaData = new Bundle();
        metaData.putString("channel", "store");
        // Written into the package info that Robolectric's package manager hands to the app.
        setMetaData(metaData);
        assertEquals("store", GameMainActivity.getMetaDataFromApplication(RuntimeEnvironment.getApplication(), "channel", "none"));
    }

    // ---------------------------------------------------------------- the rules the jobs rest on

    @Test
    public void adVisibilityAskedBeforeReadyIsAppliedWhenReady() {
        start();
        activity.request_android_banner();
        activity.remove_android_banner();
        pass(0);
        // Both wishes come before the banner is ready, and the list holds no visible, so the later
        // wish, hidden, is the one that took effect.
        assertEquals(List.of("hidden", "hidden"), visibility(HNAdType.BANNER));
    }

    @Test
    public void closedFeedAndInfeedStayHiddenWhenReadyAgain() throws Exception {
        start();
        GameMainActivity.setFeedShow(true);
        GameMainActivity.setInfeedShow(true);
        pass(0);
        for (String ad : new String[]{"feedAd", "infeedAd"}) {
            // Calls the app's listener directly: a close followed by a fresh onAdReady must not
            // show the ad again.
            listener(ad).onAdDismissed();
            listener(ad).onAdReady();
        }
        assertEquals(List.of("visible", "hidden"), visibility(HNAdType.FEED));
        assertEquals(List.of("visible", "hidden"), visibility(HNAdType.INFEED));
    }

    @Test
    public void bannerReloadsFifteenSecondsAfterAClickOrAClose() throws Exception {
        start();
        pass(3000);
        listener("bannerAd").onAdClick();
        pass(14999);
        // The startup banner appeared through setVisibility, not showAd, so the count starts at
        // zero; 14999 ms plus 1 ms puts the reload exactly 15 s after the click.
        assertEquals(0, count(log("HNSDK"), "BANNER ad showAd"));
        pass(1);
        // A banner stays ready after HNAd.showAd, so each reload logs showAd and not loadAd.
        assertEquals(1, count(log("HNSDK"), "BANNER ad showAd 100000231"));
        listener("bannerAd").onAdDismissed();
        pass(15000);
        assertEquals(2, count(log("HNSDK"), "BANNER ad showAd 100000231"));
    }

    @Test
    public void rewardVideoIsThrottledForThreeSeconds() {
        start();
        activity.request_android_video();
        pass(0);
        // Also at 0 ms, right after the first show; it adds nothing to Unity's list, not even
        // callbackfailed_jili, so a throttled show is dropped silently.
        GameMainActivity.showRewardVideoAd();
        pass(3000);
        activity.request_android_video();
        // At 3000 ms after the first show the throttle still refuses, and nothing is sent.
        pass(0);
        assertEquals(List.of("callback_jili"), unity());
        pass(1);
        // At 3001 ms the show goes through and a second callback_jili arrives, so the window
        // covers up to and including 3000 ms.
        activity.request_android_video();
        pass(0);
        assertEquals(List.of("callback_jili", "callback_jili"), unity());
    }

    @Test
    public void rewardVideoClosedWithoutRewardOrFailedSendsCallbackFailedJili() throws Exception {
        start();
        IHNAdListener rewardVideo = listener("rewardVideoAd");
        // A reward and then a close give callback_jili; a second close with no reward since, and a
        // load failure, each give callbackfailed_jili, so a reward counts once.
        rewardVideo.onAdReward();
        rewardVideo.onAdDismissed();
        rewardVideo.onAdDismissed();
        rewardVideo.onAdFailed(new HNAdError("no fill"));
        assertEquals(List.of("callback_jili", "callbackfailed_jili", "callbackfailed_jili"), unity());
    }

    @Test
    public void rewardVideoNotReadySendsCallbackFailedJiliReloadsAndSaysSo() throws Exception {
        start();
        // The first call finds the video ready and uses it up; its callbacks stay posted because
        // no time passes.
        GameMainActivity.showRewardVideoAd();
        // Zeroing the time lets the second call past the throttle and into the not-ready branch.
        setStatic("mRewardVideoTime", 0L);
        // Clears every tag, Unity too, so only the second call's effects remain.
        ShadowLog.clear();
        GameMainActivity.showRewardVideoAd();
        assertEquals(List.of("callbackfailed_jili"), unity());
        assertTrue(log("HNSDK").contains("REWARDVIDEO ad loadAd 100000233"));
        pass(0);
        // The toast shows only after the looper runs, so it is posted, not shown during the call.
        assertEquals("暂无广告，请稍等", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fullVideoIsThrottledAndWhenNotReadySendsCallbackFailedQuanpingAndReloads() throws Exception {
        start();
        activity.request_android_quanping();
        activity.request_android_video_withNoTips();
        // No looper time has passed, so callback_quanping is sent during the first call; the
        // second call, inside the throttle, adds nothing.
        assertEquals(List.of("callback_quanping"), unity());

        // Zeroing opens the throttle; the first show used up the full video, so this call takes
        // the not-ready branch.
        setStatic("mFullVideoTime", 0L);
        ShadowLog.clear();
        GameMainActivity.showFullVideoAd();
        assertEquals(List.of("callbackfailed_quanping"), unity());
        assertTrue(log("HNSDK").contains("FULLVIDEO ad loadAd 100000234"));
    }

    @Test
    public void orderIdIsTwentyTwoDigitsStartingWithTheDate() {
        String orderId = GameMainActivity.getOrderIdByTime();
        assertTrue(orderId, orderId.matches("\\d{22}"));
        // The first eight digits are today's date in yyyyMMdd; the other fourteen only need to be
        // digits.
        assertTrue(orderId.startsWith(new SimpleDateFormat("yyyyMMdd").format(new Date())));
    }

    @Test
    public void metaDataFallsBackAsWritten() {
        // A null context or an empty key gives "", not the default.
        assertEquals("", GameMainActivity.getMetaDataFromApplication(null, "channel", "none"));
        assertEquals("", GameMainActivity.getMetaDataFromApplication(RuntimeEnvironment.getApplication(), "", "none"));
        // The manifest has no meta-data at all.
        assertEquals("none", GameMainActivity.getMetaDataFromApplication(RuntimeEnvironment.getApplication(), "channel", "none"));

        Bundle metaData = new Bundle();
        metaData.putString("empty", "");
        metaData.putInt("number", 5);
        setMetaData(metaData);
        assertEquals("none", GameMainActivity.getMetaDataFromApplication(RuntimeEnvironment.getApplication(), "missing", "none"));
        // An empty string value counts as absent and gives the default, while the int 5 comes back
        // as the text "5".
        assertEquals("none", GameMainActivity.getMetaDataFromApplication(RuntimeEnvironment.getApplication(), "empty", "none"));
        assertEquals("5", GameMainActivity.getMetaDataFromApplication(RuntimeEnvironment.getApplication(), "number", "none"));
    }

    // ---------------------------------------------------------------- helpers

    /** As the app starts: the splash and its 3 s, then the activity that the SDK opens from it. */
    private void start() {
        // setup() takes the splash through create, start and resume; the 3000 ms that follow reach
        // its timed start of the main screen.
        GameSplashActivity splash = Robolectric.buildActivity(GameSplashActivity.class).setup().get();
        pass(3000);
        // Built from the intent the splash started, so GameMainActivity gets exactly what
        // HNSplashMgr sent, and setup() takes it through to resumed.
        main = Robolectric.buildActivity(GameMainActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
        activity = main.get();
    }

    private static void pass(long ms) {
        // idleFor moves the fake clock by ms and runs every task due by then; pass(0) runs only
        // what is already due.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static String log(String tag) {
        // Messages are joined with line breaks, so contains and endsWith can span several of them.
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.joining("\n"));
    }

    private static List<String> sdkCalls() {
        return ShadowLog.getLogsForTag("HNSDK").stream().map(item -> item.msg.split(" ")[0])
                .collect(Collectors.toList());
    }

    /** The methods that Unity's platform/ad object was sent. */
    private static List<String> unity() {
        // Takes the third space-separated word of each message under the Unity tag.
        return ShadowLog.getLogsForTag("Unity").stream().map(item -> item.msg.split(" ")[2])
                .collect(Collectors.toList());
    }

    private static List<String> visibility(HNAdType type) {
        List<String> states = new ArrayList<>();
        for (String line : log("HNSDK").split("\n")) {
            // Exact matches only, so other ad types and other calls on this type are skipped; the
            // last word is kept.
            if (line.equals(type + " ad visible") || line.equals(type + " ad hidden")) {
                states.add(line.substring(line.lastIndexOf(' ') + 1));
            }
        }
        return states;
    }

    private static int count(String text, String part) {
        // Pattern.quote makes part literal, and limit -1 keeps trailing empty pieces so a match at
        // the very end still counts: splitting "ab ab" on "ab" gives three pieces, so 2.
        return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
    }

    /** The listener that GameMainActivity gave the SDK for one of its ads. */
    private IHNAdListener listener(String ad) throws Exception {
        // ad names a private HNAd field of the activity; that object's private listener field
        // holds the listener the app passed to HNAd's constructor.
        Object hnAd = field(GameMainActivity.class.getDeclaredField(ad), activity);
        return (IHNAdListener) field(hnAd.getClass().getDeclaredField("listener"), hnAd);
    }

    private static Object field(Field field, Object owner) throws Exception {
        field.setAccessible(true);
        return field.get(owner);
    }

    private static void setStatic(String name, Object value) throws Exception {
        Field field = GameMainActivity.class.getDeclaredField(name);
        field.setAccessible(true);
        // The owner is null because the field is static.
        field.set(null, value);
    }

    private static void setMetaData(Bundle metaData) {
        // Replaces the application's meta-data bundle in the package info that Robolectric's
        // package manager keeps, so the app's later reads see it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName())
                .applicationInfo.metaData = metaData;
    }
}
