/*
 * Writes one switch's checked state to the setting chosen by the type given at construction,
 * persisting it through SPUtils. The map switch also updates the floating map controller's uiShow,
 * and the slideshow switch also updates the wallpaper service and posts a bus event.
 */
package app.listeners2;

import android.widget.CompoundButton;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.SPUtils;
import com.drarotia.launcher.service.plugin.builtin.floatamap.FloatAmapController;
import com.drarotia.launcher.service.wallpaper.WallpaperService;

public final class SettingSwitchListener implements CompoundButton.OnCheckedChangeListener {


    /**
     * 开关切换：0 自动备份，1 悬浮地图界面显示，其它为壁纸轮播
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (type) {
            case 0:
                SPUtils.getInstance().put("key_backup_auto", isChecked);
                break;
            case 1:
                FloatAmapController floatAmapController = FloatAmapController.Companion.getInstance();
                SPUtils.getInstance().put("key_float_amap_ui_show", isChecked);
                floatAmapController.uiShow.setValue(isChecked);
                break;
            default:
                // Turning the slideshow on restarts it from index 0, while turning it off leaves
                // the saved index untouched.
                if (isChecked) {
                    SPUtils.getInstance().put("key_loop_index", 0);
                }

                SPUtils.getInstance().put("key_switch_loop", isChecked);

                //设置壁纸轮播
                WallpaperService wallpaperService = WallpaperService.Companion.getInstance();
                wallpaperService.switchLoop = isChecked;

                //发送消息
                BusUtils.postSticky("key_switch_loop", isChecked);
        }
    }

    /**
     * Any value other than 0 or 1 selects the wallpaper slideshow branch.
     */
    public final int type; //声明类型
    public SettingSwitchListener (int type) {
        this.type = type;

    }
}
