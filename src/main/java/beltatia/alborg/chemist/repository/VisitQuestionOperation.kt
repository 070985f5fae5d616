/*
 * Loads the preparation questions for one visit with a POST request on the repository's
 * dispatcher, then pushes the list into the repository's visit-questions holder on the main
 * thread. Any exception goes to the caller's onFailure callback, and release() runs after either
 * the success or the failure path.
 */
package beltatia.alborg.chemist.repository

import beltatia.alborg.chemist.extensions.updateValueOnMain
import beltatia.alborg.chemist.model.login.GetVisitPreparationRequest
import beltatia.alborg.chemist.model.login.GetVisitPreparationResponse
import beltatia.alborg.chemist.network.abstraction.OkHttpJsonRequest
import beltatia.alborg.chemist.network.remotecalls.VisitsCalls
import beltatia.alborg.chemist.viewmodel.CoroutinesDataViewModel
import kotlinx.coroutines.withContext

internal class VisitQuestionOperation(
    private val visitCode: String,
    private val repository: VisitCallsRepository,
    private val onFailure: (Exception) -> Unit
) : CoroutinesDataViewModel.SuspendRepositoryOperation() {

    /**
     * Joins a fixed prefix with the visit code, so each code gets its own tag, e.g. code "A7"
     * gives "10004A7".
     */
    override var tag: String = "10004" + visitCode

    override suspend fun fetchData() {
        try {
            val result = withContext(repository.dispatcher) {
                OkHttpJsonRequest(
                    GetVisitPreparationResponse::class.java,
                    OkHttpJsonRequest.RequestMethod.POST,
                    VisitsCalls.getVisitPreparation()
                ).addRequestBody(GetVisitPreparationRequest(visitCode))
                    .executeForSingleObject()
            }

            // A null data field throws here and is passed to onFailure by the catch.
            repository._visitQuestions.updateValueOnMain(result.data!!.VisitpreparationsList)
            release()
        } catch (e: Exception) {
            onFailure(e)
            release()
        }
    }
}
