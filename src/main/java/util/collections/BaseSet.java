package util.collections;

import java.util.AbstractSet;

import kotlin.jvm.internal.markers.KMutableSet;

/**
 * Mutable set base where subclasses supply add, iterator and getSize. size() forwards to getSize
 * and is final.
 */
public abstract class BaseSet<E> extends AbstractSet<E> implements KMutableSet {
    @Override
    public abstract boolean add(E element);

    public abstract int getSize();

    @Override
    public final int size() {
        return this.getSize();
    }
}
