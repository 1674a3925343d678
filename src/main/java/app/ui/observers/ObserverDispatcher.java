/*
 * A single Observer type that routes change notifications to one of many view, screen or service
 * objects. The kind passed at construction picks the branch in onChanged, and target is cast to
 * the type that branch expects. Each instance is therefore bound to one kind and one target for
 * its whole lifetime, and the kind must agree with both the target's class and the emitted value's
 * type, or the casts throw ClassCastException. Most branches forward the value or simply trigger a
 * refresh; kind 10 also manages a session's polling timer, and any kind above 11 or below 0 falls
 * through to the traffic-stats handler.
 */
package app.ui.observers;

import android.content.res.ColorStateList;

import androidx.core.widget.ImageViewCompat;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.SPUtils;
import com.drarotia.launcher.main.carservice.utilities.item.traffic.UtilitiesTrafficClearView;
import com.drarotia.launcher.main.controller.item.ControllerNotificationView;
import com.drarotia.launcher.main.controller.item.VolumeControllerView;
import com.drarotia.launcher.main.settings.SettingFragment;
import com.drarotia.launcher.main.wallpaper.WallpaperFragment;
import com.drarotia.launcher.main.wallpaper.local.WallpaperLocalFragment;
import com.drarotia.launcher.main.widgets.CommonToolBar;
import com.drarotia.launcher.main.widgets.DarkModeTextView;
import com.drarotia.launcher.service.plugin.builtin.map.impl.manager.MapSource;
import com.drarotia.launcher.service.plugin.builtin.map.impl.widget.MapSelectorView;
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.MusicSource;
import com.drarotia.launcher.service.plugin.builtin.music.impl.manager.lyric.parser.LyricManager;
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.bean.QQMusicUpdateState;
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core.QQMusicUpdateTask;
import com.drarotia.launcher.service.plugin.builtin.music.impl.widget.MusicSelectorView;
import com.drarotia.launcher.service.system.network.traffic.TrafficStatsManager;
import com.drarotia.launcher.service.theme.ThemeService;
import com.drarotia.launcher.service.wallpaper.WallpaperService;

import java.util.Objects;
import java.util.Timer;
import java.util.concurrent.CancellationException;

import kotlin.Triple;

import kotlinx.coroutines.Job;

import app.plugin.qqmusic.QQMusicSession;

