/*
 * Keeps a FIFO queue of IdempotentTask per tag in one companion-level map, so all instances with
 * the same tag share that queue until release removes it.
 */
package beltatia.alborg.chemist.util

class CallsContext(val tag: String) {

    companion object {
        private val tasks: HashMap<String, ArrayDeque<IdempotentTask>> =
            hashMapOf()

        fun get(tag: String) = CallsContext(tag)
    }

    fun addTask(task: IdempotentTask) {
        tasks
            .getOrPut(tag) { ArrayDeque() }
            .addLast(task)
    }

    fun release() {
        tasks.remove(tag)
    }

    /**
     * Throws if the tag has no queue, for example before any addTask call or after release.
     */
    val tasksIterator get() = (tasks[tag])!!.iterator()

    fun peekExecutingTask() = tasks[tag]?.firstOrNull()
}
