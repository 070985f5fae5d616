package beltatia.alborg.chemist.util

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * The calls context is found by tag when first accessed.
 */
class IdempotentTask(val tag: String) {
    var mCoroutineContext: CoroutineContext? = null
    val context by lazy { CallsContext.get(tag) }

    suspend fun<T> execute(dispatcher: CoroutineDispatcher, run: suspend () -> T): IdempotentResults<T> {
        var result: T? = null
        var exception: Exception? = null
        // Recorded inside withContext so later calls can test it with ensureActive while run is in
        // progress.
        withContext(dispatcher) {
            /**
             * Note: this building of the context using the coroutine,
             * works only if the dispatcher is not delayed.
             * If this coroutine starts delayed (after the return of this execute method) then
             * undesired behaviours may happen
             */
            mCoroutineContext = this.coroutineContext
            // Only Exception is caught. Errors propagate out of execute.
            try {
                result = run()
            } catch (e: Exception) {
                exception = e
            }
        }

        return IdempotentResults(result, exception, context)
    }
}
