/*
 * A single LiveData Observer whose type picks the UI target to refresh when a value arrives. Type
 * 0 rebinds a backup/restore row when its installed state changes, 1 and 2 refresh controller
 * views, and 3 refills a home icon grid. Type 4 relabels a wallpaper item, 5 and 6 recolor a
 * toolbar icon or a text view, and any other value rebinds a download button. The target and the
 * emitted value are cast to what each case expects, so a mismatched pair throws
 * ClassCastException.
 */
package app.ui.observer;

import android.content.res.ColorStateList;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.ImageViewCompat;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.SPUtils;
import com.sf.base.appinfo.Sfgj;
import com.drarotia.launcher.main.backup.restore.BackupRestoreFragment;
import com.drarotia.launcher.main.controller.item.ControllerBluetoothView;
import com.drarotia.launcher.main.controller.item.ControllerScreenBrightnessView;
import com.drarotia.launcher.main.navigator.widgets.HomeLocalAppIconView;
import com.drarotia.launcher.main.wallpaper.item.WallpaperCenterFragment;
import com.drarotia.launcher.main.widgets.CommonToolBar;
import com.drarotia.launcher.main.widgets.DarkModeTextView;
import com.drarotia.launcher.main.widgets.download.AppDownloadButton;
import com.drarotia.launcher.service.local.LocalAppService;
import com.drarotia.launcher.service.local.bean.LocalAppInfo;
import com.drarotia.launcher.service.system.bluetooth.BluetoothStateHolder;
import com.drarotia.launcher.service.wallpaper.WallpaperService;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * UI观察者类，用于处理各种UI组件之间的状态同步和更新
 * 该类实现了LiveData的Observer接口，可以观察各种数据变化并更新相应的UI
 */
public final class UiObserver implements Observer {

    /**
     * 观察者类型标识
     * 用于区分不同的观察任务
     */
    public final int type;

    /**
     * 目标对象，存储需要观察的UI组件对象
     * 使用Object类型以支持不同类型的UI组件
     */
    public final Object target;

