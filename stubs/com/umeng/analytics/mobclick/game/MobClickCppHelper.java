/*
 * Stand-in for the game analytics SDK's helper (com.umeng.analytics.mobclick.game), which no
 * registry serves: it sends nothing and logs each call.
 */
package com.umeng.analytics.mobclick.game;

import android.content.Context;
import android.util.Log;

public class MobClickCppHelper {

    private static final String TAG = "MobClickCppHelper";

    public static void init(Context context, String appKey, String channel) {
        Log.d(TAG, "init channel=" + channel);
    }

    public static void onResume(Context context) {
        Log.d(TAG, "onResume");
    }

    public static void onPause(Context context) {
        Log.d(TAG, "onPause");
    }
}
