/*
 * Exposes notification calls to the UI and delegates both to one NotificationCallsRepository
 * created per view model. Cancelling a pending visit is a suspend call that callers run in their
 * own coroutine and that hands back the repository's Exception? result. Fetching visit
 * notifications runs inside viewModelScope and publishes the response through notificationData.
 */
package beltatia.alborg.chemist.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import beltatia.alborg.chemist.model.notification.CancelNotificationModelRequest
import beltatia.alborg.chemist.model.notification.CancelNotificationModelResponse
import beltatia.alborg.chemist.model.notification.NotificationModel
import beltatia.alborg.chemist.repository.NotificationCallsRepository
import kotlinx.coroutines.launch

class NotificationViewModel : ViewModel() {

    var mChemsitId: Int? = null
    private var notificationCallsRepository = NotificationCallsRepository()

    private val _notificationData = MutableLiveData<NotificationModel>()
    val notificationData: LiveData<NotificationModel>
        get() = _notificationData

    /**
     * The onSuccess callback is passed through to the repository unchanged, and the return value
     * is exactly what the repository returns.
     */
    suspend fun sendCancelPendingVisitRequest(requestBody: CancelNotificationModelRequest,
                                              onSuccess: ((CancelNotificationModelResponse) -> Unit)): Exception? {
        return notificationCallsRepository.cancelPendingVisitRequest(requestBody, onSuccess)
    }

    fun getVisitsNotificationData(mChemistId: String, mStatus: String) {
        viewModelScope.launch {
            // setValue needs the main thread, and viewModelScope launches on the main dispatcher.
            notificationCallsRepository.getVisitsNotificationDetails(mChemistId, mStatus) { response ->
                _notificationData.setValue(response)
            }
        }
    }
}
