// Stand-in for the game platform SDK's app settings.
package com.sdk.commplatform.entry;

import android.content.Context;

public class AppInfo {

    private int appId;
    private String appKey;
    private Context ctx;

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setCtx(Context ctx) {
        this.ctx = ctx;
    }
}
