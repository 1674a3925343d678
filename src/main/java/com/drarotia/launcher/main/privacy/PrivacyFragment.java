/*
 * Privacy consent dialog. initViews binds the cancel, content and OK views, builds the consent
 * text from string resources with two tappable, recoloured links and one recoloured phrase, and
 * wires both buttons. OK records consent in SPUtils under key_privacy_show, closes through the
 * activity's back press and posts a permission_re_check bus event. Cancel sends the task to the
 * background and records nothing. This class only ever clears the static showing flag, on destroy.
 */
package com.drarotia.launcher.main.privacy;

import androidx.viewbinding.ViewBindings;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.SPUtils;
import com.drarotia.launcher.base.page.BaseDialogFragment;
import com.drarotia.launcher.beta.R;

import kotlin.jvm.internal.Intrinsics;

import app.ui2.ViewExtensions;

import util.ClickGuard;

import x1.PrivacyViews;

/**
 * 隐私窗口类
 */
public final class PrivacyFragment extends BaseDialogFragment {
    /**
     * It is static, so it outlives any single instance; onDestroy resets it to false.
     */
    public static boolean showing = false;

    @Override
    public final int getLayoutId() {
        return R.layout.layout_fragment_privacy;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        PrivacyFragment.showing = false;
    }

    @Override
    public final void initViews() {
        View rootView = getRootView();
        // i tracks the view being looked up, so the final exception names the first one missing.
        int i = R.id.cancel;
        View cancelView = (TextView) ViewBindings.findChildViewById(rootView, R.id.cancel);
        if (cancelView != null) {
            i = R.id.content;
            TextView contentView = (TextView) ViewBindings.findChildViewById(rootView, R.id.content);
            if (contentView != null) {
                i = R.id.ok;
                View okView = (TextView) ViewBindings.findChildViewById(rootView, R.id.ok);
                if (okView != null) {
                    // The holder is passed to both link spans, which read its content view when
                    // tapped.
                    PrivacyViews views = new PrivacyViews((FrameLayout) rootView, cancelView, contentView, okView, 5);
                    // Without LinkMovementMethod the TextView would not pass taps on to the
                    // ClickableSpans below.
                    contentView.setMovementMethod(LinkMovementMethod.getInstance());
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    // 引言
                    builder.append(this.getString(R.string.privacy_tip_3));

                    // 用户协议开始
                    ForegroundColorSpan userColorSpan = new ForegroundColorSpan(ViewExtensions.resolveColor(R.color.SF_Color36, contentView));
                    // Each span start is taken before its text is appended, so the span covers
                    // exactly that text. If privacy_tip_3 is 10 characters and privacy_tip_4 is 6,
                    // both the click span and its colour span cover 10 to 16. userPrivacyStart and
                    // index are always equal, because nothing is appended between them.
                    int userPrivacyStart = builder.length();
                    UserAgreementSpan userSpan = new UserAgreementSpan(views);
                    int index = builder.length();
                    builder.append(this.getString(R.string.privacy_tip_4));
                    // 用户协议 & Link
                    builder.setSpan(userSpan, index, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    builder.setSpan(userColorSpan, userPrivacyStart, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                    // 中间文字
                    builder.append(this.getString(R.string.privacy_tip_5));
                    // 隐私政策开始
                    ForegroundColorSpan policyColorSpan = new ForegroundColorSpan(ViewExtensions.resolveColor(R.color.SF_Color36, contentView));
                    int policyPrivacyStart = builder.length();
                    PrivacyPolicySpan policySpan = new PrivacyPolicySpan(views);
                    int index1 = builder.length();
                    builder.append(this.getString(R.string.privacy_tip_6));
                    // 隐私政策 & Link
                    builder.setSpan(policySpan, index1, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    builder.setSpan(policyColorSpan, policyPrivacyStart, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                    // 尾部结尾
                    builder.append(this.getString(R.string.privacy_tip_7));
                    // Only privacy_tip_8 gets SF_Color01; privacy_tip_7 and privacy_tip_9 on
                    // either side keep the view's default colour.
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(ViewExtensions.resolveColor(R.color.SF_Color01, contentView));
                    int index2 = builder.length();
                    builder.append(this.getString(R.string.privacy_tip_8));
                    builder.setSpan(colorSpan, index2, builder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    builder.append(this.getString(R.string.privacy_tip_9));
                    // The TextView gets an immutable SpannedString copy of the builder.
                    contentView.setText(new SpannedString(builder));

                    okView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            if (ClickGuard.isFastClick()) {
                                return;
                            }
                            Intrinsics.checkNotNullExpressionValue(view, "it");
                            // Consent is written before the dialog closes and before
                            // permission_re_check is posted.
                            SPUtils.getInstance().put("key_privacy_show", true);
                            ComponentActivity activity = PrivacyFragment.this.getActivity();
                            if (activity != null) {
                                activity.onBackPressed();
                            }
                            BusUtils.post("permission_re_check");
                        }
                    });

                    cancelView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View view) {
                            if (ClickGuard.isFastClick()) {
                                return;
                            }
                            Intrinsics.checkNotNullExpressionValue(view, "it");
                            Activity activity = PrivacyFragment.this.getActivity();
                            if (activity != null) {
                                // moveTaskToBack(false) moves the task back only when this
                                // activity is the task's root; the dialog stays open and consent
                                // stays unset.
                                activity.moveTaskToBack(false);
                            }
                        }
                    });
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
