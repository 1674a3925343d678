/*
 * Opens a tapped news item in the launcher's web route, ignoring taps that ClickGuard flags as too
 * fast.
 */
package app.news;

import android.net.Uri;
import android.view.View;

import com.sf.base.NewsOuterClass;

import kotlin.jvm.internal.Intrinsics;

import util.ClickGuard;

import com.drarotia.launcher.router.NavRouter;

public final class NewsItemClickListener implements View.OnClickListener {
    public final NewsOuterClass.News news;

    public NewsItemClickListener(NewsOuterClass.News news2) {
        this.news = news2;
    }

    @Override
    public final void onClick(View view) {
        if (!ClickGuard.isFastClick()) {
            Intrinsics.checkNotNullExpressionValue(view, "it");
            String uri = Uri.parse("drarotia://launcher/url").buildUpon().appendQueryParameter("url", Uri.encode(this.news.getUrl())).toString();
            Intrinsics.checkNotNullExpressionValue(uri, "parse(Router.Path.web)\n \u2026              .toString()");
            NavRouter.openRouter(view.getContext(), uri);
        }
    }
}
