/*
 * Runs one of two wallpaper image-loop actions chosen by kind. With kind 0, target is a
 * MainActivity whose loop is started or stopped according to enabled. With any other kind, target
 * is a WallpaperFragment whose loop switch is brought in line with enabled.
 */
package wallpaper2;

import android.widget.FrameLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.MutableLiveData;

import app.ui.binding.ControllerWallpaperViews;
import databinding.WallpaperBinding;

import com.blankj.utilcode.util.LogUtils;
import com.drarotia.launcher.main.MainActivity;
import com.drarotia.launcher.main.wallpaper.WallpaperFragment;
import com.drarotia.launcher.main.widgets.WallpagerContainerView;
import com.drarotia.launcher.main.widgets.WallpaperImageLoopView;
import com.drarotia.launcher.service.wallpaper.WallpaperImageManager;
import com.drarotia.launcher.service.wallpaper.WallpaperService;
import com.youth.banner.Banner;

import app.ui2.ViewExtensions;

import kotlin.jvm.internal.Intrinsics;

public final class WallpaperRunnable implements Runnable {
    public final int kind;
    public final Object target;

    /**
     * target must match the branch kind selects, or the cast in run throws ClassCastException.
     */
    public WallpaperRunnable(Object obj,boolean enabled,int i){
        this.kind = i;this.target = obj;this.enabled = enabled;}
    public final boolean enabled;

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                MainActivity mainActivity = (MainActivity)target;
                    boolean enabled = this.enabled;
                    int zero = MainActivity.ZERO;
                    Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                    ControllerWallpaperViews controllerWallpaperViews = mainActivity.getBinding();
                    // A null binding, container or image manager ends this branch with no change.
                    if (controllerWallpaperViews != null) {
                        WallpagerContainerView wallpagerContainerView = controllerWallpaperViews.wallpaperContainer;
                        if (wallpagerContainerView != null) {
                            if (enabled) {
                                // When enabled, the container first switches wallpaper with
                                // arguments 1 and true and logs a debug line, then the loop starts
                                // if a manager exists.
                                wallpagerContainerView.changeWallpaper(1, true);
                                LogUtils.d("开始轮播----");
                                WallpaperImageManager wallpaperImageManager = wallpagerContainerView.getWallpaperImageManager();
                                if (wallpaperImageManager != null) {
                                    wallpaperImageManager.startImageLoop();
                                }
                            } else {
                                // When disabled, the loop is marked as not started, playback
                                // stops, and both the loop view and its container are hidden, each
                                // only if present.
                                WallpaperImageManager wallpaperImageManager2 = wallpagerContainerView.getWallpaperImageManager();
                                if (wallpaperImageManager2 != null) {
                                    WallpaperImageLoopView wallpaperImageLoopView = wallpaperImageManager2.loopView;
                                    if (wallpaperImageLoopView != null) {
                                        wallpaperImageLoopView.setImageLoopStarted(false);
                                    }
                                    // The same loopView field is read again as a Banner to stop
                                    // its playback.
                                    Banner banner = wallpaperImageManager2.loopView;
                                    if (banner != null) {
                                        banner.stop();
                                    }
                                    WallpaperImageLoopView wallpaperImageLoopView2 = wallpaperImageManager2.loopView;
                                    if (wallpaperImageLoopView2 != null) {
                                        ViewExtensions.setGone(wallpaperImageLoopView2);
                                    }
                                    FrameLayout frameLayout = wallpaperImageManager2.container;
                                    if (frameLayout != null) {
                                        ViewExtensions.setGone(frameLayout);
                                    }
                                    WallpaperService wallpaperService = WallpaperService.Companion.getInstance();
                                    MutableLiveData currentWallpaper = wallpaperService.getCurrentWallpaper();
                                    // Setting the current value again makes MutableLiveData notify
                                    // its active observers even though nothing changed. setValue
                                    // must run on the main thread.
                                    currentWallpaper.setValue(currentWallpaper.getValue());
                                }
                            }
                        }
                    }
                    return;
            }
            default: {
                WallpaperFragment wallpaperFragment = (WallpaperFragment)target;
                    boolean enabled = this.enabled;
                    int tabCenter = WallpaperFragment.TAB_CENTER;
                    Intrinsics.checkNotNullParameter(wallpaperFragment, "this$0");
                    // A null binding throws an uninitialized-property exception naming binding,
                    // and the same holds for the second read below.
                    WallpaperBinding wallpaperFragmentBinding = wallpaperFragment.binding;
                    if (wallpaperFragmentBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The switch is set only when it differs from enabled. For example, a checked
                    // switch with enabled true returns untouched.
                    if (((SwitchCompat) wallpaperFragmentBinding.switchImageLoop).isChecked() != enabled) {
                        WallpaperBinding wallpaperFragmentBinding2 = wallpaperFragment.binding;
                        if (wallpaperFragmentBinding2 != null) {
                            ((SwitchCompat) wallpaperFragmentBinding2.switchImageLoop).setChecked(enabled);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    return;
            }
        }
    }
}