    /**
     * 构造函数
     *
     * @param target 需要观察的目标对象
     * @param type   观察者类型标识
     */
    public UiObserver(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onChanged(Object object) {
        // The type is fixed at construction; values 0 to 6 have their own cases, and every other
        // value falls through to the download-button default.
        switch (this.type) {
            case 0:
                BackupRestoreFragment.BackupRestoreViewHolder backupRestoreViewHolder = (BackupRestoreFragment.BackupRestoreViewHolder) this.target;
                List<LocalAppInfo> list = (List) object;
                Sfgj.AppInfo appInfo = backupRestoreViewHolder.getApp();
                // Without a bound app or click callback the row cannot be rebound, so nothing
                // happens.
                if (appInfo == null) {
                    return;
                }
                Function0<Unit> onItemClick = backupRestoreViewHolder.getOnItemClick();
                if (onItemClick == null) {
                    return;
                }
                // 根据当前已安装应用列表判断该应用是否已安装
                boolean isInstalled = false;
                // Scans LocalAppService's current apps for a matching package name, and a null
                // list counts as not installed. Example: installed packages [a, b] and an app
                // package of b give true.
                List<?> localApps = (List<?>) LocalAppService.Companion.getInstance().localApps.getValue();
                if (localApps != null) {
                    for (Object localApp : localApps) {
                        if (Intrinsics.areEqual(((LocalAppInfo) localApp).getPkg(), appInfo.getPackageName())) {
                            isInstalled = true;
                            break;
                        }
                    }
                }
                // The row is rebound only when the installed state differs from what the holder
                // shows, keeping its current selection and callback.
                if (isInstalled != backupRestoreViewHolder.getInstalled()) {
                    backupRestoreViewHolder.bind(appInfo, backupRestoreViewHolder.getSelected(), onItemClick);
                    return;
                }
                return;
            case 1:
                ControllerBluetoothView controllerBluetoothView = (ControllerBluetoothView) this.target;
                BluetoothStateHolder bluetoothStateHolder = (BluetoothStateHolder) object;
                int initialValue = ControllerBluetoothView.INITIAL_VALUE;
                controllerBluetoothView.updateState(bluetoothStateHolder);
                return;
            case 2:
                ControllerScreenBrightnessView controllerScreenBrightnessView = (ControllerScreenBrightnessView) this.target;
                ((Integer) object).intValue();
                int defaultValue = ControllerScreenBrightnessView.defaultValue;
                controllerScreenBrightnessView.updateBrightness();
                return;
            case 3:
                HomeLocalAppIconView homeLocalAppIconView = (HomeLocalAppIconView) this.target;
                List<LocalAppInfo> list2 = (List) object;
                int defaultState = HomeLocalAppIconView.DEFAULT_STATE;
                // Clearing first means a null emission leaves the grid empty, and at most the
                // first nine apps are kept. Example: 12 apps give 9 items, while 4 apps give 4.
                homeLocalAppIconView.appList.clear();
                if (list2 != null) {
                    homeLocalAppIconView.appList.addAll(CollectionsKt.take(list2, 9));
                }
                // The adapter is notified only after the list is fully replaced.
                homeLocalAppIconView.adapter.notifyDataSetChanged();
                return;
            case 4:
                WallpaperCenterFragment.WallpaperItemViewHolder wallpaperItemViewHolder = (WallpaperCenterFragment.WallpaperItemViewHolder) this.target;
                WallpaperService.WallpaperCurrent wallpaperCurrent = (WallpaperService.WallpaperCurrent) object;
                int defaultIndex = WallpaperCenterFragment.WallpaperItemViewHolder.DEFAULT_INDEX;
                // Whenever the current wallpaper changes, the label is rebuilt from the holder's
                // own wallpaper.
                wallpaperItemViewHolder.bindLabel(wallpaperItemViewHolder.getWallpaper());
                return;
            case 5:
                CommonToolBar commonToolBar = (CommonToolBar) this.target;
                // Unboxing a null emission throws NullPointerException here.
                boolean toolBarEnabled = (Boolean) object;
                int defaultFlag = CommonToolBar.DEFAULT_FLAG;
                // Recoloring happens only when the label allows forcing, the stored night mode is
                // not 2 (the default is 1 when the key is missing) and a wallpaper is attached.
                if (!commonToolBar.binding.label.getForceEnable() || SPUtils.getInstance().getInt("key_night_mode", 1) == 2 || !WallpaperService.Companion.getInstance().getAttached()) {
                    return;
                }
                AppCompatImageView imageView = commonToolBar.binding.icon;
                // true picks the force color and false the night color, wrapped as a single-color
                // tint list.
                ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(toolBarEnabled ? commonToolBar.binding.label.getForceColor() : commonToolBar.binding.label.getNightColor()));
                return;
            case 6:
                DarkModeTextView darkModeTextView = (DarkModeTextView) this.target;
                boolean textEnabled = ((Boolean) object).booleanValue();
                int defaultColor = DarkModeTextView.defaultColor;
                // Uses the same three conditions as the toolbar case, read from the text view's
                // own fields.
                if (!darkModeTextView.forceEnable || SPUtils.getInstance().getInt("key_night_mode", 1) == 2 || !WallpaperService.Companion.getInstance().getAttached()) {
                    return;
                }
                darkModeTextView.setTextColor(textEnabled ? darkModeTextView.forceColor : darkModeTextView.nightColor);
                return;
            default:
                AppDownloadButton appDownloadButton = (AppDownloadButton) this.target;
                List<LocalAppInfo> list3 = (List) object;
                int buttonDefaultValue = AppDownloadButton.DEFAULT_VALUE;
                Sfgj.AppInfo appInfo2 = appDownloadButton.appInfo;
                if (appInfo2 != null) {
                    // Rebinds with the stored app and update flag so the button reflects the new
                    // local app list, and does nothing before an app has been bound.
                    appDownloadButton.bindAppInfo(appInfo2, appDownloadButton.updateAvailable);
                    return;
                }
                return;
        }
    }
}
