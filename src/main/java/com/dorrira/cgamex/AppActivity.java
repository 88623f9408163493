/*
 * Hosts the Cocos2d-x game screen and connects it to the CGamexSDK, Bugly crash reporting and
 * Umeng analytics. onCreate first publishes the instance in the static activity field. It then
 * picks landscape or portrait from a native flag and caches the Wi-Fi IP. Next it initializes the
 * SDK with an event handler that forwards login and payment results to global Lua functions on the
 * GL thread. The other lifecycle callbacks each call the superclass and then the SDK's matching
 * hook; once a login has happened, onStart and onStop also send a start or stop flag to Lua.
 */
package com.dorrira.cgamex;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.cgamex.usdk.api.CGamexSDK;
import com.cgamex.usdk.api.GameInfo;
import com.cgamex.usdk.api.IEventHandler;
import com.cgamex.usdk.api.SDKConfig;
import com.cgamex.usdk.api.UserInfo;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.mobclick.game.MobClickCppHelper;

import java.util.ArrayList;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

public class AppActivity extends Cocos2dxActivity{
    /**
     * Set in onCreate and read by the static helpers, the SDK callback and AppHandler; it is null
     * until the first onCreate.
     */
    public static  AppActivity activity;
    public static GameInfo info;
    public static String TAG = "AppCGXGame";
    private AppHandler mAppHandler = null;
    /**
     * Becomes true on the first login event, and nothing here sets it back; onStart and onStop
     * send state flags to Lua only once it is true.
     */
    public static boolean IsLoginComplete = false;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        // Assigned before anything else so the SDK callback and the static helpers can reach this
        // instance.
        activity = this;

