/*
 * Older, non-suspend form of tag-based deduplication: the tag map lives in a companion object, so
 * it is shared by every DataViewModel, and a tag stays taken until release removes it.
 */
package beltatia.alborg.chemist.viewmodel

import androidx.lifecycle.ViewModel
import okhttp3.Call
import java.util.HashMap

@Deprecated("use CoroutinesDataViewModel or idempotent block instead")
open class DataViewModel : ViewModel() {

    private class DataLog {
        companion object {
            var calls = HashMap<String, RepositoryOperation>()
        }
    }

    fun preform(call: RepositoryOperation): RepositoryOperation {
        if (DataLog.calls[call.tag] != null) {
            return call
        }
        // Recorded before fetchData, so a preform with the same tag made during it is skipped.
        DataLog.calls[call.tag] = call
        call.fetchData()
        return call
    }

    @Deprecated("use SuspendedRepositoryOperation instead")
    interface RepositoryOperation {
        var call: Call?
        var tag: String
        fun fetchData()

        fun abort() {
            val current = call ?: return
            if (!current.isCanceled()) {
                current.cancel()
            }
            call = null
            release()
        }

        fun release() {
            DataLog.calls.remove(tag)
        }
    }
}
