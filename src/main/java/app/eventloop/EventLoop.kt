/*
 * Runs queued tasks for a dispatcher and counts its uses. Tasks go into a ring buffer that is
 * created on first use. runNextTask pops and runs one task, and nextDelay returns 0 after running
 * a task or Long.MAX_VALUE when the queue is empty. Unconfined uses weigh 1 shl 32, so they sit in
 * the upper bits of permits and other uses in the lower bits. decrementPermits calls shutdown once
 * the count drops to zero or below while shuttingDown is set.
 */
package app.eventloop

import containers.ArrayQueue

internal abstract class EventLoop : CoroutineDispatcher() {
    /** Weighted count of uses, see [delta]. */
    var permits = 0L
    var shuttingDown = false
    var queue: ArrayQueue<Task<*>>? = null

    /** Appends [task] to the queue, doubling its capacity once it is full. */
    fun enqueueTask(task: Task<*>) {
        val queue = queue ?: ArrayQueue<Task<*>>().also { this.queue = it }
        val elements = queue.elements
        val tail = queue.tail
        elements[tail] = task
        // Masking with size minus 1 wraps the index. This needs a power-of-two capacity, which
        // doubling keeps.
        queue.tail = (tail + 1) and (elements.size - 1)
        val head = queue.head
        // Tail meeting head after an insert means the buffer is full. With capacity 4 and head 2,
        // slots 2 and 3 move to 0 and 1, slots 0 and 1 move to 2 and 3, then head becomes 0 and
        // tail 4.
        if (queue.tail == head) {
            val size = elements.size
            val newElements = arrayOfNulls<Any>(size shl 1)
            elements.copyInto(newElements, startIndex = head)
            queue.elements.copyInto(
                newElements,
                destinationOffset = queue.elements.size - queue.head,
                endIndex = queue.head
            )
            queue.elements = newElements
            queue.head = 0
            queue.tail = size
        }
    }

    fun runNextTask(): Boolean {
        val queue = queue ?: return false
        val head = queue.head
        var task: Task<*>? = null
        if (head != queue.tail) {
            val elements = queue.elements
            val element = elements[head]
            // The slot is cleared so the queue no longer refers to a task once it is taken out.
            elements[head] = null
            queue.head = (head + 1) and (elements.size - 1)
            task = element as Task<*>
        }
        if (task == null) return false
        task.run()
        return true
    }

    open fun nextDelay(): Long {
        if (!runNextTask()) return Long.MAX_VALUE
        return 0L
    }

    /** Weight of one use: 1 shl 32 if [unconfined], else 1. */
    fun delta(unconfined: Boolean): Long = if (unconfined) 1L shl 32 else 1L

    fun incrementPermits(unconfined: Boolean) {
        permits += delta(unconfined)
        if (!unconfined) shuttingDown = true
    }

    open fun shutdown() {}

    fun decrementPermits(unconfined: Boolean) {
        permits -= delta(unconfined)
        if (permits > 0) return
        if (shuttingDown) shutdown()
    }

    /** `true` if the count reaches the weight of one unconfined use. */
    fun hasPermits() = permits >= delta(true)

    companion object {
        const val INITIAL = 0
    }
}
