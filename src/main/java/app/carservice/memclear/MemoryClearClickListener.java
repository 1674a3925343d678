/*
 * Handles a tap on the memory-clear view. After a fast-click check, it refuses to start while a
 * clear is already running. Otherwise it marks the view as clearing, lowers the gear progress a
 * little, and asks ActivityManager to kill the background processes of packages whose started
 * services belong to other apps.
 */
package app.carservice.memclear;

import android.app.ActivityManager;
import android.content.Context;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.drarotia.launcher.beta.R;
import com.drarotia.launcher.main.carservice.utilities.item.mem.UtilitiesMemoryClearView;
import com.drarotia.launcher.main.carservice.utilities.item.mem.widgets.CircleGearView2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.random.Random;

import binding.AppCustomBinding;
import util.ClickGuard;
import app.util.MemoryUtils;

public final class MemoryClearClickListener implements View.OnClickListener {
    public final UtilitiesMemoryClearView view;
    public final AppCustomBinding gearHolder;

    public MemoryClearClickListener(UtilitiesMemoryClearView view, AppCustomBinding gearHolder) {
        this.view = view;
        this.gearHolder = gearHolder;
    }

    @Override
    public final void onClick(View __) {
        if (ClickGuard.isFastClick()) {
            return;
        }

        UtilitiesMemoryClearView view = this.view;
        // A tap during an ongoing clear only shows a tip toast.
        if (view.isClearing) {
            ToastUtils.showLong(R.string.utilities_item_memory_clear_tip);
        } else {
            // Setting the flag first makes later taps show the tip. The gear then drops by a
            // random 5 to 14 percent of percentOf: with percentOf 80 and nextInt 3, (1 - 0.08) *
            // 80 = 73.6, which truncates to 73.
            view.isClearing = true;
            ((CircleGearView2) gearHolder.gearView)
                .setProgressX((int) ((1 - (Random.Default.nextInt(10) + 5) * 0.01d) * UtilitiesMemoryClearView.percentOf(view)));

            Context context = view.getContext();
            // "activity" is the ActivityManager service name; a null service skips the clearing
            // without error.
            ActivityManager systemService = (ActivityManager) context.getSystemService("activity");
            if (systemService != null) {
                List<ActivityManager.RunningServiceInfo> runningServices = systemService.getRunningServices(Integer.MAX_VALUE);
                if (runningServices != null) {
                    // 只保留其他应用已启动、且不在保留名单中的服务
                    ArrayList<ActivityManager.RunningServiceInfo> services = new ArrayList<>();
                    for (ActivityManager.RunningServiceInfo info : runningServices) {
                        // Only started services are kept, and this app's own uid is skipped.
                        // Packages under a MemoryUtils.allowedPackages prefix are also kept running.
                        if (info.started && info.service != null && info.uid != android.os.Process.myUid()) {
                            boolean kept = false;
                            for (String packageName : MemoryUtils.allowedPackages) {
                                if (info.service.getPackageName().startsWith(packageName)) {
                                    kept = true;
                                    break;
                                }
                            }
                            if (!kept) {
                                services.add(info);
                            }
                        }
                    }
                    // The list is pre-sized to the filtered count. A package with several services
                    // appears several times, so killBackgroundProcesses can run more than once for
                    // it.
                    ArrayList<String> packageNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(services, 10));
                    for (ActivityManager.RunningServiceInfo info : services) {
                        packageNames.add(info.service.getPackageName());
                    }
                    for (String packageName : packageNames) {
                        // killBackgroundProcesses needs the KILL_BACKGROUND_PROCESSES permission
                        // and leaves foreground processes running.
                        systemService.killBackgroundProcesses(packageName);
                    }
                }
            }
        }
    }
}
