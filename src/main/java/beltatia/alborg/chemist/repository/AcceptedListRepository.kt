/*
 * Fetches a chemist's active visits with status code "C" through one shared repository instance.
 * The request runs on Dispatchers.IO, which is the only dispatcher getInstance ever supplies. The
 * parsed response is returned, and a missing body or any exception becomes null.
 */
package beltatia.alborg.chemist.repository

import beltatia.alborg.chemist.extensions.NetworkResponseException
import beltatia.alborg.chemist.model.login.ChemistActiveVisitsResponse
import beltatia.alborg.chemist.network.abstraction.OkHttpJsonRequest
import beltatia.alborg.chemist.network.remotecalls.LoginUrl
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AcceptedListRepository private constructor(
        val dispatcher: CoroutineDispatcher = Dispatchers.IO) {

    companion object {
        private const val GET_ACCEPTED_LIST_TAG = "accepted_list"
        private const val GET_ACCEPTED_LIST_VISIT_STATUS = "C"

        @Volatile
        private var instance: AcceptedListRepository? = null

        /**
         * Double-checked locking: the unlocked read skips the lock once the instance exists. The
         * recheck inside the lock stops two racing threads from each building one.
         */
        fun getInstance() =
            instance
                ?: synchronized(AcceptedListRepository::class.java) {
                if (instance == null) instance = AcceptedListRepository()
                instance!!
            }
    }

    suspend fun getAcceptedListForChemist(chemistID: Int): ChemistActiveVisitsResponse? =
        try {
            val jsonRequestResult = withContext(dispatcher) {
                OkHttpJsonRequest(
                    ChemistActiveVisitsResponse::class.java,
                    OkHttpJsonRequest.RequestMethod.GET,
                    LoginUrl.getChemistActiveVisits(chemistID, GET_ACCEPTED_LIST_VISIT_STATUS)
                ).executeForSingleObject()
            }
            if (jsonRequestResult.data != null) {
                jsonRequestResult.data as ChemistActiveVisitsResponse
            } else {
                // Thrown only so that the catch below turns a missing body into the same null
                // result as a failed request.
                throw NetworkResponseException()
            }
    } catch (ex: Exception) {
        null
    }

}
