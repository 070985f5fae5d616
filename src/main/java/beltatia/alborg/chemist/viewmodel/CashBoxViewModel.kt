/*
 * Keeps the cash box screen's selections and forwards its requests to CashBoxCallsRepository. Each
 * repository call returns an Exception on failure or null on success, and success data comes back
 * through a callback. getChemistCashBoxes chains two such calls and reports both results together.
 * The branch list is published through LiveData rather than a callback.
 */
package beltatia.alborg.chemist.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import beltatia.alborg.chemist.model.cashBox.CancelTransferCashBoxRequest
import beltatia.alborg.chemist.model.cashBox.CashBox
import beltatia.alborg.chemist.model.cashBox.CreateTransferCashBoxRequest
import beltatia.alborg.chemist.model.cashBox.CreateTransferCashBoxResponse
import beltatia.alborg.chemist.model.cashBox.GetCashBoxRequest
import beltatia.alborg.chemist.model.cashBox.TransferCashBox
import beltatia.alborg.chemist.model.login.ChemistBranch
import beltatia.alborg.chemist.model.login.GetChemistBranchesRequest
import beltatia.alborg.chemist.repository.CashBoxCallsRepository

class CashBoxViewModel: ViewModel() {
    /**
     * Every request method delegates to this single repository instance.
     */
    private var cashBoxCallsRepository =  CashBoxCallsRepository()
    var mChemsitId : Int? = null
    var totalMoney : Double? = null
    var selectedDate : String? =null
    var mSelectedBranch: ChemistBranch? =null

    private val _chemistBranches = MutableLiveData<List<ChemistBranch>>()
    val chemistBranch : LiveData<List<ChemistBranch>> = _chemistBranches

    suspend fun getChemistCashBoxes(requestBody: GetCashBoxRequest, onSuccess: (Pair<CashBox,TransferCashBox>) -> Unit) : Exception? {
        var cashBox : CashBox? = null
        var transferredCashBox : TransferCashBox? =  null
        // The callback only stores the result; a returned exception ends the method before the
        // second call is made.
        cashBoxCallsRepository.getUserCashBox(requestBody){cashBox=it}?.let {
            return it
        }
        cashBoxCallsRepository.getTransferredCashBox(requestBody){transferredCashBox=it}?.let {
            return it
        }

        // Reaching this line means both calls returned null. The !! operators then rely on each
        // call having already run its callback.
        onSuccess(Pair(cashBox!!,transferredCashBox!!))

        return null
    }

    /**
     * Passes the repository's result and callback through unchanged.
     */
    suspend fun addTransferredCashBox(requestBody: CreateTransferCashBoxRequest, onSuccess: (CreateTransferCashBoxResponse) -> Unit) =
         cashBoxCallsRepository.createTransferredCashBoxIdempotent(requestBody,onSuccess)

    suspend fun cancelTransferredCashBox(requestBody: CancelTransferCashBoxRequest, onSuccess: (List<Long>)-> Unit) =
        cashBoxCallsRepository.cancelCashBoxIdempotent(requestBody,onSuccess)

    suspend fun getChemistBranches(request: GetChemistBranchesRequest) =
         cashBoxCallsRepository.getChemistBranches(request){ _chemistBranches.value = it }
}
