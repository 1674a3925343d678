/*
 * Slot contract for SlotPool: tryAcquire claims a slot, and takeContinuations hands back waiters
 * to resume when it is freed.
 */
package flow;

import kotlin.coroutines.Continuation;

public abstract class PoolSlot<T> { public abstract Continuation[] takeContinuations(SlotPool slotPool); public abstract boolean tryAcquire(SlotPool slotPool);}
