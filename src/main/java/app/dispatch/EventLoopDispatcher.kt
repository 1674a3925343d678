/*
 * Runs dispatched tasks one at a time from a lazily created first-in, first-out queue. It also
 * counts users so that shutdown runs when the last one leaves: unconfined users count 2^32 each
 * and the others count 1, all in one Long.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dispatch

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.DispatchedTask
import kotlinx.coroutines.internal.ArrayQueue

public abstract class EventLoopDispatcher : CoroutineDispatcher() {

    var useCount: Long = 0

    internal var taskQueue: ArrayQueue<DispatchedTask<*>>? = null

    var shutdownRequested: Boolean = false

    fun decrementUseCount(unconfined: Boolean) {
        // Releases the unit that incrementUseCount added; shutdown runs only when the total is zero
        // or below and shutdown was requested.
        useCount -= if (unconfined) 0x100000000L else 1
        if (useCount > 0) return
        if (shutdownRequested) {
            shutdown()
        }
    }

    fun incrementUseCount(unconfined: Boolean) {
        // Only a non-unconfined increment arms shutdown. For example, increment(false) then
        // decrement(false) goes 1 → 0 and calls shutdown, while the same pair with true goes
        // 4294967296 → 0 without calling it.
        useCount += if (unconfined) 0x100000000 else 1
        if (!unconfined) shutdownRequested = true
    }

    public open fun shutdown() { }

    internal fun enqueue(task: DispatchedTask<*>) {
        val queue = taskQueue ?: ArrayQueue<DispatchedTask<*>>().also { taskQueue = it }
        queue.addLast(task)
    }

    fun runNextTask(): Boolean {
        val queue = taskQueue ?: return false

        // Returns false when no queue exists yet or it is empty; otherwise it runs one task.
        return queue.removeFirstOrNull()?.run {
            run()
            true
        } ?: false
    }
}
