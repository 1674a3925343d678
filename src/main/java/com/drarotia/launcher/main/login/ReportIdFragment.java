/*
 * Dialog page that shows a feedback ID taken from its arguments under key log_id. initViews looks
 * up the required child views of getRootView() and fails fast if any is absent, makes the close
 * icon trigger a back press on the host activity, and fills the ID label. getLayoutId names the
 * layout this page uses.
 */
package com.drarotia.launcher.main.login;

import androidx.viewbinding.ViewBindings;

import android.os.BaseBundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import com.drarotia.launcher.base.page.BaseDialogFragment;
import com.drarotia.launcher.beta.R;

import kotlin.jvm.internal.Intrinsics;

import util.ClickGuard;

public final class ReportIdFragment extends BaseDialogFragment {

    @Override
    public final void initViews() {
        final View rootView = getRootView();
        // i always holds the ID being looked up, so the exception at the end names the first
        // missing view; each successful check moves it on before the next lookup.
        int i = R.id.close;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.close);
        if (imageView != null) {
            i = R.id.log_upload_tip;
            // The tip text and QR image are only checked for presence; nothing else here touches
            // them.
            if (((TextView) ViewBindings.findChildViewById(rootView, R.id.log_upload_tip)) != null) {
                i = R.id.qrcode;
                if (((ImageView) ViewBindings.findChildViewById(rootView, R.id.qrcode)) != null) {
                    i = R.id.report_id;
                    TextView reportIdView = (TextView) ViewBindings.findChildViewById(rootView, R.id.report_id);
                    if (reportIdView != null) {
                        FrameLayout frameLayout = (FrameLayout) rootView;
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public final void onClick(View view) {
                                // A click that ClickGuard reports as too fast is ignored.
                                if (ClickGuard.isFastClick()) {
                                    return;
                                }
                                Intrinsics.checkNotNullExpressionValue(view, "it");
                                ComponentActivity activity = ReportIdFragment.this.getActivity();
                                if (activity != null) {
                                    activity.onBackPressed();
                                }
                            }
                        });
                        BaseBundle arguments = getArguments();
                        // If arguments exist but lack log_id, the label ends with an empty ID.
                        // With no arguments bundle at all, the ternary yields null, which string
                        // concatenation prints as the text null.
                        reportIdView.setText("反馈ID：" + (arguments != null ? arguments.getString("log_id", "") : null));
                        return;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.layout_fragment_report_id;
    }
}
