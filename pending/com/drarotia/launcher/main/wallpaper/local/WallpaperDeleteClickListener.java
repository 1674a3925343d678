package com.drarotia.launcher.main.wallpaper.local;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.sf.base.Wallpapger;
import com.drarotia.launcher.beta.R;
import com.drarotia.launcher.service.wallpaper.WallpaperService;

import callbacks.ClickCallback;
import core.Lazy;
import app.media.CommonDialog;
import guard.ClickGuard;
import runtime.Intrinsics;
import app.ui2.ViewExtensions;

/**
 * Long-press handler for a local wallpaper tile. It offers a delete confirmation for every
 * wallpaper except the one whose id is localDefaultKey.
 */
public final class WallpaperDeleteClickListener implements View.OnLongClickListener {
    public final Wallpapger.SFWallpaper wallpaper;
    public final WallpaperLocalFragment.WallpaperLocalViewHolder holder;
    public final ClickCallback model;

    @Override
    public final boolean onLongClick(View it) {
        // 点击频繁
        if (ClickGuard.isFastClick()) return true;

        // 长按删除壁纸（默认壁纸除外）
        Intrinsics.e(it, "it");
        Wallpapger.SFWallpaper wallpaper = this.wallpaper;
        Lazy<WallpaperService> lazy = WallpaperService.instance;
        // The default wallpaper gets no delete overlay and no dialog, but its long press is still
        // consumed.
        if (!Intrinsics.a(wallpaper.getId(), WallpaperService.localDefaultKey)) {
            FrameLayout frameLayout = this.holder.binding.delete;
            Intrinsics.e(frameLayout, "binding.delete");
            // The overlay is made visible before the dialog is built, so it stays shown even if
            // building the dialog throws below.
            ViewExtensions.makeVisible(frameLayout);

            // Any failure while building or showing the dialog is only logged.
            try {
                Context context = it.getContext();
                Intrinsics.e(context, "it.context");
                CommonDialog commonDialog = new CommonDialog(context);
                commonDialog.title = commonDialog.getContext().getString(R.string.app_file_manager_delete_title);
                commonDialog.message = commonDialog.getContext().getString(R.string.wallpaper_delete_content);
                commonDialog.confirmText = commonDialog.getContext().getString(R.string.confirm);
                commonDialog.cancelText = commonDialog.getContext().getString(R.string.cancel);
                commonDialog.onDismissCallback = new WallpaperLocalFragment$WallpaperLocalViewHolder$update$1$5$1$1(this.holder);
                commonDialog.onConfirm = new WallpaperLocalFragment$WallpaperLocalViewHolder$update$1$5$1$2(this.holder, this.model, this.wallpaper);
                commonDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Every path returns true, including fast repeat presses, so the long press is always
        // consumed and no normal click follows it.
        return true;
    }

    public WallpaperDeleteClickListener(WallpaperLocalFragment.WallpaperLocalViewHolder holder, ClickCallback callback, Wallpapger.SFWallpaper wallpaper) {
        this.wallpaper = wallpaper;
        this.holder = holder;
        this.model = callback;
    }
}
