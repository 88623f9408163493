/*
 * Stand-in for the channel SDK (com.cgamex.usdk.api), the channel's sign-in and billing service,
 * which no registry serves. It never signs in or pays by itself: it keeps what init is given and
 * logs each call; only a test's own call hands an event to the kept handler.
 */
package com.cgamex.usdk.api;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.util.Log;

public class CGamexSDK {

    private static final String TAG = "CGamexSDK";

    /** What the game gave to init. */
    public static SDKConfig config;
    public static IEventHandler eventHandler;

    public static boolean init(SDKConfig sdkConfig, IEventHandler handler) {
        config = sdkConfig;
        eventHandler = handler;
        Log.d(TAG, "init appId=" + sdkConfig.getAppId() + " orientation=" + sdkConfig.getOrientation());
        return handler != null;
    }

    /** Asks the player to leave; the player's yes is taken, as the SDK then tells the listener. */
    public static void exit(Activity activity, GameInfo gameInfo, IExitGameListener listener) {
        Log.d(TAG, "exit");
        listener.onSdkExit();
    }

    public static void onApplicationCreate(Application application) {
        Log.d(TAG, "onApplicationCreate");
    }

    public static void onCreate(Activity activity) {
        Log.d(TAG, "onCreate");
    }

    public static void onStart(Activity activity) {
        Log.d(TAG, "onStart");
    }

    public static void onRestart(Activity activity) {
        Log.d(TAG, "onRestart");
    }

    public static void onResume(Activity activity) {
        Log.d(TAG, "onResume");
    }

    public static void onPause(Activity activity) {
        Log.d(TAG, "onPause");
    }

    public static void onStop(Activity activity) {
        Log.d(TAG, "onStop");
    }

    public static void onDestroy(Activity activity) {
        Log.d(TAG, "onDestroy");
    }

    public static void onNewIntent(Activity activity, Intent intent) {
        Log.d(TAG, "onNewIntent");
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult " + requestCode + " " + resultCode);
    }

    public static void onBackPressed(Activity activity) {
        Log.d(TAG, "onBackPressed");
    }
}
