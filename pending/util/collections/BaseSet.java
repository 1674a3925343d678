package util.collections;

import java.util.AbstractSet;

public abstract class BaseSet<E> extends AbstractSet<E> implements j9.b_2 {
    @Override
    public abstract boolean add(E element);

    public abstract int getSize();

    @Override
    public final int size() {
        return this.getSize();
    }
}
