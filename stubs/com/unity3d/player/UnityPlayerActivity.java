/*
 * Stand-in for Unity's UnityPlayerActivity: Unity is a whole engine and is not rebuilt here. This
 * is a plain Activity, so GameMainActivity and its overrides run as they are written.
 */
package com.unity3d.player;

import android.app.Activity;

/**
 * Unity's class creates and hosts the player view, while this empty body adds nothing to Activity.
 */
public class UnityPlayerActivity extends Activity {
}