public final class ObserverDispatcher implements Observer {
    /**
     * Branch selector for onChanged: 0 to 11 pick a specific case, and any other value picks the
     * default.
     */
    public final int kind;
    /**
     * The object that gets notified; its runtime class must match the type that the kind's branch
     * casts it to.
     */
    public final Object target;

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0: {
                UtilitiesTrafficClearView view = (UtilitiesTrafficClearView) target;
                // The value must be a long array, which is passed unchanged to updateSpeed.
                long[] values = (long[]) value;
                view.updateSpeed(values);
                return;
            }
            case 1: {
                ControllerNotificationView view = (ControllerNotificationView) target;
                // The emitted value is ignored here; any change just triggers updateUnreadCount.
                view.updateUnreadCount();
                return;
            }
            case 2: {
                VolumeControllerView view = (VolumeControllerView) target;
                // Likewise ignores the value and only calls updateVolumeView.
                view.updateVolumeView();
                return;
            }
            case 3: {
                SettingFragment.SettingItemHolder holder = (SettingFragment.SettingItemHolder) target;
                // Rebinds the holder with its current item, and does nothing when getItem returns
                // null.
                Triple item = holder.getItem();
                if (item != null) {
                    holder.bind(item);
                }
                return;
            }
            case 4: {
                WallpaperFragment fragment = (WallpaperFragment) target;
                // Unboxing throws NullPointerException if the observed value is null.
                boolean booleanValue = (Boolean) value;
                ThemeService.Companion.getInstance();
                // The tint is applied only when isNightMode is false and the wallpaper service
                // reports attached; otherwise the change is dropped.
                if (!ThemeService.Companion.isNightMode() && WallpaperService.Companion.getInstance().getAttached()) {
                    fragment.updateTint(booleanValue);
                }
                return;
            }
            case 5: {
                WallpaperLocalFragment.WallpaperLocalViewHolder holder =
                        (WallpaperLocalFragment.WallpaperLocalViewHolder) target;
                // Ignores the value and relabels the holder with its own wallpaper.
                holder.bindLabel(holder.getWallpaper());
                return;
            }
            case 6: {
                CommonToolBar toolBar = (CommonToolBar) target;
                WallpaperService.WallpaperCurrent current = (WallpaperService.WallpaperCurrent) value;
                // The tint changes only when the label's force flag is on and the stored
                // key_night_mode value, which defaults to 1, is not 2.
                if (toolBar.binding.label.getForceEnable()
                        && SPUtils.getInstance().getInt("key_night_mode", 1) != 2) {
                    // A dark-mode wallpaper item picks the force color and any other item picks
                    // the night color; for example, darkMode true tints the icon with
                    // getForceColor.
                    if (current.getItem().getDarkMode()) {
                        ImageViewCompat.setImageTintList(
                                toolBar.binding.icon,
                                ColorStateList.valueOf(toolBar.binding.label.getForceColor())
                        );
                    } else {
                        ImageViewCompat.setImageTintList(
                                toolBar.binding.icon,
                                ColorStateList.valueOf(toolBar.binding.label.getNightColor())
                        );
                    }
                }
                return;
            }
            case 7: {
                DarkModeTextView textView = (DarkModeTextView) target;
                WallpaperService.WallpaperCurrent current = (WallpaperService.WallpaperCurrent) value;
                // Same gate and color choice as kind 6, applied to the text color instead of an
                // icon tint.
                if (textView.forceEnable && SPUtils.getInstance().getInt("key_night_mode", 1) != 2) {
                    textView.setTextColor(current.getItem().getDarkMode() ? textView.forceColor : textView.nightColor);
                }
                return;
            }
            case 8: {
                MapSelectorView selector = (MapSelectorView) target;
                MapSource source = (MapSource) value;
                // Forwards the new map source to the selector.
                selector.updateSource(source);
                return;
            }
            // Hands the new update state straight to the lyric manager.
            case 9:
                ((LyricManager) target).onUpdateState((QQMusicUpdateState) value);
                return;
            case 10: {
                QQMusicSession session = (QQMusicSession) target;
                QQMusicUpdateState state = (QQMusicUpdateState) value;
                // A null current state counts as a null title, so a first state whose title is
                // also null does not trigger the reset below.
                QQMusicUpdateState current = session.updateState;
                // A different title resets the polling state
                if (!Objects.equals(current != null ? current.getTitle() : null, state.getTitle())) {
                    Job job = session.refreshJob;
                    if (job != null) {
                        // The old title's refresh job and timer are stopped before the fields are
                        // cleared, so neither schedules further work for the old title.
                        job.cancel((CancellationException) null);
                    }
                    Timer timer = session.timer;
                    if (timer != null) {
                        timer.cancel();
                    }
                    session.timer = null;
                    session.updateState = null;
                }
                if (state.isPlaying()) {
                    session.updateState = state;
                    // Only one timer runs per session. A repeat state with the same title keeps
                    // the running timer and only swaps updateState. The first run is immediate
                    // (delay 0), then every session.intervalMs milliseconds.
                    if (session.timer == null) {
                        (session.timer = new Timer())
                                .schedule(new QQMusicUpdateTask(session), 0L, session.intervalMs);
                    }
                } else {
                    // A non-playing state tears down the same job and timer and clears the stored
                    // state, so polling runs only while something is playing.
                    Job job = session.refreshJob;
                    if (job != null) {
                        job.cancel((CancellationException) null);
                    }
                    Timer timer = session.timer;
                    if (timer != null) {
                        timer.cancel();
                    }
                    session.timer = null;
                    session.updateState = null;
                }
                return;
            }
            case 11: {
                MusicSelectorView selector = (MusicSelectorView) target;
                MusicSource source = (MusicSource) value;
                // Forwards the new music source to the selector.
                selector.updateSource(source);
                return;
            }
            default: {
                TrafficStatsManager manager = (TrafficStatsManager) target;
                // Removing pending messages with what 10 before sending one collapses a burst of
                // changes into a single queued message.
                manager.handler.removeMessages(10);
                manager.handler.sendEmptyMessage(10);
                return;
            }
        }
    }

    /**
     * Arguments come in the order target, then kind, the reverse of the field declarations.
     */
    public ObserverDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
