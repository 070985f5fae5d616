package beltatia.alborg.chemist.repository

import beltatia.alborg.chemist.model.login.GetVisitDetailsResponse
import beltatia.alborg.chemist.network.abstraction.OkHttpJsonRequest
import beltatia.alborg.chemist.network.remotecalls.VisitsCalls
import beltatia.alborg.chemist.viewmodel.CoroutinesDataViewModel
import kotlinx.coroutines.withContext

internal class VisitDetailsOperation(
    private val visitCode: String,
    private val repository: VisitCallsRepository,
    private val onError: (Exception) -> Unit
) : CoroutinesDataViewModel.SuspendRepositoryOperation() {

    /**
     * The tag is "1002" followed by the visit code, so each visit gets its own tag; visit code
     * "77" gives "100277".
     */
    override var tag: String = "1002" + visitCode

    override suspend fun fetchData() {
        try {
            val result = withContext(repository.dispatcher) {
                OkHttpJsonRequest(
                    GetVisitDetailsResponse::class.java,
                    OkHttpJsonRequest.RequestMethod.GET,
                    VisitsCalls.getVisitDetails(visitCode)
                ).executeForSingleObject()
            }

            // A null data or an empty patient list throws here, and the catch reports it through
            // onError.
            repository._visitDetails.value = result.data!!.chemistVisitPatientDetails[0]
            release()
        } catch (e: Exception) {
            e.printStackTrace()
            // release() runs on both paths, before onError.
            release()
            onError(e)
        }
    }

}
