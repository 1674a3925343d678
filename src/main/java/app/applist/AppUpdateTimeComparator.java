/*
 * Orders LocalAppInfo items by last update time through compareValues with the arguments swapped;
 * an argument that is not a LocalAppInfo makes the cast throw.
 */
package app.applist;

import com.drarotia.launcher.service.local.bean.LocalAppInfo;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class AppUpdateTimeComparator<T> implements Comparator {
    @Override
    public final int compare(Object localAppInfo, Object localAppInfo2) {
        // Most recently updated apps come first
        return ComparisonsKt.compareValues(((LocalAppInfo) localAppInfo2).getLastUpdateTime(), ((LocalAppInfo) localAppInfo).getLastUpdateTime());
    }
}
