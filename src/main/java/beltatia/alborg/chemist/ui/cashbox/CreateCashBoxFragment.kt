package beltatia.alborg.chemist.ui.cashbox

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import beltatia.alborg.chemist.customView.loadingSnackBar.LoadingSnackbar
import beltatia.alborg.chemist.databinding.FragmentCreateCashBoxBinding
import beltatia.alborg.chemist.databinding.SimpleItemBinding
import beltatia.alborg.chemist.directadapter.SpinnerBindingAdapter
import beltatia.alborg.chemist.extensions.hideKeyboard
import beltatia.alborg.chemist.extensions.showSnackBar
import beltatia.alborg.chemist.model.cashBox.CreateTransferCashBoxRequest
import beltatia.alborg.chemist.model.login.ChemistBranch
import beltatia.alborg.chemist.model.login.GetChemistBranchesRequest
import beltatia.alborg.chemist.viewmodel.CashBoxViewModel
import com.google.android.material.snackbar.Snackbar
import java.text.SimpleDateFormat
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch

/**
 * Creates a cash box transfer: loads the chemist's branches into a spinner, then sends the chosen
 * branch, target employee, date and amount.
 */
class CreateCashBoxFragment : Fragment() {

    // the fragment scoped viewModel whose scope runs the transfer request
    private lateinit var lifeCycleAwareExecutorViewModel: CashBoxViewModel

