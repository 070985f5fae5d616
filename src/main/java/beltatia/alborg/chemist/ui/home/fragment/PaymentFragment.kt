/*
 * Runs the payment step for a selected visit. It offers cash, credit card and hybrid options, each
 * in a dialog that builds a SendPaymentRequest. Each request is sent through sendPayment to the
 * shared VisitsFlowViewModel. When a payment resolves, the visit details are fetched again, and
 * visitDetailsObserver reacts to the new balance. A zero balance moves on to the samples screen.
 * After a successful hybrid payment, the observer opens the credit dialog for the rest. When the
 * arguments flag a zero balance, every dialog is skipped and a zero cash payment is sent
 * automatically.
 */
package beltatia.alborg.chemist.ui.home.fragment

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import beltatia.alborg.chemist.R
import beltatia.alborg.chemist.databinding.DialogPaymentBinding
import beltatia.alborg.chemist.databinding.FragmentPaymentBinding
import beltatia.alborg.chemist.extensions.disable
import beltatia.alborg.chemist.extensions.gone
import beltatia.alborg.chemist.extensions.showSnackBar
import beltatia.alborg.chemist.extensions.toStringWithoutFloatingPoints
import beltatia.alborg.chemist.extensions.toast
import beltatia.alborg.chemist.extensions.visible
import beltatia.alborg.chemist.model.login.ChemistBranch
import beltatia.alborg.chemist.model.login.GetChemistBranchesRequest
import beltatia.alborg.chemist.model.login.SendPaymentRequest
import beltatia.alborg.chemist.model.login.VisitDetail
import beltatia.alborg.chemist.util.onResolved
import beltatia.alborg.chemist.viewmodel.LoginViewModel
import beltatia.alborg.chemist.viewmodel.VisitsFlowViewModel
import kotlinx.coroutines.launch

class PaymentFragment : Fragment() {
    /**
     * PAYMENT_DIALOG_CASH and PAYMENT_DIALOG_Credit are the values sent as mode_5 and also select
     * which dialog showPaymentDialog opens. KEY_PAYMENT_BALANCE_ZERO only needs to be present as a
     * string argument to turn on the automatic zero-balance path.
     */
    companion object {
        const val PAYMENT_DIALOG_CASH = "1"
        const val PAYMENT_DIALOG_Credit = "3"
        const val KEY_PAYMENT_BALANCE_ZERO = "action_balance_zero"
    }

    /**
     * Holds the single dialog that is currently showing. preparePaymentDialog dismisses and
     * replaces it, and successfulPayment, handleErrorPaymentResultsState and onDestroy dismiss it.
     */
    var paymentDialog: Dialog? = null
    private lateinit var binding: FragmentPaymentBinding
    private lateinit var loginViewModel: LoginViewModel
    lateinit var viewModel: VisitsFlowViewModel
    var visitDetail: VisitDetail? = null
    var selectedBranch: ChemistBranch? = null
    /**
     * Set only after a successful hybrid payment. visitDetailsObserver then consumes it once, so
     * the credit dialog opens for the remaining balance when the refreshed details arrive.
     */
    var showNextDialog = false

    var branches: List<ChemistBranch> = listOf()
    /**
     * Spinner labels for the credit dialog: a placeholder at index 0, then one entry per branch in
     * the order of branches.
     */
    private val branchesOptions: MutableList<String> = ArrayList()

    /**
     * Expects a non-null list. It rebuilds the labels from scratch on each emission, so repeated
     * emissions never stack up duplicate entries.
     */
    private val branchesObserver = Observer<List<ChemistBranch>?> {
        this.branches = it!!

        branchesOptions.clear()
        branchesOptions.add("Please Select a branch")
        branches.forEach { chemistBranch ->
            branchesOptions.add(chemistBranch.BRANCHNAME)
        }
    }

    /**
     * Shared failure path: shows a snackbar and leaves this screen. preparePaymentDialog and every
     * details refresh use it.
     */
    val onFailedToGetVisitDetails = {
        Snackbar.make(
            requireView(),
            "Please Try Again !",
            Snackbar.LENGTH_LONG
        ).show()
        findNavController().popBackStack()
    }

