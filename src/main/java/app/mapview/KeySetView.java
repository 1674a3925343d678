/*
 * Exposes the keys of a MapBuilder as a live mutable set in which lookups, iteration and removal
 * act on the backing map and adding keys is refused.
 */
package app.mapview;

import java.util.Collection;
import java.util.Iterator;

import kotlin.collections.AbstractMutableSet;
import kotlin.collections.builders.MapBuilder;

public final class KeySetView<E> extends AbstractMutableSet<E> {
    public final MapBuilder<E, ?> backing;

    @Override
    public int getSize() {
        return this.backing.size();
    }

    public KeySetView(MapBuilder<E, ?> backing) {
        this.backing = backing;
    }

    @Override
    public boolean isEmpty() {
        return this.backing.isEmpty();
    }

    @Override
    public boolean contains(Object element) {
        // Membership is a key lookup in the backing map, so it costs the same as containsKey.
        return this.backing.containsKey(element);
    }

    @Override
    public Iterator<E> iterator() {
        return this.backing.keysIterator$kotlin_stdlib();
    }

    @Override
    public boolean add(E element) {
        throw new UnsupportedOperationException();
    }

    /**
     * The cast to E is unchecked and is not verified at run time, so any object is passed on to
     * the backing map's key removal.
     */
    @Override
    public boolean remove(Object element) {
        // removeKey reports whether the key was present and removed.
        return this.backing.removeKey$kotlin_stdlib((E) element);
    }

    @Override
    public boolean addAll(Collection<? extends E> elements) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean removeAll(Collection<? extends Object> elements) {
        // Both bulk removals run the backing map's mutability check first and then reuse the
        // inherited element-by-element logic, which ends up calling remove or the iterator's
        // remove.
        this.backing.checkIsMutable$kotlin_stdlib();
        return super.removeAll(elements);
    }

    @Override
    public boolean retainAll(Collection<? extends Object> elements) {
        this.backing.checkIsMutable$kotlin_stdlib();
        return super.retainAll(elements);
    }

    @Override
    public void clear() {
        this.backing.clear();
    }
}
