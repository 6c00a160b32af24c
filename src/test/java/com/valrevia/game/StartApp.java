/*
 * Runs the app once under Robolectric as a scripted session. It prints what was already logged and
 * streams every later log line to stdout. It plays the splash and its 3 s, builds GameMainActivity
 * from the intent the splash started and lets that screen's 3 s pass. Each comma-separated step of
 * the calls property then goes through step(), and pass() runs the looper and prints new toasts.
 * An exit during the steps ends the session with a message; otherwise the activity is paused,
 * stopped and destroyed.
 */
package com.valrevia.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.Arrays;

/**
 * Starts the app with Robolectric as its Android host, then plays Unity's calls and the user's
 * steps given in -Dcalls (see README.md). Everything the app logs, and every toast, goes to stdout.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    /**
     * How many toasts have already been printed; when several appear within one pass, only the
     * last one's text is printed.
     */
    private int toastsShown;

    @Test
    public void run() throws Exception {
        // What GameApp logged while Robolectric created it, then the rest as it is logged.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // item.type is the Android log priority, from VERBOSE 2 to ASSERT 7, so subtracting 2
            // picks its letter.
            System.out.println("VDIWEA".charAt(item.type - 2) + "/" + item.tag + ": " + item.msg);
        }
        // From here ShadowLog prints each new item itself, so the items printed above are not
        // repeated.
        ShadowLog.stream = System.out;
        // Android: the launcher screen, its 3 s, then the entry class that the SDK opens, and its 3 s.
        ActivityController<GameSplashActivity> splash = Robolectric.buildActivity(GameSplashActivity.class).setup();
        // The content frame, then the splash's root view, then that view's first child, the image.
        ImageView image = (ImageView) ((ViewGroup) ((ViewGroup) splash.get().findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        System.out.println("> splash shows drawable "
                + splash.get().getResources().getResourceEntryName(shadowOf(image.getDrawable()).getCreatedFromResId()));
        pass(3000);
        Intent entry = shadowOf(splash.get()).getNextStartedActivity();
        // The splash is taken down before the main screen is built, as happens when it finishes on
        // a device.
        splash.pause().stop().destroy();
        ActivityController<GameMainActivity> main = Robolectric.buildActivity(GameMainActivity.class, entry).setup();
        // Lets the main screen's 3 s delay run out before any step.
        pass(3000);

        System.setSecurityManager(new ExitTrap());
        try {
            // For example -Dcalls=request_android_video,wait:3000,back,tap:Quit; an unset property
            // splits to one empty string, which isEmpty skips.
            for (String call : System.getProperty("calls", "").split(",")) {
                if (!call.isEmpty()) {
                    System.out.println("> " + call);
                    // Colon-separated: the first part picks the step and the rest are its
                    // arguments.
                    step(main.get(), call.split(":"));
                }
            }
        } catch (SecurityException exit) {
            // An exit in any step ends the session here, and the activity is not destroyed.
            System.out.println("> the app ended its process: " + exit.getMessage());
            return;
        } finally {
            System.setSecurityManager(null);
        }
        // Android closes the app.
        main.pause().stop().destroy();
        pass(0);
    }

    private void step(final GameMainActivity activity, String[] call) throws Exception {
        if (call[0].equals("wait")) {
            pass(Long.parseLong(call[1]));
        } else if (call[0].equals("back")) {
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        } else if (call[0].equals("tap")) {
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            // Compares call[1] with each button's label, such as Quit or Cancel in HNCUnionSDK's
            // quit dialog, and clicks the one that matches.
            for (int which : new int[]{AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE}) {
                Button button = dialog.getButton(which);
                if (button.getText().toString().equals(call[1])) {
                    button.performClick();
                }
            }
        } else {
            // Unity: a public method of GameMainActivity called by name, as AndroidJavaObject.Call
            // and AndroidJavaClass.CallStatic do.
            Method method = Arrays.stream(GameMainActivity.class.getMethods())
                    .filter(m -> m.getName().equals(call[0])).findFirst().orElseThrow();
            // The first public method with that name is used, inherited ones included; with
            // overloads, whichever one getMethods lists first.
            Class<?>[] types = method.getParameterTypes();
            Object[] args = new Object[types.length];
            // Arguments are taken from call[1] onward in parameter order, so onEventValue:score:3
            // gives "score" and 3.
            int next = 1;
            for (int i = 0; i < types.length; i++) {
                if (types[i] == String.class) {
                    args[i] = call[next++];
                } else if (types[i] == int.class) {
                    args[i] = Integer.parseInt(call[next++]);
                } else if (types[i] == boolean.class) {
                    // Any text other than true, in any case, gives false.
                    args[i] = Boolean.parseBoolean(call[next++]);
                } else if (types[i].isInstance(activity)) {
                    // A parameter that the activity fits, such as an Activity, gets the activity
                    // itself.
                    args[i] = activity;
                } else {
                    // As Unity's AndroidJavaProxy: logs each call that it gets.
                    final Class<?> type = types[i];
                    // Proxy.newProxyInstance needs an interface type here; each method called on
                    // the proxy is printed and returns null.
                    args[i] = Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                            (proxy, m, a) -> {
                                System.out.println("> " + type.getSimpleName() + "." + m.getName()
                                        + (a == null ? "()" : Arrays.toString(a)));
                                return null;
                            });
                }
            }
            // A static method gets a null receiver.
            Object result = method.invoke(Modifier.isStatic(method.getModifiers()) ? null : activity, args);
            if (method.getReturnType() != void.class) {
                System.out.println("> returned " + result);
            }
        }
        // Runs what the step posted and prints any toast it raised.
        pass(0);
    }

    /** Lets time pass on the main looper, running what falls due; prints each new toast. */
    private void pass(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        // Compares the total count of shown toasts with the number already printed.
        if (ShadowToast.shownToastCount() > toastsShown) {
            toastsShown = ShadowToast.shownToastCount();
            System.out.println("> toast: " + ShadowToast.getTextOfLatestToast());
        }
    }
}
