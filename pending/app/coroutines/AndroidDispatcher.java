package app.coroutines;

import kotlin.coroutines.CoroutineContext;

import app.dispatch.Delay;
import app.dispatch.Dispatcher;
import app.dispatch.Disposable;

public abstract class AndroidDispatcher extends Dispatcher implements Delay {
    @Override // app.dispatch.Delay
    public Disposable invokeOnTimeout(long timeMillis, Runnable runnable, CoroutineContext coroutineContext) {
        return Delay.a_2.a(timeMillis, runnable, coroutineContext);
    }
}
