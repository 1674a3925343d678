/*
 * Adapts an Iterable to a Kotlin Sequence by delegating iterator() to it.
 */
package util.collections;

import kotlin.sequences.Sequence;

import java.util.Iterator;

public final class IterableWrapper implements Sequence<Object> {
    public final Iterable iterable;

    @Override
    public final Iterator<Object> iterator() {
        // Each call asks the wrapped iterable again, so the sequence can be iterated as often as
        // that iterable allows.
        return this.iterable.iterator();
    }

    public IterableWrapper(Iterable iterable) {
        this.iterable = iterable;
    }
}
