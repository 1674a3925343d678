/*
 * Shows a dialog that starts the shared HttpCloudService server and displays the server's address
 * as text and as a QR code, and offers a button that opens the file manager. The address arrives
 * later as a local broadcast; IpBroadcastReceiver stores it in serverIp, and QrCodeShowListener
 * reads it when tapped. onDestroyView undoes initViews in the same order: the network listener,
 * then the server, then the receiver.
 */
package com.drarotia.launcher.main.wallpaper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import util.ClickGuard;

import com.blankj.utilcode.util.NetworkUtils;
import com.drarotia.launcher.base.page.BaseDialogFragment;
import com.drarotia.launcher.main.filemanager.helper.FileCategoryHelper;
import com.drarotia.launcher.service.http.server.HttpCloudService;

import databinding.LayoutFragmentWallpaperUploadBinding;

import app.filemanager.ui.FileManagerHelper;

import app.storage4.StoragePaths;

import androidx.viewbinding.ViewBindings;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public final class WallpaperUploadFragment extends BaseDialogFragment {
    /**
     * One receiver instance is created per fragment, so the object registered in initViews is the
     * same one unregistered in onDestroyView.
     */
    public final IpBroadcastReceiver ipReceiver = new IpBroadcastReceiver();
    /**
     * Null until the first broadcast, and replaced by each later one.
     */
    public String serverIp;

    /**
     * A non-static inner class, so it can write this fragment's serverIp directly.
     */
    public final class IpBroadcastReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            String string;
            WallpaperUploadFragment fragment = WallpaperUploadFragment.this;
            // A null intent, or an intent without the extra (getStringExtra returns null), clears
            // serverIp to null.
            if (intent == null) {
                string = null;
            } else {
                string = intent.getStringExtra("com.calvatix.market.lan.server.ip");
            }
            fragment.serverIp = string;
        }
    }

    @Override  // com.drarotia.launcher.base.page.BaseDialogFragment
    public final void initViews() {
        // Binds the layout by hand. Each required view is looked up in turn; at the first one
        // missing, id still holds that view's id, and control falls through to the exception at
        // the end.
        View rootView = getRootView();
        int id = com.drarotia.launcher.beta.R.id.close_img;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
            id = com.drarotia.launcher.beta.R.id.content_root;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearLayout != null) {
                id = com.drarotia.launcher.beta.R.id.ip;
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (textView != null) {
                    id = com.drarotia.launcher.beta.R.id.qrcode;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (imageView2 != null) {
                        id = com.drarotia.launcher.beta.R.id.qrcode_get_wrap;
                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (linearLayout2 != null) {
                            id = com.drarotia.launcher.beta.R.id.qrcode_show_wrap;
                            LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                            if (linearLayout3 != null) {
                                id = com.drarotia.launcher.beta.R.id.select_wallpaper;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (textView2 != null) {
                                    // The root view must be a FrameLayout, or this cast throws
                                    // ClassCastException.
                                    FrameLayout frameLayout = (FrameLayout) rootView;
                                    LayoutFragmentWallpaperUploadBinding binding = new LayoutFragmentWallpaperUploadBinding(frameLayout, imageView, linearLayout, textView, imageView2, linearLayout2, linearLayout3, textView2);
                                    // The close icon and a tap on the bare root both trigger the
                                    // activity's back handling, guarded against rapid repeat taps.
                                    imageView.setOnClickListener(new View.OnClickListener() {
                                        @Override  // android.view.View$OnClickListener
                                        public final void onClick(View view) {
                                            if (ClickGuard.isFastClick()) {
                                                return;
                                            }
                                            ComponentActivity activity = WallpaperUploadFragment.this.getActivity();
                                            if (activity != null) {
                                                activity.onBackPressed();
                                            }
                                        }
                                    });
                                    // Taps on the content area do not reach this root listener,
                                    // because that child has its own click listener and consumes
                                    // them.
                                    frameLayout.setOnClickListener(new View.OnClickListener() {
                                        @Override  // android.view.View$OnClickListener
                                        public final void onClick(View view) {
                                            if (ClickGuard.isFastClick()) {
                                                return;
                                            }
                                            ComponentActivity activity = WallpaperUploadFragment.this.getActivity();
                                            if (activity != null) {
                                                activity.onBackPressed();
                                            }
                                        }
                                    });
                                    linearLayout.setOnClickListener(new ContentClickListener());
                                    // Gets the binding and this fragment so the address is read
                                    // when tapped, not now.
                                    linearLayout2.setOnClickListener(new QrCodeShowListener(binding, this));
                                    textView2.setOnClickListener(new View.OnClickListener() {
                                        @Override  // android.view.View$OnClickListener
                                        public final void onClick(View view) {
                                            if (ClickGuard.isFastClick()) {
                                                return;
                                            }
                                            // getContext returns null once the fragment is
                                            // detached. In that case the title is null too, and
                                            // both nulls are passed on.
                                            Context context = WallpaperUploadFragment.this.getContext();
                                            FileCategoryHelper.FileCategory fileCategory = FileCategoryHelper.FileCategory.All;
                                            Context titleContext = WallpaperUploadFragment.this.getContext();
                                            String title = titleContext != null
                                                    ? titleContext.getString(com.drarotia.launcher.beta.R.string.utilities_http_file_title)
                                                    : null;
                                            // Opens the file manager on all file categories,
                                            // starting at the default storage path.
                                            String path = StoragePaths.defaultPath;
                                            FileManagerHelper.openFileManager(context, fileCategory, title, path);
                                        }
                                    });
                                    // The listener is registered before the server starts. Any
                                    // failure is caught and printed, so the dialog still opens
                                    // without a running server.
                                    HttpCloudService httpCloudService = HttpCloudService.Companion.getInstance();
                                    try {
                                        NetworkUtils.registerNetworkStatusChangedListener(httpCloudService.networkListener);
                                        httpCloudService.startServer();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    Context context = getContext();
                                    if (context != null) {
                                        // LocalBroadcastManager delivers only within this app's
                                        // process. The action filter must match what the server
                                        // sends for serverIp ever to be set.
                                        LocalBroadcastManager.getInstance(context).registerReceiver(this.ipReceiver, new IntentFilter("com.calvatix.market.lan.server"));
                                    }
                                    // Returning here on success skips the missing-view exception
                                    // below.
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing id into its resource name for the message, for example
        // ".../id:qrcode".
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override // com.drarotia.launcher.base.page.BaseDialogFragment
    public final int getLayoutId() {
        return com.drarotia.launcher.beta.R.layout.layout_fragment_wallpaper_upload;
    }

    @Override  // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        // super runs first, then the teardown mirrors initViews on the same singleton service
        // instance.
        super.onDestroyView();
        HttpCloudService value = HttpCloudService.Companion.getInstance();
        try {
            NetworkUtils.unregisterNetworkStatusChangedListener(value.networkListener);
            // Failures here are caught and printed, so the receiver below is still unregistered.
            value.stopServer();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Context context = getContext();
        // Unregistering uses the same ipReceiver object that initViews registered.
        if (context != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(this.ipReceiver);
        }
    }
}
