/*
 * Iterable that pairs each element with its index. It is re-iterable because every iterator() call
 * invokes the factory again.
 */
package util.collections;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class IndexingIterable<T> implements Iterable<IndexedValue<? extends T>>, KMappedMarker {
    public final Function0<Iterator<T>> iteratorFactory;

    @Override
    public final Iterator<IndexedValue<? extends T>> iterator() {
        // A fresh underlying iterator per call means separate loops never share position. The
        // IndexingIterator wrapper produces the IndexedValue items.
        return new IndexingIterator(this.iteratorFactory.invoke());
    }

    public IndexingIterable(Function0<? extends Iterator<? extends T>> iteratorFactory) {
        // Unchecked cast that only narrows the generic type; the factory object itself is kept as
        // given.
        this.iteratorFactory = (Function0<Iterator<T>>) (Function0) iteratorFactory;
    }
}
