/*
 * Key for an element looked up by a subtype: it keeps a safeCast function that turns a matching
 * element into E, plus one base key that chained keys share as topKey.
 */
package app.coroutine;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractCoroutineKey<B extends CoroutineContext.Element, E extends B> implements CoroutineContext.Key<E> {
    public final Function1<CoroutineContext.Element, E> safeCast;
    public final CoroutineContext.Key<?> topKey;

    public AbstractCoroutineKey(CoroutineContext.Key<B> baseKey, Function1<? super CoroutineContext.Element, ? extends E> safeCast) {
        Intrinsics.checkNotNullParameter(baseKey, "baseKey");
        Intrinsics.checkNotNullParameter(safeCast, "safeCast");
        // Only the generic type is cast here; the function is stored as given and is never called
        // in this class.
        this.safeCast = (Function1<CoroutineContext.Element, E>) (Function1) safeCast;
        // Nested keys resolve to the outermost base key
        this.topKey = baseKey instanceof AbstractCoroutineKey ? ((AbstractCoroutineKey) baseKey).topKey : baseKey;
    }
}
