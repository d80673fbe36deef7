/*
 * Holds static Android Handlers. Each one takes the JSONObject in msg.obj and passes it to one
 * method of the SDKcall singleton, so the call runs on that handler's thread instead of the
 * sender's. SDKcall.onCreate pairs the getsku, pay and gameResumeOrExit handlers with string keys.
 */
package com.pelmetec.handler;

import android.os.Handler;

import com.pelmetec.sdk.SDKcall;

import org.json.JSONObject;

public class HandlerCollect {

    /**
     * The no-argument Handler constructor binds to the Looper of the thread that first loads this
     * class, so that thread must have a Looper. msg.obj must be a JSONObject or null, or the cast
     * throws ClassCastException.
     */
    public static Handler handler_init = new Handler() {
        public void handleMessage(android.os.Message msg) {
            JSONObject jsonobj = (JSONObject) msg.obj;
            SDKcall.getinstance().init(jsonobj);
        }
    };

	public static Handler handler_login = new Handler() {

        
        public void handleMessage(android.os.Message msg) {
            JSONObject jsonobj = (JSONObject) msg.obj;
            SDKcall.getinstance().login(jsonobj);
		}
	};

    public static Handler handler_logout = new Handler() {
        public void handleMessage(android.os.Message msg) {
            JSONObject jsonobj = (JSONObject) msg.obj;
            SDKcall.getinstance().logout(jsonobj);
        }
    };

    public static Handler handler_test = new Handler() {
        public void handleMessage(android.os.Message msg) {
            JSONObject jsonobj = (JSONObject) msg.obj;
            SDKcall.getinstance().test(jsonobj);
        }
    };

    public static Handler handler_getsku = new Handler() {
        public void handleMessage(android.os.Message msg) {
            JSONObject jsonobj = (JSONObject) msg.obj;
            SDKcall.getinstance().getsku(jsonobj);
        }
    };

    public static Handler handler_pay = new Handler() {
        public void handleMessage(android.os.Message msg) {
            JSONObject jsonobj = (JSONObject) msg.obj;
            SDKcall.getinstance().unipay(jsonobj);
        }
    };

    public static Handler handler_gameResumeOrExit = new Handler() {
        public void handleMessage(android.os.Message msg) {
            JSONObject jsonobj = (JSONObject) msg.obj;
            SDKcall.getinstance().gameResumeOrExit(jsonobj);
        }
    };
	
	
}
