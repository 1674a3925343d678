/*
 * Link span for the privacy policy. A tap builds a router URI that carries the encoded policy page
 * address as url along with fullscreen=1, then hands it to NavRouter.openRouter. Drawing keeps
 * ClickableSpan's default link style except for the underline.
 */
package com.drarotia.launcher.main.privacy;

import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.drarotia.launcher.router.NavRouter;

import kotlin.jvm.internal.Intrinsics;

import x1.PrivacyViews;

/**
 * 隐私协议span
 */
public final class PrivacyPolicySpan extends ClickableSpan {
	public final PrivacyViews views;

	public PrivacyPolicySpan(PrivacyViews views) {
		this.views = views;
	}

	@Override
	public final void onClick(View widget) {
		Intrinsics.checkNotNullParameter(widget, "widget");
		// The router gets the dialog's content TextView from the holder, not the widget argument.
		TextView textView = (TextView) views.content;
		Intrinsics.checkNotNullExpressionValue(textView, "content");
		String openWeb = Uri.parse("drarotia://launcher/url").buildUpon().appendQueryParameter("url", Uri.encode("https://www.launcher-vendor.example/privacy/")).appendQueryParameter("fullscreen", "1").toString();
		Intrinsics.checkNotNullExpressionValue(openWeb, "parse(Router.Path.web)\n …              .toString()");
		NavRouter.openRouter(textView, openWeb);
	}

	@Override
	public final void updateDrawState(TextPaint ds) {
		Intrinsics.checkNotNullParameter(ds, "ds");
		super.updateDrawState(ds);
		ds.setUnderlineText(false);
	}
}
