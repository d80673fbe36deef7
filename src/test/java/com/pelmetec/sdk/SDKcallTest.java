/*
 * Checks SDKcall end to end against the stub platform SDK and stub UnityPlayer under Robolectric.
 * Each test gets a fresh activity and onCreate, which shows its own "onCreate" toast, so every
 * toast count includes that one. The call helper runs CallFromUnity and then idles the main looper
 * so handler messages run before anything is checked. Expected texts follow the fixed codes the
 * Commplatform stub answers with, and the listener tests call SDKcall's callback fields directly.
 */
package com.pelmetec.sdk;

import android.app.Activity;
import android.os.Looper;
import android.widget.Toast;

import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SDKcallTest {

    /**
     * SDKcall is a singleton, so this one instance carries over between tests; start and stop
     * re-run onCreate and onDestroy around each test.
     */
    private final SDKcall sdk = SDKcall.getinstance();

    @Before
    public void start() {
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
        sdk.onCreate();
    }

    @After
    public void stop() {
        sdk.onDestroy();
    }

    private void call(String json) {
        sdk.CallFromUnity(json);
        // Handlers get their work as posted messages, so the main looper must be idled before
        // toasts or logs exist to check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String latest() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void onCreateShowsItsToast() {
        assertEquals("onCreate", latest());
    }

    @Test
    public void testShowsItsToast() {
        call("{\"_FUNC_\":\"test\"}");
        assertEquals("test", latest());
    }

    @Test
    public void initTellsTheGame() {
        call("{\"_FUNC_\":\"init\"}");
        assertTrue(ShadowToast.showedToast("init"));
        // The stub Init answers code 0 at once, so the init toast and the success toast both
        // appear within this one call.
        assertEquals("初始化成功", latest());
        // The stub UnityPlayer logs each message under the tag Unity as "object.method message",
        // which is what the game would have been sent.
        assertEquals("XPluginCallback.CallBack {\"_FUNC_\":\"INITFINISHED\"}", ShadowLog.getLogsForTag("Unity").get(0).msg);
    }

    @Test
    public void login() {
        call("{\"_FUNC_\":\"login\"}");
        assertTrue(ShadowToast.showedToast("login"));
        // The stub Login always answers -12, which this test expects to end as a cancel toast.
        assertEquals("登录取消", latest());
    }

    @Test
    public void logoutShowsAShortToast() {
        call("{\"_FUNC_\":\"logout\"}");
        assertEquals("logout", latest());
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
    }

    @Test
    public void getskuShowsHowManyCameBack() {
        call("{\"_FUNC_\":\"getsku\"}");
        // The stub returns an empty list, so the count reads 0.
        assertEquals("获取应用内商品成功 数量:0", latest());
    }

    @Test
    public void unipayShowsTheAmountAndPays() {
        call("{\"_FUNC_\":\"unipay\",\"amount\":6}");
        // The amount 6 is shown as 6.0, a double; the stub UniPayExt then answers -18003, which is
        // expected to end as a failure.
        assertTrue(ShadowToast.showedToast("6.0"));
        assertEquals("购买失败", latest());
    }

    @Test
    public void exit() {
        call("{\"_FUNC_\":\"exit\"}");
        assertTrue(ShadowToast.showedToast("gameResumeOrExit"));
        // The stub calls only the resume listener, with 0, so the game continues rather than
        // exiting.
        assertEquals("退出广告页被关闭，用户取消退出，继续游戏", latest());
    }

    @Test
    public void unknownNamesAndTextThatIsNotJsonAreDropped() {
        call("{\"_FUNC_\":\"nosuch\"}");
        call("not json");
        // Only onCreate's toast counts, because CallFromUnity drops both calls before any handler
        // runs.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void onDestroyForgetsTheHandlers() {
        sdk.onDestroy();
        call("{\"_FUNC_\":\"test\"}");
        // After onDestroy, "test" finds no handler, so only onCreate's toast remains.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void unipayWithoutANumberStartsNoPayment() {
        call("{\"_FUNC_\":\"unipay\"}");
        call("{\"_FUNC_\":\"unipay\",\"amount\":\"six\"}");
        // Three toasts means onCreate's plus one per call: a missing or non-numeric amount gives a
        // short conversion-failure toast and no payment toast.
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals("转化失败", latest());
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
    }

    @Test
    public void initListenerToastsByCode() {
        // These codes are never sent by the stub; any code not singled out falls through to a
        // message with the code appended, as 5 shows.
        sdk.intouch_initCallback.callback(-9990, null);
        assertEquals("初始化取消", latest());
        sdk.intouch_initCallback.callback(-9991, null);
        assertEquals("初始化失败", latest());
        sdk.intouch_initCallback.callback(5, null);
        assertEquals("初始化异常  errorcode:5", latest());
    }

    @Test
    public void loginListenerToastsByCode() {
        sdk.intouchsdk_logincallback.finishLoginProcess(0);
        assertEquals("登录成功", latest());
        sdk.intouchsdk_logincallback.finishLoginProcess(-10);
        assertEquals("登录失败", latest());
        sdk.intouchsdk_logincallback.finishLoginProcess(5);
        assertEquals("登录失败 其他原因code:5", latest());
    }

    @Test
    public void payListenerToastsByCode() {
        sdk.unipayCallbackListener.callback(0, null);
        assertEquals("购买成功", latest());
        sdk.unipayCallbackListener.callback(-18004, null);
        assertEquals("购买取消", latest());
        sdk.unipayCallbackListener.callback(7, null);
        assertEquals("未知错误购买失败", latest());
    }

    @Test
    public void getskuFailsOnACodeOrNoList() {
        // A nonzero code and a null list each count as failure; 3 is onCreate's toast plus these
        // two.
        sdk.getskuCallbackListener.callback(1, new ArrayList<>());
        assertEquals("获取应用内商品失败", latest());
        sdk.getskuCallbackListener.callback(0, null);
        assertEquals("获取应用内商品失败", latest());
        assertEquals(3, ShadowToast.shownToastCount());
    }

    @Test
    public void exitListenerToasts() {
        sdk.exitListener.callback(0, null);
        assertEquals("用户确认退出，关闭游戏", latest());
    }
}
