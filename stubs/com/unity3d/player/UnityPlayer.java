// Stand-in for Unity's engine, which is not rebuilt: it holds the game's activity and logs what the game receives.
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer {

    public static Activity currentActivity;

    /**
     * Only logs under the tag Unity, unlike Unity, which calls the named method on the named
     * GameObject with the message.
     */
    public static void UnitySendMessage(String objname, String funname, String message) {
        Log.i("Unity", objname + "." + funname + " " + message);
    }
}
