package app.coroutines;

import app.dispatch.Disposable;

/**
 * Disposing removes the pending task; removeCallbacks matches by identity, so the same Runnable
 * that was posted must be passed in.
 */
public final class HandlerDisposable implements Disposable {
    public final kotlinx.coroutines.android.a_2 dispatcher;
    public final Runnable task;

    public HandlerDisposable(kotlinx.coroutines.android.a_2 dispatcher, Runnable runnable) {
        this.dispatcher = dispatcher;
        this.task = runnable;
    }

    @Override // app.dispatch.Disposable
    public void dispose() {
        this.dispatcher.c.removeCallbacks(this.task);
    }
}
