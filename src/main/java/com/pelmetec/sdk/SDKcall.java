/*
 * Connects the game to the Commplatform SDK. Each public method takes a JSONObject and starts one
 * SDK call with gameActivity and one of the listener fields. Each listener reports its result code
 * only through ToastShow. onCreate pairs the getsku, unipay and exit keys with handlers. Only init
 * sends a message back, through SendUnityMessage.
 */
package com.pelmetec.sdk;

import com.sdk.commplatform.CallbackListener;
import com.sdk.commplatform.Commplatform;
import com.sdk.commplatform.MiscCallbackListener;
import com.sdk.commplatform.entry.AppInfo;
import com.sdk.commplatform.entry.PayResult;
import com.sdk.commplatform.entry.Payment;
import com.sdk.commplatform.entry.SkuDetail;
import com.pelmetec.handler.HandlerCollect;
import com.pelmetec.unitycall.SDKBase;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SDKcall extends SDKBase {

    private static SDKcall instance = null;

    /**
     * Creates the single instance on the first call and returns that same object on every later
     * call. The HandlerCollect handlers reach each method through it.
     */
    public static SDKcall getinstance() {
        if (instance == null) {
            instance = new SDKcall();
        }
        return instance;
    }

    private SDKcall() {

    }

    /**
     * Runs super.onCreate before pairing the keys getsku, unipay and exit with the HandlerCollect
     * handlers that call getsku, unipay and gameResumeOrExit.
     */
    public void onCreate() {
        super.onCreate();
        addhandlerMap("getsku", HandlerCollect.handler_getsku);
        addhandlerMap("unipay", HandlerCollect.handler_pay);
        addhandlerMap("exit", HandlerCollect.handler_gameResumeOrExit);
        ToastShow("onCreate", true);
    }

    /**
     * Destroys the Commplatform instance after the base class has run its own onDestroy.
     */
    public void onDestroy() {
        super.onDestroy();
        Commplatform.getInstance().destroy();
    }

    public void test(JSONObject jsonparm) {
        ToastShow("test", true);
    }

    public void init(JSONObject jsonparm) {
        ToastShow("init", true);
        initinTouchSDK();

        // Sends {"_FUNC_":"INITFINISHED"} right after Init is called. Sending it does not depend
        // on the code that intouch_initCallback receives.
        JSONObject callbackJsonObject = new JSONObject();
        try {
            callbackJsonObject.put("_FUNC_", "INITFINISHED");
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        SendUnityMessage(callbackJsonObject);
    }

    public void login(JSONObject jsonparm) {
        ToastShow("login", true);
        Commplatform.getInstance().Login(gameActivity, intouchsdk_logincallback);

    }

    public void logout(JSONObject jsonparm) {
        ToastShow("logout", false);
        Commplatform.getInstance().Logout(0, gameActivity);
    }

    /**
     * Maps the login result code to a toast: 0 is success, -10 failure and -12 cancel. Any other
     * code is appended to the failure text.
     */
    MiscCallbackListener.OnLoginProcessListener intouchsdk_logincallback = new MiscCallbackListener.OnLoginProcessListener() {
        @Override
        public void finishLoginProcess(int code) {
            if (code == 0) {
                ToastShow("登录成功", true);
            } else if (code == -10) {
                ToastShow("登录失败", true);
            } else if (code == -12) {
                ToastShow("登录取消", true);
            } else {
                ToastShow("登录失败 其他原因code:" + code, true);
            }
        }
    };

    // 创建测试用APPINFO
    private void initinTouchSDK() {
        // The app id and key come from SDKconfig. SetDebugMode is called right after Init, with
        // the same activity.
        AppInfo appInfo = new AppInfo();
        appInfo.setAppId(SDKconfig.intouch_appid);
        appInfo.setAppKey(SDKconfig.intouch_appkey);
        appInfo.setCtx(gameActivity);
        
        Commplatform.getInstance().Init(0, appInfo, intouch_initCallback);
        Commplatform.getInstance().SetDebugMode(gameActivity, true, 0, 0);
    }

    /**
     * 0 is success, -9990 cancel and -9991 failure. Any other code is appended to the error toast.
     */
    CallbackListener<Integer> intouch_initCallback = new CallbackListener<Integer>() {

        @Override
        public void callback(int code, Integer result) {
            if (code == 0) {
                ToastShow("初始化成功", true);
            } else if (code == -9990) {
                ToastShow("初始化取消", true);
            } else if (code == -9991) {
                ToastShow("初始化失败", true);
            } else {
                ToastShow("初始化异常  errorcode:" + code, true);
            }
        }
    };

    public void getsku(JSONObject jsonparm) {
        Commplatform.getInstance().getSkuDetails(gameActivity,
                getskuCallbackListener);
    }

    CallbackListener<List<SkuDetail>> getskuCallbackListener = new CallbackListener<List<SkuDetail>>() {

        @Override
        public void callback(int errorcode, List<SkuDetail> skuDetails) {
            // A null list is handled like a non-zero code, which keeps skuDetails.size() from
            // being called on null.
            if (errorcode != 0 || skuDetails == null) {
                ToastShow("获取应用内商品失败", true);
                return;
            }
            ToastShow("获取应用内商品成功 数量:" + skuDetails.size(), true);
        }
    };

    // demo直接在客户端组装数据
    public void unipay(JSONObject jsonparm) {
        try {
            // This first read only shows the amount, for example 6.0 for {"amount":6}. If amount
            // is missing, the failure toast shows, then the second read below throws again and
            // returns before UniPayExt.
            ToastShow(Double.toString(jsonparm.getDouble("amount")), false);
        } catch (JSONException e1) {
            e1.printStackTrace();
            ToastShow("转化失败", false);
        }
        Payment order = new Payment();
        // Trade number, product id, subject and note are fixed values; only amount comes from
        // jsonparm.
        try {
            order.setTradeNo("testorder");
            order.setProductId("skuid");
            order.setSubject("测试商品名称");
            order.setAmount(jsonparm.getDouble("amount"));
            order.setNote("透传字段");

        } catch (Exception e) {
            return;
        }

        Commplatform.getInstance().UniPayExt(order, gameActivity,
                unipayCallbackListener);

    }

    CallbackListener<PayResult> unipayCallbackListener = new CallbackListener<PayResult>() {

        @Override
        public void callback(int code, PayResult result) {
            // Maps 0 to success, -18003 to failure and -18004 to cancel. Every other code gets the
            // generic failure toast.
            if (code == 0) {
                ToastShow("购买成功", true);
            } else if (code == -18003) {
                ToastShow("购买失败", true);
            } else if (code == -18004) {
                ToastShow("购买取消", true);
            } else {
                ToastShow("未知错误购买失败", true);
            }
        }
    };

    public void gameResumeOrExit(JSONObject jsonparm) {
        ToastShow("gameResumeOrExit", true);
        Commplatform.getInstance().gameResumeOrExit(gameActivity,
                resumeListener, exitListener);
    }

    //continue
    CallbackListener<Integer> resumeListener = new CallbackListener<Integer>() {

        // Ignores code and result. Like exitListener, it only shows a toast.
        @Override
        public void callback(int code, Integer result) {
            ToastShow("退出广告页被关闭，用户取消退出，继续游戏", true);
        }
    };
    //exit
    CallbackListener<Integer> exitListener = new CallbackListener<Integer>() {

        @Override
        public void callback(int code, Integer result) {
            ToastShow("用户确认退出，关闭游戏", true);
        }
    };

}