    /**
     * Runs on each visit-details emission, including the refresh that follows every resolved
     * payment. A balance of exactly 0.0 ends the flow. Any other balance only opens the credit
     * dialog when a hybrid payment has just succeeded. For example, a balance of 300 with 100 paid
     * in hybrid cash comes back as 200 and opens the credit dialog for 200.
     */
    private val visitDetailsObserver = Observer<VisitDetail> {
        Log.d("test", "Details Observer is called !")
        visitDetail = it

        if (it.VSTBALANCE == 0.toDouble()) {
            successfulPayment()
        } else {
            if (showNextDialog) {
                showNextDialog = false
                showCreditPaymentDialog()
            }
        }
    }

    /**
     * Dismissing here keeps an open dialog from outliving the fragment's window.
     */
    override fun onDestroy() {
        super.onDestroy()

        paymentDialog?.dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPaymentBinding.inflate(layoutInflater)
        // Both view models are scoped to the activity, so the selected visit, its details and the
        // chemist id come from state that earlier screens set.
        viewModel = ViewModelProvider(requireActivity()).get(VisitsFlowViewModel::class.java)
        loginViewModel = ViewModelProvider(requireActivity()).get(LoginViewModel::class.java)

        // The zero-balance path returns early. It never registers the observers or click listeners
        // below, so the shown alert is the only UI.
        arguments?.let {
            if (it.getString(KEY_PAYMENT_BALANCE_ZERO) != null) {
                this.paymentDialog = AlertDialog.Builder(requireContext())
                    .setTitle("Please Wait..")
                    .setMessage("the patient should pay 0.0 LE\nProcessing Payment automatically")
                    .setCancelable(false)
                    .show()

                // The amount comes from the balance just checked, so it is sent as "0.0" in cash
                // mode with the visit code as cenCode.
                if (viewModel.selectedVisitDetails!!.VSTBALANCE == 0.toDouble()) {
                    val request = SendPaymentRequest(
                        // the visit code
                        vstCode_1 = viewModel.selectedVisit!!.VisitCode,
                        // the visit balance
                        amount_4 = viewModel.selectedVisitDetails!!.VSTBALANCE.toString(),
                        // cash
                        mode_5 = PAYMENT_DIALOG_CASH,
                        // user bid
                        chmistName = loginViewModel.chemistId!!.toString(),
                        // visit id
                        cenCode = viewModel.selectedVisit!!.VisitCode,
                    )

                    // Waits 2000 ms on the main thread so the "Please Wait" alert stays visible.
                    // It then starts a coroutine tied to the fragment lifecycle.
                    Handler(Looper.getMainLooper()).postDelayed({
                        lifecycleScope.launchWhenCreated {
                            // sendPayment returns INVALID while visitDetail is null, and no
                            // observer fills it on this path, so it is copied from the view model
                            // first.
                            visitDetail = viewModel.selectedVisitDetails!!
                            sendPayment(request).let { pmtresstate ->
                                when (pmtresstate) {
                                    PMTRESSTATE.PAID -> {
                                        successfulPayment()
                                    }
                                    else -> {
                                        Toast.makeText(
                                            requireContext(),
                                            "An error Occurred please try again",
                                            Toast.LENGTH_LONG
                                        ).show()
                                        findNavController().popBackStack()
                                    }
                                }

                            }
                        }
                    }, 2000)
                }

                return binding.root
            }
        }

        // update branches
        loginViewModel.observeChemistBranch(
            GetChemistBranchesRequest(
                loginViewModel.chemistId!!.toString()
            ),
            onFailure = {
                showSnackBar("Error getting Branches")
            }
        )

        // try get visit details
        viewModel.getVisitDetailsInBackground(onError = {
            onFailedToGetVisitDetails()
        })

        // visit details
        viewModel.visitDetails.observe(viewLifecycleOwner, visitDetailsObserver)

        binding.apply {
            toolbar.apply {
                toolbarTextView.text = requireContext().getString(R.string.payment)
                toolbarBack.apply {
                    visible()
                    setOnClickListener {
                        findNavController().popBackStack()
                    }
                }
            }

            // Each payment row opens its own dialog. The cash and credit rows go through
            // showPaymentDialog with their mode code.
            layout.apply {
                llPayment.apply {
                    setOnClickListener {
                        showPaymentDialog(PAYMENT_DIALOG_Credit)
                    }
                }

                llCash.apply {
                    setOnClickListener {
                        showPaymentDialog(PAYMENT_DIALOG_CASH)
                    }
                }

                llhybrid.apply {
                    setOnClickListener {
                        showHybridPaymentDialog()
                    }
                }
            }
        }

        // Registered after the branch request is started. The list only has to be ready by the
        // time the credit dialog builds its adapter.
        loginViewModel.chemistBranches.observe(viewLifecycleOwner, branchesObserver)

        return binding.root
    }

