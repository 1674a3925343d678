/*
 * Settings page that binds views from its layout. It wires a text row that navigates through
 * NavRouter and a switch that mirrors whether FloatAmapController shows the map. bindViews looks
 * up each required child in turn and throws, naming the missing view's resource, if any lookup
 * fails. It stores the binding and attaches listeners only after every view is found. The switch
 * gets its initial state before its change listener is attached.
 */
package com.drarotia.launcher.main.settings;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import com.drarotia.launcher.beta.R;
import com.drarotia.launcher.main.widgets.CommonToolBar;
import com.drarotia.launcher.router.NavRouter;
import com.drarotia.launcher.service.plugin.builtin.floatamap.FloatAmapController;

import kotlin.jvm.internal.Intrinsics;

import base.BaseFragment;

import util.ClickGuard;

import app.ui.binding.SwitchRowBinding;

import app.listeners2.SettingSwitchListener;

public final class LaboratoryFragment extends BaseFragment {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Set in bindViews once every required view is found, and read afterwards to configure the
     * toggle.
     */
    public SwitchRowBinding binding;

    @Override
    public final void bindViews() {
        View rootView = getContentView();
        // id always holds the view currently being looked up, so the exception at the end names
        // exactly the first missing one.
        int id = R.id.bg_laboratory_changxian;
        View bgChangxian = ViewBindings.findChildViewById(rootView, R.id.bg_laboratory_changxian);
        if (bgChangxian != null) {
            id = R.id.bg_laboratory_map_pip;
            View bgMapPip = ViewBindings.findChildViewById(rootView, R.id.bg_laboratory_map_pip);
            if (bgMapPip != null) {
                id = R.id.item_laboratory;
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.item_laboratory);
                if (textView != null) {
                    id = R.id.item_laboratory_map_pip;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.item_laboratory_map_pip);
                    if (textView2 != null) {
                        id = R.id.laboratory_download;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.laboratory_download);
                        if (textView3 != null) {
                            id = R.id.process;
                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.process);
                            if (progressBar != null) {
                                id = R.id.switch_map_pip;
                                SwitchCompat switchCompat = (SwitchCompat) ViewBindings.findChildViewById(rootView, R.id.switch_map_pip);
                                if (switchCompat != null) {
                                    id = R.id.toolbar;
                                    CommonToolBar commonToolBar = (CommonToolBar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
                                    if (commonToolBar != null) {
                                        id = R.id.upgrade;
                                        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.upgrade);
                                        if (frameLayout != null) {
                                            id = R.id.version_new;
                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.version_new);
                                            if (textView4 != null) {
                                                ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                                                // Only the two background views, the download text
                                                // and the map switch are kept. The other views are
                                                // looked up just to confirm that the layout contains
                                                // them.
                                                SwitchRowBinding switchRowBinding = new SwitchRowBinding(bgChangxian, bgMapPip, textView3, switchCompat);
                                                this.binding = switchRowBinding;
                                                textView3.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public final void onClick(View view) {
                                                        // Returns early when ClickGuard.isFastClick()
                                                        // reports true, so that tap opens nothing.
                                                        if (ClickGuard.isFastClick()) {
                                                            return;
                                                        }
                                                        Intrinsics.checkNotNullExpressionValue(view, "it");
                                                        Context context = LaboratoryFragment.this.getContext();
                                                        String uri = Uri.parse("drarotia://launcher/app").buildUpon().appendQueryParameter("package_name", "com.drarotia.launcher.beta").toString();
                                                        Intrinsics.checkNotNullExpressionValue(uri, "parse(Router.Path.appDet\u2026              .toString()");
                                                        // getContext() returns null when the fragment is
                                                        // detached, and that value is passed on as is.
                                                        NavRouter.popOrOpen(context, uri);
                                                    }
                                                });
                                                // binding was assigned just above, so these
                                                // uninitialized-property checks never throw here.
                                                SwitchRowBinding switchRowBinding2 = this.binding;
                                                if (switchRowBinding2 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                SwitchCompat switchCompat2 = switchRowBinding2.toggle;
                                                // The state is set before the change listener is
                                                // attached, so the initial state does not trigger
                                                // SettingSwitchListener; only later toggles reach
                                                // it.
                                                switchCompat2.setChecked(FloatAmapController.Companion.getInstance().isMapShown());
                                                SwitchRowBinding switchRowBinding3 = this.binding;
                                                if (switchRowBinding3 != null) {
                                                    switchRowBinding3.toggle.setOnCheckedChangeListener(new SettingSwitchListener(1));
                                                    return;
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null. getResourceName turns the saved id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public final int getLayoutId() {
        // The root of this layout is cast to ConstraintLayout in bindViews and must contain every
        // view looked up there.
        return R.layout.layout_fragment_laboratory;
    }
}
