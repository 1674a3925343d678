package app.webview;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Posted runnable that hands a launcher link from a light app to the main screen, as ACTION_VIEW
 * (the light-app container has no nav host; MainActivity's filter and onNewIntent route it). The
 * mode only picks a switch branch, and both branches make the same call.
 */
public final class RouteUrlTask implements Runnable {

    public final int mode;
    public final WebView webView;
    public final String url;

    public RouteUrlTask(WebView webView, String str, int i) {
        this.mode = i;
        this.webView = webView;
        this.url = str;
    }

    @Override
    public final void run() {
        // Default covers every mode other than 0 and does the same as case 0.
        switch (this.mode) {
            case 0:
                WebView webView2 = this.webView;
                String str = this.url;
                Intrinsics.checkNotNullParameter(webView2, "$view");
                Intrinsics.checkNotNullParameter(str, "$url");
                webView2.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(str)));
                return;
            default:
                WebView webView3 = this.webView;
                String str2 = this.url;
                Intrinsics.checkNotNullParameter(webView3, "$view");
                Intrinsics.checkNotNullParameter(str2, "$url");
                webView3.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(str2)));
                return;
        }
    }
}