    /**
     * Any mode code other than the two constants opens nothing.
     */
    private fun showPaymentDialog(paymentMethod: String) {
        when (paymentMethod) {
            PAYMENT_DIALOG_CASH -> {
                showCashPaymentDialog()
            }
            PAYMENT_DIALOG_Credit -> {
                showCreditPaymentDialog()
            }
        }
    }


    /**
     * The amount field is prefilled with the full balance and disabled by preparePaymentDialog, so
     * the amount read on confirm is normally the whole balance.
     */
    private fun showCashPaymentDialog() {
        // dismiss if any dialog is present
        val dialog = preparePaymentDialog()
        dialog.paymentTypeTxt.setText("")

        var amountToPayText = ""
        dialog.apply {
            bConfirm.apply {
                setOnClickListener {

                    (dialog.amountToPay.text.toString()).let {
                        amountToPayText = it
                        if (it.isNotBlank()) {
                            // Compares the entered amount with half of VstTotalRate. For example,
                            // a rate of 200 and an amount of 80 gives 80 < 100, which shows the
                            // error snackbar.
                            if (amountToPayText.toFloat() < viewModel.selectedVisit!!.VstTotalRate / 2.toDouble()) {
                                showSnackBar("Error !")
                            }
                        } else showSnackBar("Error !")
                    }

                    val request = SendPaymentRequest(
                        // the visit code
                        vstCode_1 = viewModel.selectedVisit!!.VisitCode,
                        // the visit balance
                        amount_4 = amountToPayText,
                        // cash
                        mode_5 = PAYMENT_DIALOG_CASH,
                        // user bid
                        chmistName = loginViewModel.chemistId!!.toString(),
                        // visit id
                        cenCode = viewModel.selectedVisit!!.VisitCode,
                    )

                    Log.d("test", request.toString())

                    // The dialog is made non-cancelable while the request is in flight. A PAID
                    // result is handled by the details refresh and visitDetailsObserver, not here.
                    lifecycleScope.launch {
                        paymentDialog!!.setCancelable(false)

                        sendPayment(request).let { pmtresstate ->
                            Log.d("test", "pmtSTATE :$pmtresstate")
                            when (pmtresstate) {
                                PMTRESSTATE.PAID -> {
                                }
                                else -> {
                                    handleErrorPaymentResultsState(pmtresstate)
                                }
                            }
                        }
                    }
                }
            }
        }

        paymentDialog?.show()
    }


