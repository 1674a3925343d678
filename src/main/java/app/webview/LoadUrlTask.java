/*
 * Loads a fixed URL into a WebView when run; LightAppWebViewClient posts it after cancelling the
 * original navigation. Both switch branches make the same null checks and the same loadUrl call,
 * so mode does not change what happens.
 */
package app.webview;

import android.webkit.WebView;


import kotlin.jvm.internal.Intrinsics;

public final class LoadUrlTask implements Runnable {

    /**
     * LightAppWebViewClient always passes 0 here.
     */
    public final int mode;
    public final WebView webView;
    public final String url;

    public LoadUrlTask(WebView webView, String str, int i) {
        this.mode = i;
        this.webView = webView;
        this.url = str;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                WebView webView2 = this.webView;
                String str = this.url;
                // Throws if the view or the url is null, before anything loads.
                Intrinsics.checkNotNullParameter(webView2, "$view");
                Intrinsics.checkNotNullParameter(str, "$url");
                webView2.loadUrl(str);
                return;
            default:
                WebView webView3 = this.webView;
                String str2 = this.url;
                Intrinsics.checkNotNullParameter(webView3, "$view");
                Intrinsics.checkNotNullParameter(str2, "$url");
                webView3.loadUrl(str2);
                return;
        }
    }
}
