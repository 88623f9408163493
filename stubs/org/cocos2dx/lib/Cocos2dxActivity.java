/*
 * Stand-in for the Cocos2d-x engine's activity (org.cocos2dx.lib), which no registry serves.
 * A plain Activity: no GL view and no native library; the calls that AppActivity makes are done
 * with Android's own views, and a HandlerThread named "GLThread" stands in for the GL thread.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.webkit.WebView;
import android.widget.FrameLayout;

public class Cocos2dxActivity extends Activity {

    /** Posts to the engine's GL thread, where the game's Lua state lives. */
    private Handler glHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HandlerThread glThread = new HandlerThread("GLThread");
        glThread.start();
        glHandler = new Handler(glThread.getLooper());
    }

    /** Runs the Runnable on the GL thread, after what was queued there before it. */
    public void runOnGLThread(Runnable runnable) {
        glHandler.post(runnable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        glHandler.getLooper().quitSafely();
    }

    /** Shows a web view over the activity's content that loads url. */
    public void showWebView(String url) {
        WebView webView = new WebView(this);
        addContentView(webView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        webView.loadUrl(url);
    }

    /** The engine asks for the game's exit here; the subclass hands it to the channel SDK. */
    public void showEixtGameDialog() {
    }
}
