/*
 * Context element that wraps continuations in interceptContinuation and takes them back in
 * releaseInterceptedContinuation.
 */
package app.coroutine;

import kotlin.coroutines.CoroutineContext;

public interface ContinuationInterceptor extends CoroutineContext.Element {
    /**
     * Constant of the interface, 0 because initialValue returns 0.
     */
    int value = initialValue();

    static int initialValue() {
        return 0;
    }

    kotlin.coroutines.Continuation interceptContinuation(Continuation continuation);

    void releaseInterceptedContinuation(Continuation<?> continuation);

    final class Key implements CoroutineContext.Key<ContinuationInterceptor> {
        /**
         * Single shared key for finding the interceptor in a context.
         */
        public static final ContinuationInterceptor.Key INSTANCE = new ContinuationInterceptor.Key();
    }
}
