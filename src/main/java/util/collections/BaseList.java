package util.collections;

import java.util.AbstractList;

import kotlin.jvm.internal.markers.KMutableList;

/**
 * Mutable list base where subclasses supply get, add, set, removeAt and getSize. remove(int) and
 * size() forward to them and are final.
 */
public abstract class BaseList<E> extends AbstractList<E> implements KMutableList {
    @Override
    public abstract void add(int index, E element);

    @Override
    public final E remove(int index) {
        return this.removeAt(index);
    }

    public abstract E removeAt(int index);

    @Override
    public abstract E set(int index, E element);

    public abstract int getSize();

    @Override
    public final int size() {
        return this.getSize();
    }
}
