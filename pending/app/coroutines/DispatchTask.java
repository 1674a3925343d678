package app.coroutines;

import app.dispatch.CancellableContinuation;
import app.dispatch.Resumable;

import core.Unit;

/**
 * Runnable that resumes the waiting continuation with Unit and passes the dispatcher along with
 * the resume.
 */
public final class DispatchTask implements Runnable {
    public final Resumable continuation;
    public final kotlinx.coroutines.android.a_2 dispatcher;

    public DispatchTask(CancellableContinuation cancellableContinuation, kotlinx.coroutines.android.a_2 dispatcher) {
        this.continuation = cancellableContinuation;
        this.dispatcher = dispatcher;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.continuation.resume(this.dispatcher, Unit.a);
    }
}
