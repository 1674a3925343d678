package app.sequence

import java.util.NoSuchElementException

class GeneratorSequence<T>(
    private val seed: () -> T?,
    private val getNextValue: (T) -> T?
                                  ) : Sequence<T> {

    override fun iterator(): Iterator<T> = object : Iterator<T> {
        var nextItem: T? = null
        var nextState: Int = -2 // -2 for initial unknown, -1 for next unknown, 0 for done, 1 for continue
        fun calcNext() {
            // The first call uses seed, later calls feed the previous item; a null result ends the
            // sequence, e.g. seed 1 with next "it + 1 while below 3" gives 1, 2, 3.
            nextItem = if (nextState == -2) seed.invoke() else getNextValue(nextItem!!)
            nextState = if (nextItem == null) 0 else 1
        }

        override fun next(): T {
            // since the hasNext changes the state, the sequential calls to hasNext/next
            // should not force the calcNext()
            if (nextState < 0)
                calcNext()

            if (nextState == 0)
                throw NoSuchElementException()
            val result = nextItem as T

            // Forces the following hasNext or next to compute a new item.
            nextState = -1
            return result
        }

        override fun hasNext(): Boolean {
            // Repeated hasNext calls do not advance, and state 0 stays final.
            if (nextState < 0)
                calcNext()
            return nextState == 1
        }
    }
}
