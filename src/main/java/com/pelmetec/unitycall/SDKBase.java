/*
 * Bridges calls from the Unity game to native handlers and back. onCreate must run first: it takes
 * Unity's current activity and registers handlers by name. CallFromUnity parses each JSON text and
 * posts it as a Message to the handler named by "_FUNC_". That work runs later on the handler's
 * looper, not inside the call, and handlers answer through ToastShow and SendUnityMessage.
 * onDestroy empties the registry, so later calls are dropped until onCreate runs again.
 */
package com.pelmetec.unitycall;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.pelmetec.handler.HandlerCollect;
import com.pelmetec.sdk.SDKconfig;
import com.unity3d.player.UnityPlayer;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What Unity calls: onCreate on the UI thread, then CallFromUnity with a JSON string whose "_FUNC_"
 * names the handler that runs the job.
 */
public class SDKBase {

    private static final String TAG = "SDKBase";

    protected Activity gameActivity;

    private HashMap<String, Handler> handlerMap = new HashMap<String, Handler>();

    public void onCreate() {
        gameActivity = UnityPlayer.currentActivity;
        addhandlerMap("init", HandlerCollect.handler_init);
        addhandlerMap("login", HandlerCollect.handler_login);
        addhandlerMap("logout", HandlerCollect.handler_logout);
        addhandlerMap("test", HandlerCollect.handler_test);
    }

    public void onDestroy() {
        handlerMap.clear();
    }

    /**
     * A name registered again replaces its earlier handler.
     */
    public void addhandlerMap(String funcname, Handler handler) {
        handlerMap.put(funcname, handler);
    }

    public void CallFromUnity(String jsonstr) {
        JSONObject jsonobj;
        try {
            jsonobj = new JSONObject(jsonstr);
        } catch (JSONException e) {
            Log.w(TAG, "not JSON, dropped: " + jsonstr);
            return;
        }
        Handler handler = handlerMap.get(jsonobj.optString("_FUNC_"));
        if (handler == null) {
            Log.w(TAG, "no handler, dropped: " + jsonstr);
            return;
        }
        // The parsed object travels in obj for the handler to read when the message is delivered.
        Message msg = handler.obtainMessage();
        msg.obj = jsonobj;
        handler.sendMessage(msg);
    }

    public void ToastShow(final String text, final boolean islong) {
        // The toast is built on the UI thread because callers may be on other threads; before
        // onCreate, gameActivity is null and this throws.
        gameActivity.runOnUiThread(new Runnable() {
            public void run() {
                Toast.makeText(gameActivity, text, islong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void SendUnityMessage(JSONObject jsonobj) {
        UnityPlayer.UnitySendMessage(SDKconfig.callbackobjname, SDKconfig.callbackfunname, jsonobj.toString());
    }
}
