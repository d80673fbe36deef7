/*
 * Holds constants. initinTouchSDK copies the app id and key into AppInfo before Init.
 */
package com.pelmetec.sdk;

public class SDKconfig {

    public static final String SDKname = "";
    public static final String callbackobjname = "XPluginCallback";
    public static final String callbackfunname = "CallBack";

    public static final int intouch_appid = 1;
    public static final String intouch_appkey = "123";
}
