/*
 * Pairs a HandlerContext with a Runnable so that disposing the handle calls removeCallbacks with
 * that same runnable on the dispatcher's c field.
 */
package app.coroutines;

import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.android.HandlerContext;

public final class HandlerDisposable implements DisposableHandle {
    public final HandlerContext dispatcher;
    public final Runnable task;

    public HandlerDisposable(HandlerContext dispatcher, Runnable runnable) {
        this.dispatcher = dispatcher;
        this.task = runnable;
    }

    @Override // kotlinx.coroutines.DisposableHandle
    public void dispose() {
        this.dispatcher.c.removeCallbacks(this.task);
    }
}
