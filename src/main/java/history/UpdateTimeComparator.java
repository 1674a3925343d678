/*
 * Compares AppHistoryBean update times with the arguments swapped, so the larger time sorts
 * earlier. Other element types throw ClassCastException.
 */
package history;

import com.drarotia.launcher.service.history.app.bean.AppHistoryBean;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class UpdateTimeComparator<T> implements Comparator {

    // Most recently updated first.
    @Override
    public final int compare(Object obj, Object obj2) {
            return ComparisonsKt.compareValues(((AppHistoryBean) obj2).getUpdateTime(), ((AppHistoryBean) obj).getUpdateTime());}
}
