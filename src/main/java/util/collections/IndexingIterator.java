package util.collections;

import java.util.Iterator;

/**
 * Walks a source iterator and pairs each element with its position, counting from 0.
 */
public final class IndexingIterator<T> implements Iterator<IndexedValue<T>> {
    private final Iterator<? extends T> source;
    private int index;

    public IndexingIterator(Iterator<? extends T> source) {
        this.source = source;
    }

    @Override
    public boolean hasNext() {
        return source.hasNext();
    }

    @Override
    public IndexedValue<T> next() {
        return new IndexedValue<>(index++, source.next());
    }
}
