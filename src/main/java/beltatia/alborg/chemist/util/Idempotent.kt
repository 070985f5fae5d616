package beltatia.alborg.chemist.util

import android.util.Log

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ensureActive

private const val TAG = "Idempotent"

/**
 * Runs logic under the calls context looked up by tag. With IGNORE, it returns IgnoredResults
 * while an earlier task in that context is still active. With IF_ERROR, it queues the task, then
 * runs queued tasks until one succeeds.
 */
suspend fun<T> idempotent(
    dispatcher: CoroutineDispatcher,
    tag: String,
    policy: MultipleCallsPolicy = MultipleCallsPolicy.IGNORE,
    successiveCallsLimit: Int = 3,
    logic: suspend () -> T
): UnResolved<T> {
    val task = IdempotentTask(tag)
    val context = task.context
    val executingTask = context.peekExecutingTask()

    // If there is a task executing
    if (executingTask != null) {
        // Retrieve its coroutine context and check if it is still active (executing or stuck)
        try {
            // A null context means the task is queued but not started yet, so it counts as active
            val mCoroutineContext = executingTask.mCoroutineContext
            // On the JVM, kotlinx's CancellationException is java.util.concurrent's, so the catch
            // below matches what this throws.
            mCoroutineContext?.ensureActive()        // Throws if cancelled

            // If there is a preceding call
            // Then if the policy is [IF_ERROR] then enqueue the execution at the calls context
            // and ignore for now the actual execution of this task
            // (the execution will take place when the precedent task is executed)
            if(policy == MultipleCallsPolicy.IF_ERROR) {
                context.addTask(task)
                return IgnoredResults()
            }

            // If it is still active, and the policy is not [IF_ERROR] (e.g. [IGNORE])
            // Then ignore the actual task execution
            if(policy == MultipleCallsPolicy.IGNORE) return IgnoredResults()


        } catch (x: CancellationException) {
            // If it is not active (Complete or Cancelled) then proceed executing the logic of this task
            context.release()
        }
    }

    // If the policy is [IF_ERROR] then add this task to the execution context queue to preserve
    // tasks execution order

    if(policy != MultipleCallsPolicy.IF_ERROR) {
        // Reached with no active earlier task, or after a cancelled one was released.
        context.addTask(task)
        return task.execute(dispatcher, logic)
    } else {
        context.addTask(task)

        // Keeps only the most recent failure. It stays null if the iterator yields no task.
        var exception: Exception? = null

        // Follow the execution of all the tasks from the current one until one of them is executed
        // successfully or the number of successive executions determined by the limit is reached
        for((index, t) in context.tasksIterator.withIndex()) {
            (t as IdempotentTask).execute(dispatcher, logic).apply {
                if(this.exception == null) return this      // Task executed successfully
                exception = this.exception
            }
            // The index is zero-based, so a limit of 3 allows up to 4 runs. A limit of 0 means no
            // limit.
            if(successiveCallsLimit != 0 && index == successiveCallsLimit) break
        }

        // No run succeeded. The value is null and the last failure is reported.
        return IdempotentResults(null, exception, context)
    }
}

/**
 * The block sees only resolved results, and the context is released after the block. If the block
 * throws, release is not reached.
 */
fun<T> UnResolved<T>.onResolved(block: (IdempotentResults<T>) -> Unit) {
    // A task can be either resolved or not
    // If it is resolved then it has been executed successfully
    // If not, it just didn't ran because an active task is executing
    if(this.isResolved) {
        // Assumes IdempotentResults is the only resolved implementation. Any other would throw
        // ClassCastException.
        val result = this as IdempotentResults<T>

        block(result)

        // Release the execution context
        result.release()
    } else {
        Log.d(TAG, "Ignored Task")
    }
}
