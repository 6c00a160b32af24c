/*
 * Stand-in for Unity's UnityPlayer: Unity is a whole engine and is not rebuilt here.
 * UnitySendMessage logs what the Unity side would receive.
 */
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
    /**
     * Unity runs the named method on the named GameObject, while this stub reaches no scene.
     */
    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i("Unity", "UnitySendMessage " + gameObject + " " + method + " \"" + message + "\"");
    }
}
