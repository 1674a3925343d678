/*
 * Pairs a coroutine context with a stored Throwable. All four CoroutineContext operations forward
 * to the wrapped context, so lookups and folds behave as if the wrapper were absent. The exception
 * can be reached only through its field.
 */
package flow;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.CoroutineContext;

public final class FailedContext implements CoroutineContext {
    public final Throwable exception;
    public final CoroutineContext delegate;

    public FailedContext(CoroutineContext coroutineContext,Throwable exception) {
        this.exception = exception;
        this.delegate = coroutineContext;
    }
    @Override
    public final <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) { return this.delegate.fold(initial, operation);}
    @Override
    public final <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) { return this.delegate.get(key);}
    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key<?> key) {return this.delegate.minusKey(key);}
    /**
     * The delegate's result is returned, so the combined context no longer carries this wrapper or
     * its exception, and minusKey behaves the same way.
     */
    @Override
    public final CoroutineContext plus(CoroutineContext context) {return this.delegate.plus(context);}
}
