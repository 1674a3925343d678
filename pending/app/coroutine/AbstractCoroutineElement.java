package app.coroutine;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Base for a context element that carries its own key; get and minusKey use the library's default
 * element behavior.
 */
public abstract class AbstractCoroutineElement implements CoroutineContext.Element {
    public final CoroutineContext.Key<?> key;

    public AbstractCoroutineElement(CoroutineContext.Key<?> key) {
        this.key = key;
    }

    /**
     * A single element folds once: operation is applied to initial and this element only.
     */
    @Override
    public final <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        Intrinsics.f(operation, "operation");
        return operation.invoke(initial, this);
    }

    /**
     * Left overridable, unlike fold, getKey and plus.
     */
    @Override
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return CoroutineContext.Element.DefaultImpls.a(this, key);
    }

    @Override
    public final CoroutineContext.Key<?> getKey() {
        return this.key;
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return CoroutineContext.Element.DefaultImpls.b(this, key);
    }

    /**
     * The library's default merge is used, so an element in the added context with the same key
     * replaces this one.
     */
    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        Intrinsics.f(coroutineContext, "context");
        return CoroutineContext.DefaultImpls.a(this, coroutineContext);
    }
}