    // the activity scoped viewModel
    lateinit var cashBoxViewModel: CashBoxViewModel
    lateinit var binding: FragmentCreateCashBoxBinding
    var loadingSnackbar: LoadingSnackbar? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Started in onViewCreated because the loading snackbar needs requireView().
        lifecycleScope.launch {
            // load the branches; the VM function returns an error or null
            // show loading
            loadingSnackbar = LoadingSnackbar.make(requireView(), Snackbar.LENGTH_INDEFINITE).setMessage("Loading Branches")
            loadingSnackbar?.show()

            val request = GetChemistBranchesRequest(cashBoxViewModel.mChemsitId.toString())
            val error = cashBoxViewModel.getChemistBranches(request)

            // dismiss loading
            loadingSnackbar?.dismiss()
            if (error != null) {
                Log.d("test", error.message.toString())
                showSnackBar("Error getting chemist branches please try again")
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = FragmentCreateCashBoxBinding
            .inflate(layoutInflater)


        // activity scoped viewModel
        cashBoxViewModel =
            ViewModelProvider(requireActivity()).get(CashBoxViewModel::class.java)

        // fragment scoped viewModel
        lifeCycleAwareExecutorViewModel =
            ViewModelProvider(this).get(CashBoxViewModel::class.java)


        // Bound to viewLifecycleOwner, so each new view re-observes and gets the latest branch
        // list at once.
        cashBoxViewModel.chemistBranch.observe(viewLifecycleOwner,branchesObserver)
        return binding.root
    }

    /**
     * Each emission rebuilds the spinner adapter and re-sets the click listener.
     */
    private val branchesObserver = Observer<List<ChemistBranch>> { chemistBranches ->
            spinnerBranch(chemistBranches)

            // get mSelectedBranch current position ,If not null else it will go  with default select
            //  by spinner and select item will change View model

            if (cashBoxViewModel.mSelectedBranch != null) {
                // The activity-scoped view model outlives this view, so the stored branch is
                // looked up by equality in the new list and re-selected.
                val selection = chemistBranches.indexOf(cashBoxViewModel.mSelectedBranch!!)
                binding.sBranch.setSelection(selection)
            }

            // handle click to call create fun
            setCreateTransferButtonClickable()
    }



    /**
     * Converts a yyyy-MM-dd date to a whole OA day number for the transfer request.
     */
    private fun convertToOADate(dateStr: String): Int {
        // Day zero of the OA date count, so "1899-12-31" converts to 1.
        val originDate = "1899-12-30"
        val format = SimpleDateFormat("yyyy-MM-dd")
        // Both dates parse as UTC midnight, so no daylight-saving shift can move the day
        // difference.
        format.timeZone = TimeZone.getTimeZone("UTC")

        // Calculate the number of days between the two dates
        val originDateOBJ = format.parse(originDate)
        // dateStr must begin with yyyy-MM-dd, otherwise parse throws ParseException.
        val dateOBJ = format.parse(dateStr)
        val days = TimeUnit.DAYS.convert(dateOBJ.time - originDateOBJ.time, TimeUnit.MILLISECONDS)
        // Hours, minutes and seconds are Ints below their divisors, so each division is 0 and the
        // result is whole days only, e.g. "1900-01-01" gives 2.
        return (days + (dateOBJ.hours / 24) + (dateOBJ.minutes / 1440) + (dateOBJ.seconds / 86400)).toInt()
    }

    private fun spinnerBranch(chemistBranches: List<ChemistBranch>) {

        // Get an instance of the SimpleItemBinding
        val bindingSpinnerItem = SimpleItemBinding.inflate(layoutInflater)

        // bind each branch name into the item view
        val anyAdapter =
            SpinnerBindingAdapter(bindingSpinnerItem, chemistBranches) { view, index ->
                (view as SimpleItemBinding).itemName.text = chemistBranches[index].BRANCHNAME
            }
        binding.sBranch.adapter = anyAdapter
        // after the spinner has its adapter, store its current selection if none is stored yet
        if (cashBoxViewModel.mSelectedBranch == null) {
            cashBoxViewModel.mSelectedBranch = binding.sBranch.selectedItem as ChemistBranch
        }
        // get the selected Item when the spinner change state
        binding.sBranch.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?,
                                        position: Int, id: Long
            ) {
                // Also fires after setSelection, so the view model tracks whatever the spinner
                // shows.
                cashBoxViewModel.mSelectedBranch = binding.sBranch.selectedItem as ChemistBranch

            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    private fun setCreateTransferButtonClickable() {
        // make button click
        binding.createTransferCashBoxBtn.setOnClickListener {
            // hide keyboard when the button is clicked
            requireView().hideKeyboard(requireContext())

            // validation of target user --> empCode
            if (binding.targetEmpCode.text.toString().isBlank()) {
                showSnackBar("Please, enter target user")
            } else {
                // the target field is filled
                // show loading
                lifeCycleAwareExecutorViewModel.viewModelScope.launch {
                    loadingSnackbar =
                        LoadingSnackbar.make(requireView(), Snackbar.LENGTH_INDEFINITE).setMessage("Loading Branches")
                    loadingSnackbar?.show()

                    val request = CreateTransferCashBoxRequest(

                        useridin = cashBoxViewModel.mChemsitId!!.toLong(),
                        bRANCHIDIN = cashBoxViewModel.mSelectedBranch!!.BRANCHID.toLong(),
                        tARGETUSERCODE = binding.targetEmpCode.text.toString().toLong(),
                        dAYDATEIN = convertToOADate(cashBoxViewModel.selectedDate.toString()).toLong(),
                        cASHVALUEIN = cashBoxViewModel.totalMoney!!.toLong(),
                        sTATUSIN = 1,

                        )

                    val error =
                        cashBoxViewModel.addTransferredCashBox(request) { addTransferredCashBoxResponse ->
                            // this lambda work on getting data
                            //  Dismiss loading
                            loadingSnackbar?.dismiss()
                            // Success only when the first result is 1; an empty result counts as
                            // failure.
                            if (addTransferredCashBoxResponse.result.isNotEmpty() && addTransferredCashBoxResponse.result[0] == 1L) {

                                // finish the process
                                // on done
                                showSnackBar("Transferred cash box is created successfully")
                                // the request outlives a view destroyed meanwhile, which has no
                                // nav controller any more
                                if (view != null) findNavController().popBackStack()
                            } else {
                                showSnackBar("Error  please try again ")
                            }
                        }
                    // A returned error is a second failure path besides the callback, shown with
                    // the same message.
                    if (error != null) {
                        showSnackBar("Error  please try again ")
                    }
                }
            }
        }
    }
}
