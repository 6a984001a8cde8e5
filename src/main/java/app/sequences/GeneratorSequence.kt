package app.sequences

/**
 * Each iterator() starts again from getInitialValue and feeds every item to getNextValue. The
 * first null ends the sequence.
 */
class GeneratorSequence<T : Any>(
    val getInitialValue: () -> T?,
    val getNextValue: (T) -> T?
) : Sequence<T> {
    override fun iterator(): Iterator<T> = object : Iterator<T> {
        var nextState: Int = -2 // -2 for initial unknown, -1 for next unknown, 0 for done, 1 for continue
        var nextItem: T? = null

        fun calcNext() {
            if (nextState == -2) {
                nextItem = getInitialValue()
            } else {
                //nextItem will be NOT null for nextState == 1 from hasNext() function
                //for nextState == -1 we call calcNext() only from next() function
                //so for all acceptable nextState values item is already calculated
                @Suppress("UNCHECKED_CAST")
                nextItem = getNextValue((nextItem as T?)!!)
            }
            // A null result moves the state to done, so neither generator is called again.
            nextState = if (nextItem == null) 0 else 1
        }

        override fun next(): T {
            if (nextState < 0)
                calcNext()

            if (nextState == 0)
                throw NoSuchElementException()
            val result = nextItem as T
            // Do not clean nextItem (to avoid keeping reference on yielded instance) -- need to keep state for getNextValue
            nextState = -1
            return result
        }

        override fun hasNext(): Boolean {
            if (nextState < 0)
                calcNext()

            return nextState == 1
        }
    }
}
