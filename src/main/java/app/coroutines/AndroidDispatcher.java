/*
 * Abstract coroutine dispatcher that also implements Delay, answering invokeOnTimeout by
 * forwarding time, runnable and context to Delay's default implementation with itself as receiver.
 */
package app.coroutines;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Delay;
import kotlinx.coroutines.DisposableHandle;

public abstract class AndroidDispatcher extends CoroutineDispatcher implements Delay {
    @Override // kotlinx.coroutines.Delay
    public DisposableHandle invokeOnTimeout(long timeMillis, Runnable runnable, CoroutineContext coroutineContext) {
        return Delay.DefaultImpls.invokeOnTimeout(this, timeMillis, runnable, coroutineContext);
    }
}
