/*
 * Singleton comparator using the natural order of Comparable values. reversed returns the
 * descending singleton instead of wrapping this one, so reversing twice gives ASCENDING back.
 */
package app.util.sort;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

public final class AscendingComparator implements Comparator {
    public static final AscendingComparator ASCENDING = new AscendingComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        // A non-Comparable argument throws ClassCastException, and a null fails the check below.
        Comparable comparable = (Comparable)obj;
        Comparable comparable2 = (Comparable)obj2;
        Intrinsics.checkNotNullParameter(comparable, "a");
        Intrinsics.checkNotNullParameter(comparable2, "b");
        return comparable.compareTo(comparable2);
    }

    @Override
    public final Comparator<Comparable<Object>> reversed() {
        return DescendingComparator.DESCENDING;
    }
}
