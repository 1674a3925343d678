/*
 * Hands out reusable slots under the pool's lock and grows the array on demand. On release it
 * resumes any continuations the freed slot returns. inUse counts held slots, and nextIndex is
 * where the next search starts.
 */
package flow;

import kotlin.coroutines.Continuation;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

import kotlin.Unit;

public abstract class SlotPool<S extends PoolSlot<?>> {
    public int inUse;
    public int nextIndex;
    public S[] slots;

    public abstract S createSlot();

    public abstract PoolSlot[] createSlotArray();

    public final S acquire() {
        S slot;
        synchronized (this) {
            PoolSlot[] poolSlotArr = this.slots;
            if (poolSlotArr == null) {
                poolSlotArr = createSlotArray();
                this.slots = (S[])poolSlotArr;
            } else if (this.inUse >= poolSlotArr.length) {
                Object[] copyOf = Arrays.copyOf(poolSlotArr, poolSlotArr.length * 2);
                Intrinsics.checkNotNullExpressionValue(copyOf, "copyOf(this, newSize)");
                poolSlotArr = (PoolSlot[])copyOf;
                this.slots = (S[])poolSlotArr;
            }
            // Walk the slots round-robin from nextIndex until one can be taken.
            int index = this.nextIndex;
            while (true) {
                slot = (S)poolSlotArr[index];
                // Empty entries get a fresh slot before the claim is tried.
                if (slot == null) {
                    slot = createSlot();
                    poolSlotArr[index] = slot;
                }
                index++;
                if (index >= poolSlotArr.length) {
                    index = 0;
                }
                // The loop ends only when tryAcquire returns true, so some slot must accept.
                if (slot.tryAcquire(this)) {break;}
            }
            // Search resumes after the claimed entry with wrap-around: with length 4, taking index
            // 3 leaves nextIndex at 0.
            this.nextIndex = index;
            this.inUse++;
        }
        return slot;
    }

    public final void release(S slot) {
        Continuation[] takeContinuations;
        synchronized (this) {
            int remaining = this.inUse - 1;
            this.inUse = remaining;
            // Once the last held slot is freed, the next search starts again from index 0.
            if (remaining == 0) {this.nextIndex = 0;}
            takeContinuations = slot.takeContinuations(this);
        }
        // Continuations are resumed with Unit after the lock is left, so none of them runs while
        // it is held. Null entries are skipped.
        int length = takeContinuations.length;
        for (int i = 0; i < length; i++) {
            Continuation cont = takeContinuations[i];
            if (cont != null) {Object result = Unit.INSTANCE;cont.resumeWith(result);}}
    }
}
