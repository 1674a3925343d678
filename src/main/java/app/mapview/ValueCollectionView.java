/*
 * Wraps the values of a MapBuilder as a live collection: size, membership, iteration and removal
 * go to the backing map, and adding is refused since a value has no key to go under.
 */
package app.mapview;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

import kotlin.collections.builders.MapBuilder;
import kotlin.jvm.internal.markers.KMutableCollection;

public final class ValueCollectionView<V> extends AbstractCollection<V> implements KMutableCollection {
    public final MapBuilder<?, V> backing;

    public ValueCollectionView(MapBuilder<?, V> backing) {
        this.backing = backing;
    }

    /**
     * One value per entry, so equal values held under different keys are each counted.
     */
    public int countValues() {
        return this.backing.size();
    }

    @Override
    public int size() {
        return countValues();
    }

    @Override
    public boolean isEmpty() {
        return this.backing.isEmpty();
    }

    @Override
    public boolean contains(Object element) {
        return this.backing.containsValue(element);
    }

    @Override
    public Iterator<V> iterator() {
        return this.backing.valuesIterator$kotlin_stdlib();
    }

    @Override
    public boolean add(V v) {
        throw new UnsupportedOperationException();
    }

    /**
     * Removes an entry holding an equal value and reports whether one was found; the unchecked
     * cast is not verified at run time.
     */
    @Override
    public boolean remove(Object element) {
        return this.backing.removeValue$kotlin_stdlib((V) element);
    }

    @Override
    public boolean addAll(Collection<? extends V> elements) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean removeAll(Collection<? extends Object> elements) {
        // Checking mutability first rejects bulk changes on a read-only map before the inherited
        // loop starts removing values one by one.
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
