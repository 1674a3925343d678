/*
 * Singleton comparator using the reverse of natural order. reversed returns ASCENDING, the
 * matching singleton.
 */
package app.util.sort;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

public final class DescendingComparator implements Comparator {
    public static final DescendingComparator DESCENDING = new DescendingComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        Comparable comparable = (Comparable)obj;
        Comparable comparable2 = (Comparable)obj2;
        Intrinsics.checkNotNullParameter(comparable, "a");
        Intrinsics.checkNotNullParameter(comparable2, "b");
        // The operands are swapped, so compare(1, 2) returns a positive number and 2 sorts first.
        return comparable2.compareTo(comparable);
    }

    @Override
    public final Comparator<Comparable<Object>> reversed() {
        return AscendingComparator.ASCENDING;
    }
}
