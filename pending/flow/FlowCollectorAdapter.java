package flow;

import app.coroutine.c_2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import s9.l_2;
import s9.r_2;

import t9.b_2;

public final class FlowCollectorAdapter<T> implements b_2<T> {
    public final r_2<T> delegate;

    public FlowCollectorAdapter(l_2 channel) {this.delegate = channel;}

    // Sends each emitted value to the channel.
    @Override
    public final Object emit(T value, c_2<? super x8.c_2> continuation) {
        Object result = this.delegate.i(value, continuation);
        // The suspension marker is returned unchanged so the caller suspends. Any other result
        // becomes x8.c_2.a.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {return result;} return x8.c_2.a;}
}