        if(nativeIsLandScape())
        {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
        else
        {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }

        // Read once per creation and cached in the static hostIPAdress; later network changes are
        // not picked up.
        hostIPAdress = getHostIpAddress();

        mAppHandler = new AppHandler(activity);

        CGamexSDK.onApplicationCreate(getApplication());
        CGamexSDK.onCreate(this);
        //加载SDk
        SDKConfig sdkConfig = new SDKConfig();
        sdkConfig.setAppId(10327L); // 游戏的APPID
        sdkConfig.setAppKey("YOUR_APP_KEY"); // 游戏的APPKEY
        sdkConfig.setOrientation(0x01);

        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
        // The boolean result is only logged below; a false value does not stop the rest of
        // onCreate.
        boolean result = CGamexSDK.init(sdkConfig, new IEventHandler() {
            @Override
            public void handleEvent(int code, Bundle data) {
                Log.e(TAG, "----------------------------call back code = " + code);
                // Only codes 17 and 20 are acted on; every other code is just logged and ignored.
                switch (code) {
                    case 17:
                        // 用户登录成功
                        UserInfo userInfo = (UserInfo) data
                                .getSerializable("key_user");
                        // data must carry a UserInfo under key_user, because userInfo is
                        // dereferenced without a null check.
                        String userid = userInfo.getUserId();
                        String sign = userInfo.getToken();

                        Log.d(TAG, "登录成功. userid=" + userid);

                        // Lua lives on the GL thread, so the calls are handed to it.
                        activity.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                // The three globals are called in this order, so Lua has the token
                                // and user id before SDKOnLogin runs; each returned id is then
                                // released.
                                int id1 = Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("SDKSetToken", sign);
                                int id2 = Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("SDKSetUserId", userid);
                                int id3 = Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("SDKOnLogin", sign);
                                Cocos2dxLuaJavaBridge.releaseLuaFunction(id1);
                                Cocos2dxLuaJavaBridge.releaseLuaFunction(id2);
                                Cocos2dxLuaJavaBridge.releaseLuaFunction(id3);
                            }
                        });
                        // Set on the callback's thread right after the Lua work is queued, so it
                        // can be true before the GL thread has run that work.
                        IsLoginComplete = true;

                        break;
                    case 20:
                        // 支付成功
                        String orderid = data.getString("key_out_order_id");
                        Log.d(TAG, "支付成功，orderid=" + orderid);

                        activity.runOnGLThread(new Runnable() {
                            @Override
                            public void run() {
                                // orderid is null if the bundle lacks key_out_order_id, and it is
                                // passed to Lua as is.
                                Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("SDKOnPay", orderid);
                            }
                        });
                        break;
                    default:
                        break;
                }
            }

        });

        Log.d(TAG, "sdk init=" + result);
        //友盟
        Log.e("===packagename000 ===", activity.getPackageName());
        MobClickCppHelper.init(this, "YOUR_UMENG_APP_KEY" ,"cgame");
    }

    @Override
    protected void onResume(){
        super.onResume();
        CGamexSDK.onResume(this);
        MobClickCppHelper.onResume(this);
    }
    @Override
    public void showEixtGameDialog()
    {
        super.showEixtGameDialog();
        // AppHandler reacts to what = 3 by starting the SDK exit flow, which then runs on the
        // handler's thread rather than inside this call.
        Message msg = new Message();
        msg.what = 3;
        mAppHandler.sendMessage(msg);
    }
    @Override
    protected void onPause(){
        super.onPause();
        CGamexSDK.onPause(this);
        MobClickCppHelper.onPause(this);
    }
    static public void exitGame(){
        System.out.println("取消热更，则直接退出游戏");
        // System.exit ends the process directly, so onPause, onStop, onDestroy and their SDK hooks
        // do not run.
        System.exit(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CGamexSDK.onDestroy(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        CGamexSDK.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        CGamexSDK.onBackPressed(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        CGamexSDK.onNewIntent(this, intent);
    }

    @Override
    protected void onRestart() {
        Log.i("aaaa", "onRestart");
        super.onRestart();
        CGamexSDK.onRestart(this);
    }

    @Override
    protected void onStart() {
        Log.i("aaaa", "onStart");
        super.onStart();
        CGamexSDK.onStart(this);

        // Lua gets the state flag only after a login, and the call is queued to the GL thread,
        // where Lua runs.
        if(IsLoginComplete){
            activity.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    int id1 = Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("SDKSetStateFlag", "start");
                    Cocos2dxLuaJavaBridge.releaseLuaFunction(id1);
                }
            });
        }
    }

    @Override
    protected void onStop() {

        Log.i("aaaa", "onStop");
        super.onStop();
        CGamexSDK.onStop(this);

        if(IsLoginComplete){
            activity.runOnGLThread(new Runnable() {
                @Override
                public void run() {
                    int id1 = Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("SDKSetStateFlag", "stop");
                    Cocos2dxLuaJavaBridge.releaseLuaFunction(id1);
                }
            });
        }
    }


    /**
     * Returns true only when the active network is Wi-Fi, or Ethernet where the platform defines
     * TYPE_ETHERNET; mobile data or no active network gives false.
     */
    private boolean isNetworkConnected()
    {
        boolean result = false;
        final ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null)
        {
            NetworkInfo info = cm.getActiveNetworkInfo();

            ArrayList<Integer> networkTypes = new ArrayList<Integer>();
            networkTypes.add(ConnectivityManager.TYPE_WIFI);
            try
            {
                // Read by reflection so the code also runs where the constant is absent; in that
                // case NoSuchFieldException just leaves Ethernet out of the list.
                int TYPE_ETHERNET = ConnectivityManager.class.getDeclaredField("TYPE_ETHERNET").getInt(null);
                networkTypes.add(TYPE_ETHERNET);
            }
            catch (NoSuchFieldException nsfe) { }
            catch (IllegalAccessException iae) { throw new RuntimeException(iae);}

            if (info != null && networkTypes.contains(info.getType())) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Default returned by getLocalIpAddress until onCreate stores a value.
     */
    static String hostIPAdress = "0.0.0.0";
    public String getHostIpAddress() {

        WifiManager wifiMgr = (WifiManager) getSystemService(WIFI_SERVICE);
        WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
        // WifiInfo keeps the IPv4 address with the first octet in the lowest byte, so the bytes
        // are read from low to high.
        int ip=wifiInfo.getIpAddress();
        StringBuilder sb = new StringBuilder();
        sb.append(ip & 0xff).append(".").
                append((ip >>>= 8) & 0xff).append(".").
                append((ip >>>= 8) & 0xff).append(".").
                append((ip >>> 8) & 0xff);
        return sb.toString();


    }

    public static String getLocalIpAddress(){
        return hostIPAdress;
    }

    public static void showGameNotice(String url)
    {
        // Throws NullPointerException if called before onCreate has set activity.
        activity.showWebView(url);
    }


    private static native boolean nativeIsDebug();
    private static native boolean nativeIsLandScape();
}
