package flow;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.channels.SendChannel;

import kotlinx.coroutines.flow.FlowCollector;

public final class FlowCollectorAdapter<T> implements FlowCollector<T> {
    public final SendChannel<T> delegate;

    public FlowCollectorAdapter(SendChannel<T> channel) {this.delegate = channel;}

    // Sends each emitted value to the channel.
    @Override
    public final Object emit(T value, Continuation<? super Unit> continuation) {
        Object result = this.delegate.send(value, continuation);
        // The suspension marker is returned unchanged so the caller suspends. Any other result
        // becomes Unit.INSTANCE.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {return result;} return Unit.INSTANCE;}
}
