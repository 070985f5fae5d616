/*
 * Fetches a visit's tests by code on the repository's dispatcher and publishes the list to the
 * repository's _visitTests on the main thread.
 */
package beltatia.alborg.chemist.repository

import beltatia.alborg.chemist.extensions.updateValueOnMain
import beltatia.alborg.chemist.viewmodel.CoroutinesDataViewModel
import kotlinx.coroutines.withContext

class VisitTestsFetchOperation(
    private val visitCode: String,
    private val repository: VisitCallsRepository,
    private val onError: (e: Exception) -> Unit
) : CoroutinesDataViewModel.SuspendRepositoryOperation() {
    /**
     * For example, visitCode "V12" gives the tag "1003V12".
     */
    override var tag = "1003$visitCode"

    override suspend fun fetchData() {
        try {
            val result = withContext(repository.dispatcher) { VisitTestsByCodeCall(visitCode)() }
            val response = result.data
            // A null data field publishes a null list.
            repository._visitTests.updateValueOnMain(response?.VisitTestsList)
            release()

        } catch (e: Exception) {
            // Release is called on both paths. On failure it runs before onError.
            release()
            onError.invoke(e)
        }
    }
}
