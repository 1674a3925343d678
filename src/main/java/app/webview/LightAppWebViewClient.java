/*
 * Takes over every navigation in a light app's WebView and re-issues it from a posted task. A link
 * with the launcher's own scheme goes to RouteUrlTask, which starts an ACTION_VIEW activity. Any
 * other string matching Patterns.WEB_URL is loaded again in the same view through LoadUrlTask, and
 * anything else is dropped. The first history update after an app switch also clears back history.
 */
package app.webview;

import android.util.Patterns;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.drarotia.launcher.main.applight.container.LightAppContainerActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class LightAppWebViewClient extends WebViewClient {

    public final LightAppContainerActivity activity;
    public final WebView history;

    public LightAppWebViewClient(LightAppContainerActivity lightAppContainerActivity, WebView webHistoryHolder) {
        this.activity = lightAppContainerActivity;
        this.history = webHistoryHolder;
    }

    @Override
    public final void doUpdateVisitedHistory(WebView webView, String str, boolean isReload) {
        super.doUpdateVisitedHistory(webView, str, isReload);
        LightAppContainerActivity lightAppContainerActivity = this.activity;
        // The flag is cleared here, so history is cleared once per switch and back navigation
        // cannot return to the previous app's pages.
        if (lightAppContainerActivity.getLoadingBlank()) {
            lightAppContainerActivity.setLoadingBlank(false);
            this.history.clearHistory();
            // The old app's page is gone: show the view that showApp hid while switching apps.
            this.history.setAlpha(1f);
        }
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        Intrinsics.checkNotNullParameter(webView, "view");
        Intrinsics.checkNotNullParameter(webResourceRequest, "request");
        String httpUrlRequest = webResourceRequest.getUrl().toString();
        Intrinsics.checkNotNullExpressionValue(httpUrlRequest, "request.url.toString()");
        Runnable task;
        // The false argument makes the prefix match case-sensitive.
        if (StringsKt.startsWith(httpUrlRequest, "drarotia://launcher", false)) {
            task = new RouteUrlTask(webView, httpUrlRequest, 0);
        } else {
            if (!Patterns.WEB_URL.matcher(httpUrlRequest).matches()) {
                // Returning true with no task cancels the navigation, so a non-web string loads
                // nothing.
                return true;
            }
            task = new LoadUrlTask(webView, httpUrlRequest, 0);
        }
        // The task runs later on the view's thread, after this callback has returned true and
        // cancelled the WebView's own handling.
        webView.post(task);
        return true;
    }
}
