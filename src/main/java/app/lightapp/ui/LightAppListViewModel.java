/*
 * Keeps one LiveData of light apps, reachable as both appsData and apps, and a pendingApps list.
 * mergeHistory folds pendingApps into the history service's current apps and sets the result on
 * that LiveData.
 */
package app.lightapp.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.sf.base.LightAppOuterClass;
import com.drarotia.launcher.service.history.light.LightAppHistoryService;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class LightAppListViewModel extends ViewModel {

    public final MutableLiveData<List<LightAppOuterClass.LightApp>> appsData;
    /**
     * Same instance as appsData, so observers of either see every setValue.
     */
    public final MutableLiveData<List<LightAppOuterClass.LightApp>> apps;
    /**
     * mergeHistory reads this list but never clears it, so each later merge offers the same
     * entries again.
     */
    public final ArrayList<LightAppOuterClass.LightApp> pendingApps;

    public LightAppListViewModel() {
        MutableLiveData<List<LightAppOuterClass.LightApp>> appsData = new MutableLiveData<>();
        this.appsData = appsData;
        this.apps = appsData;
        this.pendingApps = new ArrayList<>();
    }

    // Appends the pending apps whose id is not yet in the history list and publishes the result.
    public static final void mergeHistory(LightAppListViewModel lightAppListViewModel) {
        MutableLiveData appsData = lightAppListViewModel.appsData;
        ArrayList result = new ArrayList();
        // Reads only the current value, and a null value leaves the base list empty.
        List history = (List) LightAppHistoryService.Companion.getInstance().getApps().getValue();
        if (history != null) {
            result.addAll(history);
        }
        ArrayList<LightAppOuterClass.LightApp> pendingApps = lightAppListViewModel.pendingApps;
        ArrayList missing = new ArrayList();
        // Each pending app is checked against the history entries only, so two pending apps
        // sharing an id are both appended. For example, history ids a, b with pending ids b, c
        // give a, b, c.
        for (Object next : pendingApps) {
            LightAppOuterClass.LightApp other = (LightAppOuterClass.LightApp) next;
            boolean any = false;
            if (!result.isEmpty()) {
                Iterator iterator = result.iterator();
                while (iterator.hasNext()) {
                    // Intrinsics.areEqual also counts two null ids as equal.
                    if (Intrinsics.areEqual(((LightAppOuterClass.LightApp) iterator.next()).getId(), other.getId())) {
                        any = true;
                        break;
                    }
                }
            }
            if (!any) {
                missing.add(next);
            }
        }

        result.addAll(missing);
        // setValue must run on the main thread, and it publishes a new list rather than changing
        // the old one in place.
        appsData.setValue(result);
    }
}
