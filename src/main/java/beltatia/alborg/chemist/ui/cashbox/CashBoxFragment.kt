/*
 * Shows a chemist's cash box balance and transfer-request history for one day, which defaults to
 * today and can be changed with a date picker. The chosen day is formatted as yyyy-MM-dd and
 * stored in the activity-scoped CashBoxViewModel. callCashBoxData then loads boxes and requests
 * for that day and updates the balance, totalMoney and hasPendingCashBox. It also fills the list
 * through buildCashBoxList and wires the new-transfer button, which checks those two values.
 * Cancelling a pending row calls the view model and then reloads the same day.
 */
package beltatia.alborg.chemist.ui.cashbox

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import beltatia.alborg.chemist.R
import beltatia.alborg.chemist.customView.loadingSnackBar.LoadingSnackbar
import beltatia.alborg.chemist.databinding.FragmentCashBoxBinding
import beltatia.alborg.chemist.databinding.ItemTransferCashboxBinding
import beltatia.alborg.chemist.directadapter.SingleLayoutAdapter
import beltatia.alborg.chemist.directadapter.setLinearLayoutManager
import beltatia.alborg.chemist.extensions.showSnackBar
import beltatia.alborg.chemist.model.cashBox.CancelTransferCashBoxRequest
import beltatia.alborg.chemist.model.cashBox.GetCashBoxRequest
import beltatia.alborg.chemist.model.cashBox.Request
import beltatia.alborg.chemist.viewmodel.CashBoxViewModel
import beltatia.alborg.chemist.viewmodel.LoginViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import kotlinx.coroutines.launch

class CashBoxFragment : Fragment() {

    lateinit var binding: FragmentCashBoxBinding
    lateinit var cashBoxViewModel: CashBoxViewModel
    /**
     * Read by the new-transfer button to block a new request while an earlier one has STATUS 1.0.
     */
    var hasPendingCashBox: Boolean = false
    /**
     * Replaced on every load and kept here so onDestroy can dismiss the indefinite snackbar.
     */
    var loadingSnackbar: LoadingSnackbar? = null

    private lateinit var loginViewModel: LoginViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Both view models are scoped to the activity, so selectedDate and totalMoney outlive this
        // fragment's view and are shared with other fragments of the same activity.
        loginViewModel = ViewModelProvider(requireActivity())[LoginViewModel::class.java]
        cashBoxViewModel = ViewModelProvider(requireActivity())[CashBoxViewModel::class.java]
        binding = FragmentCashBoxBinding.inflate(layoutInflater)


        binding.bSelectDate.setOnClickListener {

            // Changes the default locale for the whole app process, not only for this dialog.
            Locale.setDefault(Locale("en"))
            val ts = System.currentTimeMillis()
            val c = Calendar.getInstance()
            c.time = Date(ts)
            val currentYear = c[Calendar.YEAR]
            val currentMonth = c[Calendar.MONTH]
            val currentDay = c[Calendar.DAY_OF_MONTH]

            val pickerDialog = DatePickerDialog(
                requireContext(),
                R.style.DatePickerTheme,
                null,
                currentYear, currentMonth, currentDay
            )

            // Caps the picker at the current moment, so no future day can be chosen.
            pickerDialog.datePicker.maxDate = ts
            // The dialog gets a null date-set listener, so this button reads the picker's fields
            // itself.
            pickerDialog.setButton(
                DatePickerDialog.BUTTON_POSITIVE,
                "Ok"
            ) { dialog, which ->
                val year = pickerDialog.datePicker.year
                val month = pickerDialog.datePicker.month
                val day = pickerDialog.datePicker.dayOfMonth

                // The calendar starts at the current time and only year, month and day are
                // replaced. The time of day is dropped by the date-only format. Month is
                // zero-based, so index 0 is printed as "01".
                val cal = GregorianCalendar()
                cal[Calendar.YEAR] = year
                cal[Calendar.MONTH] = month
                cal[Calendar.DAY_OF_MONTH] = day
                // The same string serves as the button label, the stored date for later reloads,
                // and the request date.
                binding.bSelectDate.text = convertLongToTime(cal.timeInMillis)
                cashBoxViewModel.selectedDate = convertLongToTime(cal.timeInMillis)
                callCashBoxData(convertLongToTime(cal.timeInMillis))
            }
            pickerDialog.setButton(
                DatePickerDialog.BUTTON_NEGATIVE,
                "Cancel"
            ) { dialog, which ->
                pickerDialog.dismiss()
            }
            pickerDialog.show()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On the first view this falls back to today. Later views reuse the stored day, so the
        // screen keeps the date the user picked.
        if (cashBoxViewModel.selectedDate == null) {
            val ts = System.currentTimeMillis()
            cashBoxViewModel.selectedDate = convertLongToTime(ts)
            callCashBoxData(cashBoxViewModel.selectedDate!!)
        } else {
            callCashBoxData(cashBoxViewModel.selectedDate!!)

        }
    }

