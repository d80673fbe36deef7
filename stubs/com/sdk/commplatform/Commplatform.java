// Stand-in for the game platform's SDK, a sign-in and billing service that is not rebuilt: each call answers at
// once on the listener it is given. There is no account here, and billing never pays.
package com.sdk.commplatform;

import android.content.Context;

import com.sdk.commplatform.entry.AppInfo;
import com.sdk.commplatform.entry.PayResult;
import com.sdk.commplatform.entry.Payment;
import com.sdk.commplatform.entry.SkuDetail;

import java.util.ArrayList;
import java.util.List;

public class Commplatform {

    private static Commplatform instance = null;

    public static Commplatform getInstance() {
        if (instance == null) {
            instance = new Commplatform();
        }
        return instance;
    }

    public void Init(int flag, AppInfo appInfo, CallbackListener<Integer> listener) {
        listener.callback(0, null);
    }

    public void SetDebugMode(Context ctx, boolean debug, int a, int b) {
    }

    public void Login(Context ctx, MiscCallbackListener.OnLoginProcessListener listener) {
        listener.finishLoginProcess(-12);
    }

    public void Logout(int flag, Context ctx) {
    }

    public void getSkuDetails(Context ctx, CallbackListener<List<SkuDetail>> listener) {
        listener.callback(0, new ArrayList<SkuDetail>());
    }

    public void UniPayExt(Payment order, Context ctx, CallbackListener<PayResult> listener) {
        listener.callback(-18003, null);
    }

    public void gameResumeOrExit(Context ctx, CallbackListener<Integer> resumeListener,
            CallbackListener<Integer> exitListener) {
        resumeListener.callback(0, null);
    }

    public void destroy() {
    }
}
