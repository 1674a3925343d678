/*
 * Presents the entries of a MapBuilder as a live mutable set: reads, iteration, removal and
 * clearing go straight to the backing map, while adding is refused because an entry cannot be
 * added through this view.
 */
package app.mapview;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import kotlin.collections.AbstractMutableSet;
import kotlin.collections.builders.MapBuilder;

public final class EntrySetView<K, V> extends AbstractMutableSet {
    /**
     * The map every call reads and writes; the view holds no state of its own, so its size and
     * content change with the map.
     */
    public final MapBuilder<K, V> backing;

    @Override
    public int getSize() {
        return this.backing.size();
    }

    public EntrySetView(MapBuilder<K, V> backing) {
        this.backing = backing;
    }

    @Override
    public boolean isEmpty() {
        return this.backing.isEmpty();
    }

    public boolean containsEntry(Object o) {
        // Anything that is not a Map.Entry, including null, is reported absent instead of failing
        // on the cast.
        if (!(o instanceof Map.Entry)) {
            return false;
        }
        Map.Entry element = (Map.Entry) o;
        return this.backing.containsEntry$kotlin_stdlib(element);
    }

    @Override
    public boolean contains(Object o) {
        return containsEntry(o);
    }

    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
        return this.backing.entriesIterator$kotlin_stdlib();
    }

    @Override
    public boolean add(Object o) {
        throw new UnsupportedOperationException();
    }

    /**
     * Returns false for non-entries; otherwise the backing map decides whether a matching key and
     * value pair was present and removed.
     */
    public boolean removeEntry(Object o) {
        if (!(o instanceof Map.Entry)) {
            return false;
        }
        Map.Entry element = (Map.Entry) o;
        return this.backing.removeEntry$kotlin_stdlib(element);
    }

    @Override
    public boolean remove(Object o) {
        return removeEntry(o);
    }

    @Override
    public boolean containsAll(Collection elements) {
        return this.backing.containsAllEntries$kotlin_stdlib(elements);
    }

    @Override
    public boolean addAll(Collection elements) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean removeAll(Collection elements) {
        // The backing map's mutability check runs before the inherited bulk removal, so a
        // read-only map is rejected up front rather than depending on whether any element matches.
        this.backing.checkIsMutable$kotlin_stdlib();
        return super.removeAll(elements);
    }

    @Override
    public boolean retainAll(Collection elements) {
        this.backing.checkIsMutable$kotlin_stdlib();
        return super.retainAll(elements);
    }

    @Override
    public void clear() {
        this.backing.clear();
    }
}
