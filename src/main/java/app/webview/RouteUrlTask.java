package app.webview;

import android.webkit.WebView;

import com.drarotia.launcher.router.NavRouter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Posted runnable that hands the URL to NavRouter.openRouter for its view. The mode only picks a
 * switch branch, and both branches make the same call, so any mode value gives the same routing.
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
                NavRouter.openRouter(webView2, str);
                return;
            default:
                WebView webView3 = this.webView;
                String str2 = this.url;
                Intrinsics.checkNotNullParameter(webView3, "$view");
                Intrinsics.checkNotNullParameter(str2, "$url");
                NavRouter.openRouter(webView3, str2);
                return;
        }
    }
}
