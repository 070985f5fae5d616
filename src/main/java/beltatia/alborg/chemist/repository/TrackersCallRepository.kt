/*
 * Sends tracker location requests to a remote endpoint as a POST, running the network work on a
 * background dispatcher through one shared, lazily created repository. Two entry points build the
 * same request: one returns a deferred operation whose fetchData reports through callbacks, the
 * other runs the call at once and returns the outcome as a pair.
 */
package beltatia.alborg.chemist.repository

import beltatia.alborg.chemist.model.tracker.TrackerModel
import beltatia.alborg.chemist.model.tracker.TrackerModelRequest
import beltatia.alborg.chemist.network.abstraction.OkHttpJsonRequest
import beltatia.alborg.chemist.network.remotecalls.TrackersCalls
import beltatia.alborg.chemist.viewmodel.CoroutinesDataViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The constructor is private, so getInstance is the only way to obtain an instance, and that
 * instance always uses the default IO dispatcher.
 */
class TrackersCallRepository private constructor(
    val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    companion object {
        private const val TRACKERS_TAG = "88888"

        @Volatile
        private var instance: TrackersCallRepository? = null

        /**
         * Double-checked locking: the unlocked read skips synchronization once the instance
         * exists, and the second check under the lock stops two racing threads from each creating
         * one.
         */
        fun getInstance(): TrackersCallRepository {
            if (instance != null) {
                return instance!!
            }
            synchronized(TrackersCallRepository::class.java) {
                if (instance == null) {
                    instance = TrackersCallRepository()
                }
                return instance!!
            }
        }
    }

    /**
     * Nothing is sent when this returns; the request runs only when the caller invokes fetchData
     * on the returned object.
     */
    suspend fun sendChemistLocations(
        request: TrackerModelRequest,
        onSuccess: (OkHttpJsonRequest.ResponseResult<TrackerModel>) -> Unit,
        onFailure: (Exception) -> Unit
    ): CoroutinesDataViewModel.SuspendRepositoryOperation = object : CoroutinesDataViewModel.SuspendRepositoryOperation() {
        override var tag: String = TRACKERS_TAG

        override suspend fun fetchData() {
            try {
                val result = withContext(dispatcher) {
                    OkHttpJsonRequest(
                        TrackerModel::class.java,
                        OkHttpJsonRequest.RequestMethod.POST,
                        TrackersCalls.sendChemistLocation()
                    ).addRequestBody(request)
                        .executeForSingleObject()
                }
                // release is called before either callback, so it runs whether the request
                // succeeds or throws.
                release()
                onSuccess(result)
            } catch (e: Exception) {
                release()
                onFailure(e)
            }

        }
    }

    suspend fun sendChemistLocations(
        request: TrackerModelRequest
    ): Pair<OkHttpJsonRequest.ResponseResult<TrackerModel>?, Exception?> {
        // A success fills the first slot and leaves the second null; a thrown exception gives null
        // paired with the exception.
        return try {
            val result = withContext(dispatcher) {
                OkHttpJsonRequest(
                    TrackerModel::class.java,
                    OkHttpJsonRequest.RequestMethod.POST,
                    TrackersCalls.sendChemistLocation()
                ).addRequestBody(request)
                    .executeForSingleObject()
            }
            result to null
        } catch (e: Exception) {
            null to e
        }
    }
}
