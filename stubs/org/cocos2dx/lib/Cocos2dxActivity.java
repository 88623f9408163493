/*
 * Stand-in for the Cocos2d-x engine's activity (org.cocos2dx.lib), which no registry serves.
 * A plain Activity: no GL view and no native library; the calls that AppActivity makes are done
 * with Android's own views.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.FrameLayout;

public class Cocos2dxActivity extends Activity {

    /** There is no GL thread here: the Runnable runs on the main looper. */
    public void runOnGLThread(Runnable runnable) {
        runOnUiThread(runnable);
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
