/*
 * Saves new tests in the background in two steps, each run on the repository dispatcher. It posts
 * the request, checks the reply, then fetches the visit's patient details and publishes the first
 * entry as the repository's visit details. Every failure after construction, thrown or detected,
 * goes to the catch block, so exactly one of the two callbacks runs, and always after release().
 */
package beltatia.alborg.chemist.repository

import beltatia.alborg.chemist.extensions.NetworkResponseException
import beltatia.alborg.chemist.extensions.hasCode
import beltatia.alborg.chemist.model.login.AddTestsRequest
import beltatia.alborg.chemist.model.login.UpdateTest
import beltatia.alborg.chemist.viewmodel.CoroutinesDataViewModel
import kotlinx.coroutines.withContext

/**
 * Building the tag throws at construction, outside the try block, if AllTests is empty or its
 * first element is not an UpdateTest.
 */
class AddTestsInBackgroundAsyncOperation(
    private val request: AddTestsRequest,
    private val repository: VisitCallsRepository,
    private val onSuccess: () -> Unit,
    private val onFailure: (Exception) -> Unit,
) :
    CoroutinesDataViewModel.SuspendRepositoryOperation() {
    // Operation tag: fixed prefix followed by the patient of the first test
    override var tag: String = "1005" + (request.AllTests[0] as UpdateTest).PatientID

    override suspend fun fetchData() {
        try {
            val result = withContext(repository.dispatcher) {
                AddTestsRequestCall(request)()
            }
            // A reply without a code becomes a NetworkResponseException, so it takes the same
            // catch path as a thrown network error.
            if (!(result.hasCode())) {
                throw NetworkResponseException()
            }

            val detailsResult = withContext(repository.dispatcher) {
                AddTestsVisitDetailsCall(request)()
            }

            // Null data or an empty patient list throws here, which the catch reports through
            // onFailure.
            repository._visitDetails.value = detailsResult.data!!.ChemistVisitPatientDetails[0]

            release()
            onSuccess()

        } catch (e: Exception) {
            release()
            onFailure(e)
        }
    }


}