    /**
     * Also opened automatically by visitDetailsObserver after a hybrid payment. In that case the
     * prefilled amount is the refreshed, remaining balance.
     */
    private fun showCreditPaymentDialog() {
        // dismiss if any dialog is present
        val dialog = preparePaymentDialog()

        dialog.sBranch.visible()

        dialog.paymentTypeTxt.setText("Credit Card Payment")

        // The adapter wraps the live branchesOptions list, so it shows whatever labels
        // branchesObserver last wrote.
        val adapter = ArrayAdapter(
            requireContext(),
            androidx.transition.R.layout.support_simple_spinner_dropdown_item,
            this.branchesOptions
        )
        adapter.apply {
            setDropDownViewResource(androidx.transition.R.layout.support_simple_spinner_dropdown_item)
        }

        dialog.sBranch.apply {
            setAdapter(adapter)
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    p0: AdapterView<*>?,
                    p1: View?,
                    p2: Int,
                    p3: Long,
                ) {
                    // Maps the selected label back to a branch by name, taking the first match.
                    // The placeholder label matches no branch, so choosing index 0 leaves
                    // selectedBranch null.
                    this@PaymentFragment.selectedBranch =
                        this@PaymentFragment.branches.firstOrNull { branch ->
                            branch.BRANCHNAME == dialog.sBranch.selectedItem
                        }

                    Log.d("test", selectedBranch.toString())
                }


                override fun onNothingSelected(p0: AdapterView<*>?) {}
            }
        }

        var amountToPayText = ""
        dialog.apply {
            // the amount is read once, when the dialog is prepared
            (dialog.amountToPay.text.toString()).let {
                amountToPayText = it
            }

            bConfirm.apply {
                setOnClickListener {
                    if (selectedBranch == null)
                        Toast.makeText(requireContext(), "Please select a branch", Toast.LENGTH_SHORT)
                            .show()
                    else {
                        amountToPayText.let {
                            if (it.isNotBlank()) {
                                if (amountToPayText.toFloat() < viewModel.selectedVisit!!.VstTotalRate / 2.toDouble()) {
                                    showSnackBar("Error !")
                                }
                            } else showSnackBar("Error !")
                        }
                        if (selectedBranch?.BRANCHNAME == "Select visit branch" || selectedBranch == null) {
                            Toast.makeText(
                                requireContext(),
                                "please select a branch",
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            // The branch id goes through toInt(), so cenCode carries the branch as
                            // a whole-number string. Cash payments send the visit code in that
                            // field instead.
                            val branchCode = selectedBranch!!.BRANCHID.toInt().toString()
                            val request = SendPaymentRequest(
                                // the visit code
                                vstCode_1 = viewModel.selectedVisit!!.VisitCode,
                                // the visit balance
                                amount_4 = amountToPayText,
                                // method
                                mode_5 = PAYMENT_DIALOG_Credit,
                                // user bid
                                chmistName = loginViewModel.chemistId!!.toString(),
                                // visit branch
                                cenCode = branchCode
                            )

                            Log.d("test", request.toString())

                            lifecycleScope.launch {
                                paymentDialog!!.setCancelable(false)

                                sendPayment(request).let { pmtresstate ->
                                    when (pmtresstate) {
                                        PMTRESSTATE.PAID -> {
                                        }
                                        else -> {
                                            handleErrorPaymentResultsState(pmtresstate)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        paymentDialog?.show()
    }

    /**
     * Takes part of the balance in cash; the credit dialog then collects the rest. The entry must
     * be strictly less than the current balance.
     */
    private fun showHybridPaymentDialog() {
        // dismiss if any dialog is present
        val dialog = preparePaymentDialog()

        dialog.selectAmountPay.visible()

        dialog.paymentTypeTxt.setText("Hybrid Payment")



        dialog.apply {
            bConfirm.apply {
                setOnClickListener {

                    (dialog.selectAmountPay.text.toString()).let {
                        if (it.isNotBlank()) {
                            val amountToPayText = it
                            // Worked cases with a balance of 300: an entry of 300 is rejected as a
                            // full payment, 350 is rejected as too large, and 100 is sent.
                            if (amountToPayText.toDouble() == visitDetail!!.VSTBALANCE) {
                                toast("Invalid amount, use a direct method instead ")
                            } else if (amountToPayText.toDouble() > visitDetail!!.VSTBALANCE) {
                                toast("Invalid amount, amount greater than visit value ")
                            } else if (amountToPayText.toDouble() < visitDetail!!.VSTBALANCE) {
                                Log.d("hybrid payment", "$amountToPayText${visitDetail!!.VSTBALANCE}")
                                val request = SendPaymentRequest(
                                    // the visit code
                                    vstCode_1 = viewModel.selectedVisit!!.VisitCode,
                                    // the entered part of the balance
                                    amount_4 = amountToPayText,
                                    //  cash
                                    mode_5 = PAYMENT_DIALOG_CASH,
                                    // user bid
                                    chmistName = loginViewModel.chemistId!!.toString(),
                                    // visit id
                                    cenCode = viewModel.selectedVisitDetails!!.VISITID.toStringWithoutFloatingPoints(),
                                )

                                // On PAID only the flag is set. The credit dialog opens later,
                                // from visitDetailsObserver, once the refreshed balance arrives.
                                lifecycleScope.launch {
                                    paymentDialog!!.setCancelable(false)

                                    sendPayment(request).let { pmtresstate ->
                                        when (pmtresstate) {
                                            PMTRESSTATE.PAID -> {
                                                // activate next dialog
                                                showNextDialog = true
                                            }
                                            else -> {
                                                handleErrorPaymentResultsState(pmtresstate)
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            Toast.makeText(requireContext(), "You have to insert a value", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        }

        paymentDialog?.show()

    }

    /**
     * Every dialog starts here. The amount field holds the current balance and is disabled, and
     * the branch spinner is hidden. Callers then reveal their own controls and show paymentDialog.
     */
    private fun preparePaymentDialog(): DialogPaymentBinding {
        // if the visit details not available
        if (visitDetail == null) {
            onFailedToGetVisitDetails()
            this.paymentDialog?.dismiss()
            this.paymentDialog = null
            return DialogPaymentBinding.inflate(layoutInflater)
        }

        // Closes any earlier dialog so that only one payment dialog is ever showing.
        this.paymentDialog?.dismiss()

        var dialogPaymentBinding = DialogPaymentBinding.inflate(layoutInflater)

        val dialog = Dialog(requireContext())
        dialog.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(true)
            setContentView(dialogPaymentBinding.root)

            // set the amtToPay edttxt
            dialogPaymentBinding.amountToPay.setText("${visitDetail!!.VSTBALANCE}")
            dialogPaymentBinding.amountToPay.disable(1.0f)

            // disable/gone
            dialogPaymentBinding.sBranch.gone()

        }

        // Stored only after setup, so the show() call and the cancelability changes in the callers
        // act on this new dialog.
        this.paymentDialog = dialog

        return dialogPaymentBinding;
    }

    /**
     * Shared by the zero-balance path and visitDetailsObserver once the balance reaches 0.0.
     */
    internal fun successfulPayment() {
        if (this.paymentDialog != null) {
            this.paymentDialog!!.dismiss()
        }

        findNavController().navigate(R.id.action_paymentFragment_to_samplesFragment)
    }

    /**
     * Returns PAYING unless the result callback runs and replaces it. It also returns PAYING when
     * no request is sent because the amount exceeds the known balance. For example, a balance of
     * 250 and an amount of "300" sends nothing.
     */
    internal suspend fun sendPayment(request: SendPaymentRequest): PMTRESSTATE {
        Log.d("test", "pmy request ${Gson().toJson(request)}")

        // visitDetail is cleared after each successful payment, so a second confirm made before
        // the refresh arrives is answered with INVALID.
        if (visitDetail == null) {
            return PMTRESSTATE.INVALID
        } else {
            var pmtResult = PMTRESSTATE.PAYING

            if (visitDetail!!.VSTBALANCE >= request.amount_4.toDouble()) {

                // Every resolved result, success or failure, triggers a details refresh. That
                // refresh is what drives visitDetailsObserver to navigate away or open the next
                // dialog.
                viewModel.sendPaymentIdempotent(request).onResolved { pmtRes ->
                    // get visit details again to update the balance
                    viewModel.getVisitDetailsInBackground(onError = {
                        onFailedToGetVisitDetails()
                    })

                    // A missing value or any exception maps to ERROR, true maps to PAID and false
                    // maps to INVALID.
                    val paymentResult = if (pmtRes.value == null || pmtRes.exception != null) {
                        PMTRESSTATE.ERROR
                    } else {
                        if (pmtRes.value == true) {
                            // Cleared so stale details are never reused; the refresh started above
                            // fills it again through visitDetailsObserver.
                            this.visitDetail = null
                            PMTRESSTATE.PAID
                        } else if (pmtRes.value == false) {
                            PMTRESSTATE.INVALID
                        } else {
                            PMTRESSTATE.INVALID
                        }
                    }

                    pmtResult = paymentResult
                }
            }

            return pmtResult
        }
    }

    /**
     * Only INVALID and ERROR close the dialog and report. PAID and PAYING leave the dialog as it
     * is.
     */
    internal fun handleErrorPaymentResultsState(resState: PMTRESSTATE) {
        when (resState) {
            PMTRESSTATE.INVALID -> {
                this.paymentDialog?.dismiss()

                // show a snackbar
                Snackbar.make(
                    requireView(),
                    "Invalid Payment!",
                    Snackbar.LENGTH_SHORT
                ).show()
            }
            PMTRESSTATE.ERROR -> {
                this.paymentDialog?.dismiss()

                // show a snackbar
                Snackbar.make(
                    requireView(),
                    "Payment Error!",
                    Snackbar.LENGTH_SHORT
                ).show()
            }
            else -> {}
        }
    }

    /**
     * PAYING is the starting value inside sendPayment and is what it returns when no payment call
     * was made.
     */
    enum class PMTRESSTATE {
        PAID,
        ERROR,
        INVALID,
        PAYING
    }
}