    /**
     * Called only after a non-empty load. By then totalMoney has been assigned, so the !! holds.
     * If a later load is empty, this listener stays in place, and totalMoney reset to 0.0 makes it
     * show the zero-money message.
     */
    fun setTransferCashBoxClickable() {
        binding.createTransferCashBtn.setOnClickListener {
            if (cashBoxViewModel.totalMoney!! <= 0.0) {
                showSnackBar("Your money is zero, you have to collect visit")
            } else if (hasPendingCashBox) {
                showSnackBar("Not allowed to create new transfer request until respond on your previous transfers")
            } else {
                findNavController().navigate(R.id.action_cashBoxFragment2_to_createCashBoxFragment2)
            }
        }
    }


    /**
     * A fixed English locale keeps the digits ASCII whatever the default locale is.
     */
    private fun convertLongToTime(time: Long): String {
        val date = Date(time)
        val format = SimpleDateFormat("yyyy-MM-dd", Locale("en"))
        return format.format(date)
    }

    /**
     * Resets the balance to "0.0" and shows an indefinite loading snackbar. It then requests the
     * day's data, and the callback receives a pair of boxes and requests. A non-null return value
     * is treated as failure, and that branch does not dismiss the loading snackbar.
     */
    fun callCashBoxData(date: String) {
        lifecycleScope.launch {
            binding.cashBoxMoney.text = "0.0"
            loadingSnackbar = LoadingSnackbar.make(requireView(), Snackbar.LENGTH_INDEFINITE)
                .setMessage("Loading...")
            loadingSnackbar?.show()
            val request = GetCashBoxRequest(cashBoxViewModel.mChemsitId.toString(), date)
            val e = cashBoxViewModel.getChemistCashBoxes(request) {
                loadingSnackbar?.dismiss()
                // With no boxes, the money stays at the reset "0.0", totalMoney is zeroed to
                // match, and hasPendingCashBox keeps its previous value.
                if (it.first.boxes.isEmpty()) {
                    binding.historyTransfersCashBoxRecyclerView.adapter = null
                    cashBoxViewModel.totalMoney = 0.0
                } else {
                    // Only the first box's CASHVALUE is used as the balance.
                    val cashBoxMoney = it.first.boxes[0].CASHVALUE.toString()
                    binding.cashBoxMoney.text = cashBoxMoney
                    binding.bSelectDate.text = date
                    cashBoxViewModel.totalMoney = cashBoxMoney.toDouble()
                    // Set to true when any request has STATUS 1.0, and false otherwise.
                    hasPendingCashBox = it.second.requests.find { request ->
                        request.STATUS == 1.0
                    } != null
                    buildCashBoxList(it.second.requests)
                    setTransferCashBoxClickable()
                }
            }
            if (e != null) {
                binding.cashBoxMoney.text = "N/A"
                binding.bSelectDate.text = date
                showSnackBar("An Error Occurred please try again")
            }
        }
    }

    /**
     * Builds a fresh adapter with one row per request, inflating the item binding once as the row
     * layout.
     */
    fun buildCashBoxList(data: List<Request>) {
        val view = ItemTransferCashboxBinding.inflate(layoutInflater)
        val adapter = SingleLayoutAdapter(view, data.size) { holder, position ->
            val binding = holder.binding as ItemTransferCashboxBinding
            binding.cashValue.text = data[position].CASHVALUE.toString()
            binding.targetUserId.text = data[position].TARGETUSERID.toString()
            binding.branchName.text = data[position].BRANCHNAME
            binding.targetUser.text = data[position].TARGETUSERNAME
            // The cancel button is hidden first and shown only for pending rows. STATUS 1.0 means
            // Pending, 2.0 Accepted and 3.0 Cancelled.
            binding.CancelTransferRequestBtn.visibility = View.GONE
            if (data[position].STATUS == 1.0) {
                binding.status.text = "Pending"
                binding.statusBackground.setBackgroundResource(R.color.colorPending)
                binding.CancelTransferRequestBtn.visibility = View.VISIBLE
            } else if (data[position].STATUS == 2.0) {
                binding.status.text = "Accepted"
                binding.statusBackground.setBackgroundResource(R.color.colorAccepted)
            }
            if (data[position].STATUS == 3.0) {
                binding.status.text = "Cancelled"
                binding.statusBackground.setBackgroundResource(R.color.colorCancelled)
            }

            binding.CancelTransferRequestBtn.setOnClickListener {
                lifecycleScope.launch {
                    // Sends the row's id as a Long.
                    val e = cashBoxViewModel.cancelTransferredCashBox(
                        CancelTransferCashBoxRequest(
                            data[position].id.toLong()
                        )
                    ) {
                        // A first value of -1 marks the transfer as cancelled
                        if (it[0] == -1L) {
                            binding.CancelTransferRequestBtn.visibility = View.GONE
                            binding.status.text = "Cancelled"
                            showSnackBar("Cash Box is cancelled successfully")
                        }
                    }
                    if (e != null) {
                        showSnackBar("Error Cancelling please try again")
                    }
                    // Runs after both success and failure. It reloads the same day so the balance,
                    // list and hasPendingCashBox match the server.
                    callCashBoxData(cashBoxViewModel.selectedDate!!)
                }
            }
        }
        binding.historyTransfersCashBoxRecyclerView.setLinearLayoutManager(requireContext())
        binding.historyTransfersCashBoxRecyclerView.adapter = adapter

    }


    /**
     * An indefinite snackbar never hides itself, so it is dismissed here if a load is still in
     * progress.
     */
    override fun onDestroy() {
        super.onDestroy()
        loadingSnackbar?.dismiss()
    }


}
