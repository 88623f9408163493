/*
 * Handles messages for the game activity. The base Cocos2dxHandler handles each message first, and
 * then message 3, sent by AppActivity.showEixtGameDialog, starts the SDK exit flow. That flow uses
 * the static activity and info fields and passes a listener whose onSdkExit does nothing.
 */
package com.dorrira.cgamex;

import android.os.Message;
import android.util.Log;

import com.cgamex.usdk.api.CGamexSDK;
import com.cgamex.usdk.api.IExitGameListener;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHandler;

public class AppHandler extends Cocos2dxHandler {

    public AppHandler(Cocos2dxActivity cocos2dxActivity) {
        super(cocos2dxActivity);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        switch (msg.what) {
            case 3:
                Log.d("--------","==========================exit====================");
                CGamexSDK.exit(AppActivity.activity, AppActivity.info, new IExitGameListener(){
                    @Override
                    public void onSdkExit(){

                    }
                });
                break;
            default:
                break;
        }
    }
}
