/*
 * Drives AppActivity under Robolectric and checks what it hands to the channel SDK, the analytics
 * helper and Lua, reading each through the static fields and log tags those classes keep. Before
 * each test, the bridge's call, thread and release lists are emptied and the login flag is
 * cleared, so each test sees only its own calls. SDK events are fed in by calling the handler that
 * CGamexSDK.init stored, and lifecycle steps go through the ActivityController that start()
 * returns. Work posted to the GL thread shows up only after idleGLThread runs it, and idleGLThread
 * also checks that every Lua call ran on that thread.
 */
package com.dorrira.cgamex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.cgamex.usdk.api.CGamexSDK;
import com.cgamex.usdk.api.UserInfo;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    /** Answers the engine's native landscape flag with true. */
    @Implements(AppActivity.class)
    public static class ShadowLandscapeActivity extends ShadowActivity {
        @Implementation
        protected static boolean nativeIsLandScape() {
            return true;
        }
    }

    /**
     * The bridge's static lists keep growing with every call, so they are emptied here.
     * IsLoginComplete is reset so that a login in one test cannot make stop and start reach Lua in
     * the next.
     */
    @Before
    public void resetGameState() {
        AppActivity.IsLoginComplete = false;
        Cocos2dxLuaJavaBridge.calls.clear();
        Cocos2dxLuaJavaBridge.released.clear();
        Cocos2dxLuaJavaBridge.threads.clear();
    }

    /**
     * setup() takes the activity through create, start, resume and visible, so the tests expect
     * SDK init to have happened once this returns.
     */
    private static ActivityController<AppActivity> start() {
        return Robolectric.buildActivity(AppActivity.class).setup();
    }

    /**
     * Keeps only the message text, in logged order, so a test can compare whole lists or look for
     * a single line.
     */
    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /**
     * Leaves the activity resumed again, and the expected SDK log shows this as onPause, onStop,
     * onRestart, onStart and onResume.
     */
    private static void stopAndStart(ActivityController<AppActivity> controller) {
        controller.pause().stop().restart().resume();
    }

    /** Runs what is queued on the GL thread, and checks that Lua was called there alone. */
    private static void idleGLThread() {
        // Only live threads are idled, because onDestroy quits the GL looper with quitSafely.
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            if (looper.getThread().getName().equals("GLThread") && looper.getThread().isAlive()) {
                shadowOf(looper).idle();
            }
        }
        // threads gets one entry per call, so a list of calls.size() copies of "GLThread" matches
        // only if every call ran there. With no calls, both lists are empty.
        assertEquals(Collections.nCopies(Cocos2dxLuaJavaBridge.calls.size(), "GLThread"),
                Cocos2dxLuaJavaBridge.threads);
    }

    @Test
    public void startInitsSdkCrashReportAndAnalyticsInPortrait() {
        AppActivity activity = start().get();

        // Both values are read from the static fields that CGamexSDK.init fills.
        assertEquals(10327L, CGamexSDK.config.getAppId());
        assertEquals(1, CGamexSDK.config.getOrientation());
        assertNotNull(CGamexSDK.eventHandler);
        assertTrue(logs(AppActivity.TAG).contains("sdk init=true"));
        assertTrue(logs("MobClickCppHelper").contains("init channel=cgame"));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, activity.getRequestedOrientation());
    }

    @Test
    @Config(shadows = ShadowLandscapeActivity.class)
    public void landscapeFlagTurnsToLandscape() {
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE,
                start().get().getRequestedOrientation());
    }

    @Test
    public void loginTellsLuaThenStopAndStartReachLua() {
        ActivityController<AppActivity> controller = start();
        Bundle data = new Bundle();
        data.putSerializable("key_user", new UserInfo("u42", "tok"));

        // The test expects event 17, with a UserInfo under "key_user", to count as a login.
        CGamexSDK.eventHandler.handleEvent(17, data);
        stopAndStart(controller);
        // Nothing reaches Lua until the GL queue runs, so the three login calls and both state
        // flags are checked after this single idle.
        idleGLThread();

        assertEquals(Arrays.asList("SDKSetToken(tok)", "SDKSetUserId(u42)", "SDKOnLogin(tok)",
                "SDKSetStateFlag(stop)", "SDKSetStateFlag(start)"), Cocos2dxLuaJavaBridge.calls);
        // callLuaGlobalFunctionWithString returns calls.size(), so the five calls get ids 1 to 5.
        // The test expects each id to be released, in the same order.
        assertEquals(Arrays.asList(1, 2, 3, 4, 5), Cocos2dxLuaJavaBridge.released);
    }

    @Test
    public void stopAndStartBeforeLoginTellLuaNothing() {
        stopAndStart(start());
        idleGLThread();

        // Without a login first, stop and start are expected to make no Lua call at all.
        assertEquals(Collections.emptyList(), Cocos2dxLuaJavaBridge.calls);
    }

    @Test
    public void paymentTellsLuaTheOrderAndOtherCodesNothing() {
        start();
        Bundle data = new Bundle();
        data.putString("key_out_order_id", "order-7");

        CGamexSDK.eventHandler.handleEvent(18, data);
        idleGLThread();
        // Code 18 must leave Lua untouched even after the GL queue has run.
        assertEquals(Collections.emptyList(), Cocos2dxLuaJavaBridge.calls);

        CGamexSDK.eventHandler.handleEvent(20, data);
        idleGLThread();
        // The same bundle under code 20 then yields exactly one call, which carries the order id.
        assertEquals(Collections.singletonList("SDKOnPay(order-7)"), Cocos2dxLuaJavaBridge.calls);
    }

    @Test
    public void exitDialogReachesSdkExit() {
        start().get().showEixtGameDialog();
        // The main looper is run before the log is read, since the exit path is expected to go
        // through it. CGamexSDK.exit logs "exit" and then calls the listener.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(logs("CGamexSDK").contains("exit"));
    }

    @Test
    public void lifecycleReachesSdkAndAnalytics() {
        ActivityController<AppActivity> controller = start();
        AppActivity activity = controller.get();
        controller.newIntent(new Intent());
        activity.startActivityForResult(new Intent("pay"), 7);
        // receiveResult answers the intent started just above, so onActivityResult gets request 7
        // and RESULT_OK, which is -1 and shows in the log as "7 -1".
        shadowOf(activity).receiveResult(new Intent("pay"), Activity.RESULT_OK, null);
        stopAndStart(controller);
        activity.onBackPressed();
        controller.pause().stop().destroy();

        // init's line falls between onCreate and onStart, so init is expected during creation. The
        // two pause and stop pairs come from stopAndStart and from the final teardown.
        assertEquals(Arrays.asList("onApplicationCreate", "onCreate", "init appId=10327 orientation=1",
                "onStart", "onResume", "onNewIntent", "onActivityResult 7 -1",
                "onPause", "onStop", "onRestart", "onStart", "onResume", "onBackPressed",
                "onPause", "onStop", "onDestroy"), logs("CGamexSDK"));
        // Analytics sees only init, resume and pause: two resumes, from setup and stopAndStart,
        // and the two pauses before each stop.
        assertEquals(Arrays.asList("init channel=cgame", "onResume", "onPause", "onResume", "onPause"),
                logs("MobClickCppHelper"));
    }

    @Test
    public void localIpAddressIsTheWifiAddressCachedAtStart() throws Exception {
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.WIFI_SERVICE);
        android.net.wifi.WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setInetAddress(InetAddress.getByAddress(new byte[] {(byte) 192, (byte) 168, 0, 1}));
        shadowOf(wifi).setConnectionInfo(info);

        // The WiFi info is set before start(), so it is already in place while the activity
        // starts.
        start();

        assertEquals("192.168.0.1", AppActivity.getLocalIpAddress());
    }

    @Test
    public void gameNoticeShowsItsUrlInAWebView() {
        AppActivity activity = start().get();

        AppActivity.showGameNotice("file:///android_asset/notice.html");

        ViewGroup content = activity.findViewById(android.R.id.content);
        // addContentView appends to the content frame, so the newest web view is its last child.
        WebView webView = (WebView) content.getChildAt(content.getChildCount() - 1);
        assertEquals("file:///android_asset/notice.html", shadowOf(webView).getLastLoadedUrl());
    }
}
