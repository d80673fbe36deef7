/*
 * Drives the bridge as a console program under Robolectric. It builds the activity that Unity
 * would otherwise supply and calls onCreate, then feeds each line of the file named by the calls
 * property to CallFromUnity. After each call it idles the main looper so the posted handler
 * messages run, then prints any new toasts. shown holds the index of the next unprinted toast, so
 * each toast is printed exactly once.
 */
package com.pelmetec;

import android.app.Activity;
import android.os.Looper;
import android.widget.Toast;

import com.pelmetec.sdk.SDKcall;
import com.unity3d.player.UnityPlayer;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: does Unity's part and no more. Hands each line of the file named by -Dcalls to CallFromUnity
 * and prints the toasts shown and, through the log, what the game receives.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityExample {

    private List<Toast> toasts;
    private Field text;
    private int shown = 0;

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
        toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        // The private text field of ShadowToast is read by reflection to get each toast's message.
        text = ShadowToast.class.getDeclaredField("text");
        text.setAccessible(true);
        SDKcall.getinstance().onCreate();
        printToasts();
        // If -Dcalls is not given, getProperty returns null and Paths.get throws.
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
            System.out.println("call: " + line);
            SDKcall.getinstance().CallFromUnity(line);
            shadowOf(Looper.getMainLooper()).idle();
            printToasts();
        }
        SDKcall.getinstance().onDestroy();
    }

    private void printToasts() throws Exception {
        for (; shown < toasts.size(); shown++) {
            System.out.println("toast: " + text.get(Shadow.extract(toasts.get(shown))));
        }
    }
}
