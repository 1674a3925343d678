/*
 * Handles a tap on a news row by reading the item's toType and sending the user to one of four
 * places: launching or showing details for an app, opening a light app, setting a wallpaper after
 * login, or opening the upgrade screen. Fast repeat taps are dropped by ClickGuard before any
 * work. The holder supplies the Context and the bean supplies all target data; any other toType
 * value does nothing.
 */
package com.drarotia.launcher.service.plugin.builtin.info.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.IntentUtils;
import com.sf.base.LightAppOuterClass;
import com.drarotia.launcher.main.applight.container.LightAppContainerActivity;
import com.drarotia.launcher.router.NavRouter;
import com.drarotia.launcher.service.account.login.AccountService;
import com.drarotia.launcher.service.account.login.ex.AccountExKt;
import com.drarotia.launcher.service.plugin.builtin.info.bean.InfoNewsBean;

import app.infonews.ui.NewsListViewHolder;

import util.ClickGuard;

public final class InfoNewsClickListener implements View.OnClickListener {
    public final NewsListViewHolder holder;
    public final InfoNewsBean infoBean;

    public InfoNewsClickListener(NewsListViewHolder newsListViewHolder, InfoNewsBean infoNewsBean) {
        this.holder = newsListViewHolder;
        this.infoBean = infoNewsBean;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Ignore repeated clicks
        if (ClickGuard.isFastClick()) {
            return;
        }
        String toType = this.infoBean.getToType();
        // Switching on hashCode matches the one-character codes cheaply: "0" hashes to 48, "1" to
        // 49 and so on up to "3" at 51; each case then checks equals because other strings can
        // share the hash. toType must be non-null, as hashCode is called on it directly.
        switch (toType.hashCode()) {
            case 48:
                if (!toType.equals("0")) {
                    return;
                }
                Context context = this.holder.binding.getRoot().getContext();
                String packageName = this.infoBean.getPackageName();
                if (AppUtils.isAppInstalled(packageName)) {
                    // Start failures are caught and printed so a bad launch does not crash the tap
                    // handler.
                    try {
                        context.startActivity(IntentUtils.getLaunchAppIntent(packageName));
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                    return;
                }
                // Not installed: open the app's detail page instead
                String uri = Uri.parse("drarotia://launcher/app").buildUpon().appendQueryParameter("package_name", packageName).toString();
                NavRouter.popOrOpen(context, uri);
                return;
            case 49:
                if (!toType.equals("1")) {
                    return;
                }
                // With no light app data the tap is ignored.
                if (this.infoBean.getLightApp() != null) {
                    // Copies the five fields of the bean's light app into a new LightApp message
                    // and opens it in the container, tagged with the source "infoNews".
                    LightAppOuterClass.LightApp.Builder newBuilder = LightAppOuterClass.LightApp.newBuilder();
                    String id = this.infoBean.getLightApp().getId();
                    newBuilder.setId(id);
                    String name = this.infoBean.getLightApp().getName();
                    newBuilder.setName(name);
                    String icon = this.infoBean.getLightApp().getIcon();
                    newBuilder.setIcon(icon);
                    String url = this.infoBean.getLightApp().getUrl();
                    newBuilder.setUrl(url);
                    String showMode = this.infoBean.getLightApp().getShowMode();
                    newBuilder.setShowMode(showMode);
                    LightAppOuterClass.LightApp build = newBuilder.build();
                    Context context2 = this.holder.binding.getRoot().getContext();
                    LightAppContainerActivity.Launcher.INSTANCE.launch(context2, build, "infoNews");
                    return;
                }
                return;
            case 50:
                if (!toType.equals("2")) {
                    return;
                }
                // An item without a wallpaper opens the general wallpaper screen instead of a
                // specific one.
                if (this.infoBean.getWallpaper() == null) {
                    NavRouter.openRouter(view, "drarotia://launcher/wallpaper");
                    return;
                }
                GotoWallpaperSet gotoWallpaperSet = new GotoWallpaperSet(view, this.infoBean);
                // A logged-in user goes straight to the wallpaper action; otherwise it is wrapped
                // in a callback handed to checkLogin.
                if (AccountService.Companion.getInstance().isLoggedIn()) {
                    gotoWallpaperSet.invoke();
                    return;
                }
                Context context3 = this.holder.binding.getRoot().getContext();
                AccountExKt.checkLogin(context3, new GotoWallpaperSetCallback(gotoWallpaperSet));
                return;
            case 51:
                if (!toType.equals("3")) {
                    return;
                }
                NavRouter.openRouter(view.getContext(), "drarotia://launcher/upgrade");
                return;
            default:
                return;
        }
    }
}
