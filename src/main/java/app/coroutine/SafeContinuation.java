/*
 * Wraps a delegate continuation so that a result is handed over at most once, and tells the
 * suspending side whether that result came before it suspended. The volatile result field starts
 * UNDECIDED and changes only by compare-and-set. If resumeWith wins, the value itself is stored;
 * if getOrThrow wins, the field becomes COROUTINE_SUSPENDED and a later resumeWith changes it to
 * RESUMED and passes the value on to the delegate. For example, resumeWith(42) followed by
 * getOrThrow() returns 42, while getOrThrow() followed by resumeWith(42) returns
 * COROUTINE_SUSPENDED and then calls delegate.resumeWith(42).
 */
package app.coroutine;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.Result;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SafeContinuation<T> implements Continuation<T>, CoroutineStackFrame {
    /**
     * The updater finds the field by name, so the string "result" has to match the volatile field
     * declared below.
     */
    public static final AtomicReferenceFieldUpdater RESULT_UPDATER = AtomicReferenceFieldUpdater.newUpdater(SafeContinuation.class, Object.class, "result");
    public final Continuation<T> delegate;
    private volatile Object result;

    @Override
    public final CoroutineStackFrame getCallerFrame() {
        Continuation<T> continuation = this.delegate;
        if (!(continuation instanceof CoroutineStackFrame)) {
            continuation = null;
        }
        return (CoroutineStackFrame) continuation;
    }

    @Override
    public final StackTraceElement getStackTraceElement() {
        return null;
    }

    @Override
    public final CoroutineContext getContext() {
        return this.delegate.getContext();
    }

    @Override
    public final void resumeWith(Object value) {
        while (true) {
            Object current = this.result;
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.UNDECIDED;
            // Nobody has acted yet, so the value is stored here for getOrThrow to return directly;
            // if the CAS loses because the state changed, the outer loop reads the state again and
            // takes the matching branch.
            if (current == coroutineSingletons) {
                AtomicReferenceFieldUpdater updater = RESULT_UPDATER;
                do {
                    if (updater.compareAndSet(this, coroutineSingletons, value)) {
                        return;
                    }
                } while (updater.get(this) == coroutineSingletons);
            } else if (current == CoroutineSingletons.COROUTINE_SUSPENDED) {
                // getOrThrow already reported suspension, so the value cannot be returned to it;
                // the state moves to RESUMED and the value goes to the delegate.
                AtomicReferenceFieldUpdater updater2 = RESULT_UPDATER;
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.RESUMED;
                do {
                    if (updater2.compareAndSet(this, CoroutineSingletons.COROUTINE_SUSPENDED, coroutineSingletons2)) {
                        this.delegate.resumeWith(value);
                        return;
                    }
                } while (updater2.get(this) == CoroutineSingletons.COROUTINE_SUSPENDED);
            } else {
                // The state is RESUMED or a stored value, so the result was already handed over
                // and a second resume is rejected.
                throw new IllegalStateException("Already resumed");
            }
        }
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SafeContinuation for ");
        sb.append(this.delegate);
        return sb.toString();
    }

    /**
     * Starts UNDECIDED, the state in which neither resumeWith nor getOrThrow has acted.
     */
    public SafeContinuation(Continuation<? super T> continuation) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.UNDECIDED;
        this.delegate = (Continuation<T>) continuation;
        this.result = coroutineSingletons;
    }

    public final Object getOrThrow() {
        Object state;
        boolean suspended;
        Object current = this.result;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.UNDECIDED;
        if (current == coroutineSingletons) {
            AtomicReferenceFieldUpdater updater = RESULT_UPDATER;
            CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
            while (true) {
                // Winning this CAS means no value has arrived, so the caller is told to suspend
                // and resumeWith will later forward the value to the delegate.
                if (updater.compareAndSet(this, coroutineSingletons, coroutineSingletons2)) {
                    suspended = true;
                    break;
                } else if (updater.get(this) != coroutineSingletons) {
                    // resumeWith stored a value between the read and the CAS, so the stored value
                    // is read below and returned without suspending.
                    suspended = false;
                    break;
                }
            }
            if (suspended) {
                return CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            state = this.result;
        } else {
            state = current;
        }
        // RESUMED means the value already went to the delegate, so this caller still reports
        // suspension and does not get it a second time.
        if (state == CoroutineSingletons.RESUMED) {
            return CoroutineSingletons.COROUTINE_SUSPENDED;
        }
        // A stored failure is thrown as its exception, unchecked, and any other stored object is
        // returned as the success value.
        if (state instanceof Result.Failure) {
            throw sneakyThrow(((Result.Failure) state).exception);
        }
        return state;
    }

    // Rethrows a checked Throwable without declaring it
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
