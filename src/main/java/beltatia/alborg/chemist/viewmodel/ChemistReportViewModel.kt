/*
 * Fetches a chemist report into LiveData and holds the date range chosen for it. The report stays
 * null until the repository's callback delivers one.
 */
package beltatia.alborg.chemist.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import beltatia.alborg.chemist.model.chemistReport.ChemistReportModel
import beltatia.alborg.chemist.model.chemistReport.ChemistReportModelRequest
import beltatia.alborg.chemist.repository.ChemistReportCallsRepository

class ChemistReportViewModel: ViewModel() {
    private var chemistReportCallsRepository = ChemistReportCallsRepository()
    var mChemsitId: Int? = null
    private val _chemistReport = MutableLiveData<ChemistReportModel?>(null)
    val chemistReport: LiveData<ChemistReportModel?> = _chemistReport

    private val _chemistReportDataAndTime = MutableLiveData<Pair<String, String>>()
    val requiredReportDate: LiveData<Pair<String, String>> = _chemistReportDataAndTime

   suspend fun observerChemistReport(request: ChemistReportModelRequest) =
        chemistReportCallsRepository.getChemistReport(request) { _chemistReport.value = it }

    fun setDate(from: String, to: String) {
        // from becomes first and to becomes second, so setDate("a", "b") publishes Pair("a", "b").
        _chemistReportDataAndTime.value = from to to
    }
}
