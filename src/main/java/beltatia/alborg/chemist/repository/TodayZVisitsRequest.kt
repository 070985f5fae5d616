/*
 * Wraps the today's-visits call as a CoroutinesDataViewModel repository operation tagged with the
 * repository's visits call tag. fetchData asks the repository for one chemist's visits and handles
 * the outcome through two callbacks. On success it publishes the confirmed visits on the
 * repository's _todaySVisits; otherwise it reports an Exception through onError.
 */
package beltatia.alborg.chemist.repository

import beltatia.alborg.chemist.extensions.NetworkResponseException
import beltatia.alborg.chemist.extensions.hasCode
import beltatia.alborg.chemist.extensions.hasData
import beltatia.alborg.chemist.extensions.updateValueOnMain
import beltatia.alborg.chemist.viewmodel.CoroutinesDataViewModel

class TodayZVisitsRequest(
    private val repository: ChemistCallsRepository,
    private val chemistId: Int,
    private val onSuccess: (() -> Unit)?,
    private val onError: (Exception) -> Unit
) : CoroutinesDataViewModel.SuspendRepositoryOperation() {

    override var tag: String = ChemistCallsRepository.GET_VISITS_CALL_TAG

    override suspend fun fetchData() {
        repository.getChemistTodaysVisit(
            chemistId,
            { response ->
                release()
                // In both callbacks, release() has already run before the outcome is handled.
                // Success needs both the hasCode and hasData checks to pass; the value is then
                // written via updateValueOnMain before onSuccess, if given, is called.
                if (response.hasCode() && response.hasData()) {
                    repository._todaySVisits.updateValueOnMain(response.data!!.ChemistConfirmedTDYVisits)
                    onSuccess?.invoke()
                } else {
                    onError(NetworkResponseException("Unsuccessful Response"))
                }
            },
            { exception ->
                release()
                onError(exception)
            }
        )
    }
}
