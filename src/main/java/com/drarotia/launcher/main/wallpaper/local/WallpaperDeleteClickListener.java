/*
 * Handles a long press on one wallpaper in the local wallpaper list. Rapid repeats and the default
 * wallpaper are ignored. Otherwise the holder's delete overlay is shown and a confirm dialog
 * opens. The overlay is hidden when the dialog is dismissed or confirmed, and only a confirm
 * passes this listener's wallpaper to the callback. The listener keeps the three constructor
 * values and does not change them.
 */
package com.drarotia.launcher.main.wallpaper.local;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.sf.base.Wallpapger;
import com.drarotia.launcher.beta.R;
import com.drarotia.launcher.service.wallpaper.WallpaperService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.media.CommonDialog;
import util.ClickGuard;
import kotlin.jvm.internal.Intrinsics;
import app.ui2.ViewExtensions;

public final class WallpaperDeleteClickListener implements View.OnLongClickListener {
    public final Wallpapger.SFWallpaper wallpaper;
    public final WallpaperLocalFragment.WallpaperLocalViewHolder holder;
    /**
     * Receives the wallpaper to delete. The listener only invokes it and does not delete anything
     * itself.
     */
    public final Function1<Wallpapger.SFWallpaper, Unit> model;

    @Override
    public final boolean onLongClick(View it) {
        // 点击频繁
        if (ClickGuard.isFastClick()) return true;

        // 长按删除壁纸（默认壁纸除外）
        Intrinsics.checkNotNullExpressionValue(it, "it");
        Wallpapger.SFWallpaper wallpaper = this.wallpaper;
        // The default wallpaper is matched by id with null-safe equality, so it never gets the
        // overlay or the dialog.
        if (!Intrinsics.areEqual(wallpaper.getId(), WallpaperService.Companion.getLocalDefaultKey())) {
            View frameLayout = this.holder.binding.delete;
            Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.delete");
            // The overlay is shown before the dialog is built, so the item stays marked while the
            // user decides.
            ViewExtensions.setVisible(frameLayout);

            try {
                Context context = it.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "it.context");
                CommonDialog commonDialog = new CommonDialog(context);
                commonDialog.setTitle(commonDialog.getContext().getString(R.string.app_file_manager_delete_title));
                commonDialog.setMessage(commonDialog.getContext().getString(R.string.wallpaper_delete_content));
                commonDialog.setConfirmText(commonDialog.getContext().getString(R.string.confirm));
                commonDialog.setCancelText(commonDialog.getContext().getString(R.string.cancel));
                // Either way the delete overlay is hidden again; only a confirm hands the wallpaper
                // to the callback.
                commonDialog.setOnDismissCallback(() -> {
                    ViewExtensions.setGone(this.holder.binding.delete);
                    return Unit.INSTANCE;
                });
                commonDialog.setOnConfirm(text -> {
                    ViewExtensions.setGone(this.holder.binding.delete);
                    this.model.invoke(this.wallpaper);
                    return Unit.INSTANCE;
                });
                commonDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Returning true consumes the long press in every case, including fast repeats and the
        // default wallpaper.
        return true;
    }

    /**
     * Parameter order differs from field order: holder, callback, then wallpaper.
     */
    public WallpaperDeleteClickListener(WallpaperLocalFragment.WallpaperLocalViewHolder holder, Function1<Wallpapger.SFWallpaper, Unit> callback, Wallpapger.SFWallpaper wallpaper) {
        this.wallpaper = wallpaper;
        this.holder = holder;
        this.model = callback;
    }
}
