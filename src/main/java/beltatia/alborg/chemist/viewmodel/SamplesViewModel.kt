/*
 * Keeps two sample lists for a screen. liveSamples is filled by the base class's preform around
 * the repository's sample request. unscannedSamples is seeded by initializeUISamples and shrinks
 * as samples are scanned. initializeUISamples or resetSamplesData must run before
 * addScannedSamples, because that method force-unwraps the current list and casts it to
 * MutableList.
 */
package beltatia.alborg.chemist.viewmodel

import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import beltatia.alborg.chemist.model.login.VisitDetail
import beltatia.alborg.chemist.model.samples.GetSamplesRequest
import beltatia.alborg.chemist.model.samples.Sample
import beltatia.alborg.chemist.repository.SamplesRepository

class SamplesViewModel : CoroutinesDataViewModel() {

    private var samplesRepo: SamplesRepository = SamplesRepository.getInstance()
    private val _liveSamples = MutableLiveData<List<Sample>>()

    var rvState: Parcelable? = null
        private set
    val liveSamples: LiveData<List<Sample>> = _liveSamples

    private val _unscanned =  MutableLiveData<List<Sample>>()

    val unscannedSamples: LiveData<List<Sample>> = _unscanned

    var visitDetails: VisitDetail? = null

    var visitId : String? = null

    fun saveRvState(state: Parcelable?) {
        rvState = state
    }

    // Drops the scanned sample from the unscanned list and re-posts the list to observers
    fun addScannedSamples(sampleId: Double) {
        (_unscanned.value!! as MutableList<Sample>).removeAll { it.ID == sampleId }
        // For example, with unscanned IDs 1.0 and 2.0, scanning 2.0 leaves only 1.0.
        _unscanned.value = _unscanned.value
    }

    fun initializeUISamples(samples: List<Sample>) {
        // This copies into a new mutable list, so later in-place removals never touch the caller's
        // list.
        _unscanned.value = samples.toMutableList()
    }

    fun getSamples(request: GetSamplesRequest, onFailure: (Exception) -> Unit) {

        preform(
            samplesRepo.getSampleRequestAsync(
                request = request,
                onSuccess = {
                    if (it.data != null && it.data.isSuccess) {

                        // A failed response, or a successful one with no samples, leaves the
                        // previous liveSamples value as it was.
                        if (it.data.samples.isNotEmpty()) {
                            _liveSamples.value = it.data.samples
                        }
                    }
                },
                onFailure = onFailure
            )
        )
    }


    fun resetSamplesData() {
        _liveSamples.value = emptyList()
        // The list must stay mutable so addScannedSamples can still cast it after a reset.
        _unscanned.value = mutableListOf()
    }
}
