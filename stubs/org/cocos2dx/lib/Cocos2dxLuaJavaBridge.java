/*
 * Stand-in for the Cocos2d-x Lua bridge (org.cocos2dx.lib), standing in for the game's Lua:
 * each call is kept in order and logged, so that a run and a test can read what Lua was told.
 */
package org.cocos2dx.lib;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class Cocos2dxLuaJavaBridge {

    private static final String TAG = "Cocos2dxLuaJavaBridge";

    /** Every call, as "function(value)", in the order made. */
    public static final List<String> calls = new ArrayList<String>();
    /** The thread of each call, in the order made: Lua is to be called on "GLThread" alone. */
    public static final List<String> threads = new ArrayList<String>();
    /** The ids given back to releaseLuaFunction, in the order released. */
    public static final List<Integer> released = new ArrayList<Integer>();

    /** Calls the Lua global function with the string; returns the call's id, counted from 1. */
    public static int callLuaGlobalFunctionWithString(String luaFunctionName, String value) {
        String call = luaFunctionName + "(" + value + ")";
        calls.add(call);
        threads.add(Thread.currentThread().getName());
        Log.d(TAG, call);
        // Gives back the number of calls so far, unlike Cocos2d-x, which returns the Lua
        // function's result.
        return calls.size();
    }

    public static void releaseLuaFunction(int luaFunctionId) {
        released.add(luaFunctionId);
    }
}
