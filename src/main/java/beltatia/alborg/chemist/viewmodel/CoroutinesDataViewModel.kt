/*
 * Starts suspend operations at most once per tag while one is live: preform looks up the tag in a
 * shared OperationMemory map, returns a new operation unstarted if the recorded one's scope is
 * active, and otherwise registers and launches it.
 */
package beltatia.alborg.chemist.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import java.util.HashMap
import java.util.concurrent.CancellationException

open class CoroutinesDataViewModel : ViewModel() {

    private val memory = OperationMemory()

    fun preform(call: SuspendRepositoryOperation): SuspendRepositoryOperation {
        return preform(call, viewModelScope)
    }

    fun preform(call: SuspendRepositoryOperation, scope: CoroutineScope): SuspendRepositoryOperation {
        val old = memory.dataLog[call.tag]
        if (old != null) {
            try {
                // A cancelled earlier scope throws CancellationException here, so its entry is
                // released and the new operation takes its tag.
                old.scope!!.ensureActive()
                return call
            } catch (exception: CancellationException) {
                old.release()
            }
        }
        call.dataLog = memory
        memory.dataLog[call.tag] = call

        scope.launch {
            // Stored so later preform calls with this tag can check this coroutine's state.
            call.scope = this
            call.fetchData()
        }
        return call
    }

    open class OperationMemory {
        val dataLog = HashMap<String, SuspendRepositoryOperation>()
    }

    abstract class SuspendRepositoryOperation {
        abstract var tag: String
        var scope: CoroutineScope? = null
        var dataLog: OperationMemory? = null

        abstract suspend fun fetchData()

        fun release() {
            dataLog!!.dataLog.remove(tag)
        }
    }
}
