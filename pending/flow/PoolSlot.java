package flow;

import app.coroutine.c_2;

/**
 * Slots decide whether they can be taken and hand back waiting continuations on release. SlotPool
 * calls both methods while holding its monitor.
 */
public abstract class PoolSlot<T> { public abstract c_2[] takeContinuations(SlotPool slotPool); public abstract boolean tryAcquire(SlotPool slotPool);}
