/*
 * Fetches one visit's details by GET on the repository dispatcher. With onSuccess, the raw result
 * wrapper goes to that callback. Without it, the first patient entry is stored in the repository's
 * visit details. Both paths send errors to onError and call release() once, each at its own point.
 */
package beltatia.alborg.chemist.repository

import beltatia.alborg.chemist.model.login.GetVisitDetailsResponse
import beltatia.alborg.chemist.network.abstraction.OkHttpJsonRequest
import beltatia.alborg.chemist.network.remotecalls.VisitsCalls
import beltatia.alborg.chemist.viewmodel.CoroutinesDataViewModel

import kotlinx.coroutines.withContext

internal class VisitDetailsOperation(
    private val visitCode: String,
    private val repository: VisitCallsRepository,
    private val onSuccess: ((OkHttpJsonRequest.ResponseResult<GetVisitDetailsResponse>) -> Unit)?,
    private val onError: (Exception) -> Unit,
) : CoroutinesDataViewModel.SuspendRepositoryOperation() {

    /**
     * Without onSuccess, the first patient entry of the result goes to the repository's visit
     * details instead.
     */
    constructor(
        visitCode: String,
        repository: VisitCallsRepository,
        onError: (Exception) -> Unit
    ) : this(visitCode, repository, null, onError)

    /**
     * The tag is the fixed prefix followed by the visit code, so visit "A7" gives "1002A7".
     */
    override var tag: String = "1002" + visitCode

    override suspend fun fetchData() {
        // A null onSuccess selects the repository path, and returning here skips the release()
        // below because fetchIntoRepository releases on its own.
        if (onSuccess == null) return fetchIntoRepository()
        try {
            val response = withContext(repository.dispatcher) {
                OkHttpJsonRequest(
                    GetVisitDetailsResponse::class.java,
                    OkHttpJsonRequest.RequestMethod.GET,
                    VisitsCalls.getVisitDetails(visitCode)
                )
                    .executeForSingleObject()
            }

            // onSuccess receives the wrapper even when its data is null, and any exception it
            // throws is caught and sent to onError.
            onSuccess.invoke(response)

        } catch (exception: Exception) {
            onError.invoke(exception)
        }
        release()
    }

    private suspend fun fetchIntoRepository() {
        try {
            val result = withContext(repository.dispatcher) {
                OkHttpJsonRequest(
                    GetVisitDetailsResponse::class.java,
                    OkHttpJsonRequest.RequestMethod.GET,
                    VisitsCalls.getVisitDetails(visitCode)
                ).executeForSingleObject()
            }

            // This throws on null data or an empty patient list, and both cases land in the catch.
            repository._visitDetails.value = result.data!!.ChemistVisitPatientDetails[0]
            release()
        } catch (e: Exception) {
            e.printStackTrace()
            // The operation is released before onError runs, just as the success path releases
            // right after storing.
            release()
            onError(e)
        }
    }
}
