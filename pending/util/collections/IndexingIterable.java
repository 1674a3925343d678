package util.collections;

import java.util.Iterator;

public final class IndexingIterable<T> implements Iterable<IndexedValue<? extends T>>, j9.a_2 {
    public final h9.a_2<Iterator<T>> iteratorFactory;

    @Override
    public final Iterator<IndexedValue<? extends T>> iterator() {
        // Invokes the factory on each call, so every pass starts from a new source iterator.
        return new IndexingIterator(this.iteratorFactory.invoke());
    }

    public IndexingIterable(h9.a_2<? extends Iterator<? extends T>> iteratorFactory) {
        this.iteratorFactory = (h9.a_2<Iterator<T>>) (h9.a_2) iteratorFactory;
    }
}
