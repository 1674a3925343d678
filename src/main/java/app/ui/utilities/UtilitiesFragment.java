/*
 * Fragment for the utilities screen. bindViews checks that its five utility views exist, and the
 * lifecycle callbacks start and stop the work of the TrafficStatsManager singleton. onCreate gives
 * the manager a newly started HandlerThread, sends a refresh message and passes refreshTask to the
 * power service's callbacks. onDestroy clears pending messages and the last snapshot, passes
 * refreshTask again, and quits the thread.
 */
package app.ui.utilities;

import android.os.Bundle;
import android.os.HandlerThread;
import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.annotation.Nullable;

import com.drarotia.launcher.beta.R;
import com.drarotia.launcher.main.carservice.utilities.item.backup.UtilitiesBackupView;
import com.drarotia.launcher.main.carservice.utilities.item.filemanager.UtilitiesFileManagerView;
import com.drarotia.launcher.main.carservice.utilities.item.http.UtilitiesHttpView;
import com.drarotia.launcher.main.carservice.utilities.item.mem.UtilitiesMemoryClearView;
import com.drarotia.launcher.main.carservice.utilities.item.traffic.UtilitiesTrafficClearView;
import com.drarotia.launcher.service.system.SystemService;
import com.drarotia.launcher.service.system.network.traffic.TrafficStatsManager;

import base.BaseFragment;
import androidx.viewbinding.ViewBindings;

public final class UtilitiesFragment extends BaseFragment {

    @Override
    public final void bindViews() {
        View view = getRootView();
        // missingId follows each lookup in the order backup, file_manager, http, memory_clear,
        // traffic, so the exception names the first absent view.
        int missingId = R.id.backup;
        UtilitiesBackupView utilitiesBackupView = (UtilitiesBackupView) ViewBindings.findChildViewById(view, R.id.backup);
        if (utilitiesBackupView != null) {
            missingId = R.id.file_manager;
            UtilitiesFileManagerView utilitiesFileManagerView = (UtilitiesFileManagerView) ViewBindings.findChildViewById(view, R.id.file_manager);
            if (utilitiesFileManagerView != null) {
                missingId = R.id.http;
                UtilitiesHttpView utilitiesHttpView = (UtilitiesHttpView) ViewBindings.findChildViewById(view, R.id.http);
                if (utilitiesHttpView != null) {
                    missingId = R.id.memory_clear;
                    UtilitiesMemoryClearView utilitiesMemoryClearView = (UtilitiesMemoryClearView) ViewBindings.findChildViewById(view, R.id.memory_clear);
                    if (utilitiesMemoryClearView != null) {
                        missingId = R.id.traffic;
                        UtilitiesTrafficClearView utilitiesTrafficClearView = (UtilitiesTrafficClearView) ViewBindings.findChildViewById(view, R.id.traffic);
                        if (utilitiesTrafficClearView != null) {
                            // The found views aren't stored; reaching this point only confirms
                            // they exist. The root must be a HorizontalScrollView, or the cast
                            // throws.
                            HorizontalScrollView rootView = (HorizontalScrollView) view;
                            return;
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        final TrafficStatsManager trafficStatsManager = TrafficStatsManager.Companion.getInstance();
        // Drops the manager's queued messages with what values 10 and 13 before its thread is
        // stopped.
        trafficStatsManager.handler.removeMessages(10);
        trafficStatsManager.handler.removeMessages(13);
        // Cleared here, so the next onCreate starts with no snapshot.
        trafficStatsManager.lastSnapshot = null;
        // The same call with the same argument as in onCreate.
        SystemService.Companion.getInstance().getPowerService().getCallbacks().update(trafficStatsManager.refreshTask);
        try {
            HandlerThread handlerThread = trafficStatsManager.handlerThread;
            // Quits whichever thread the field holds at this point; each onCreate replaces the
            // field with a fresh thread. Exceptions from quit are printed rather than rethrown, so
            // onDestroy always finishes.
            if (handlerThread != null) {
                handlerThread.quit();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.layout_fragment_utilties;
    }

    @Override
    public final void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        final TrafficStatsManager trafficStatsManager = TrafficStatsManager.Companion.getInstance();
        // A named thread created with priority argument 10. It is started before the first message
        // is sent to the manager's handler.
        HandlerThread handlerThread = new HandlerThread("traffic_data_usage", 10);
        trafficStatsManager.handlerThread = handlerThread;
        handlerThread.start();
        trafficStatsManager.handler.sendEmptyMessage(TrafficStatsManager.REFRESH_MSG);
        SystemService.Companion.getInstance().getPowerService().getCallbacks().update(trafficStatsManager.refreshTask);
    }
}
