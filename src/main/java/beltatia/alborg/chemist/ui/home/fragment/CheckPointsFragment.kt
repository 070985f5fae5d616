/*
 * Shows a visit's charges and the patient's points, and lets the user apply a promo code, redeem
 * points through an OTP step, send a payment SMS, or go on to payment. onCreateView starts
 * background loads on a VisitsFlowViewModel shared with the activity. visitDetailObserver stores
 * each VisitDetail that arrives, fills the amount fields and then calls getUserPoints to fill the
 * points fields. Handlers that need visit details do nothing until that first value has arrived.
 * Only one dialog is tracked in currentDialog, which is dismissed before a new one replaces it and
 * again in onDestroy.
 */
package beltatia.alborg.chemist.ui.home.fragment

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController

import com.google.android.material.snackbar.Snackbar

import beltatia.alborg.chemist.R
import beltatia.alborg.chemist.databinding.FragmentCheckPointsBinding
import beltatia.alborg.chemist.extensions.gone
import beltatia.alborg.chemist.extensions.showSnackBar
import beltatia.alborg.chemist.extensions.toStringWithoutFloatingPoints
import beltatia.alborg.chemist.extensions.visible
import beltatia.alborg.chemist.model.login.ChemistVisit
import beltatia.alborg.chemist.model.login.GetPatientSummaryRequest
import beltatia.alborg.chemist.model.login.KashierSmsRequest
import beltatia.alborg.chemist.model.login.SendOTPRequest
import beltatia.alborg.chemist.model.login.VisitDetail
import beltatia.alborg.chemist.model.promoCode.ConsumePromoCodeRequest
import beltatia.alborg.chemist.model.promoCode.ConsumePromoCodeResponse
import beltatia.alborg.chemist.ui.home.dialog.PaymobSmsDialog
import beltatia.alborg.chemist.ui.home.dialog.PromoCodeDialog
import beltatia.alborg.chemist.util.COMPANY_CODE
import beltatia.alborg.chemist.viewmodel.VisitsFlowViewModel

import kotlinx.coroutines.launch

class CheckPointsFragment : Fragment() {

    /**
     * Inflated on each onCreateView call; the handlers, coroutines and observer all reach views
     * through it.
     */
    private lateinit var binding: FragmentCheckPointsBinding
    /**
     * Obtained from the activity's ViewModelProvider, so other fragments of the same activity
     * share its selectedVisit and selectedVisitDetails.
     */
    private lateinit var visitsViewModel: VisitsFlowViewModel
    /**
     * Copied from the view model when the view is created; its VisitCode goes into the OTP
     * request.
     */
    private var visitEntity: ChemistVisit? = null
    /**
     * The dialog this fragment treats as open; it is overwritten by each new dialog and dismissed
     * on OTP failure or success, on SMS success and in onDestroy.
     */
    private var currentDialog: Dialog? = null
    /**
     * Null until the observer first receives a non-null VisitDetail.
     */
    private var visitDetailsEntity: VisitDetail? = null

    override fun onDestroy() {
        super.onDestroy()
        // Closes any dialog this fragment opened so it does not stay on screen after the fragment
        // is gone.
        currentDialog?.dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCheckPointsBinding.inflate(layoutInflater)

        // Scoped to requireActivity(), not to this fragment, so the view model and its state
        // outlive this screen.
        visitsViewModel = ViewModelProvider(requireActivity())[VisitsFlowViewModel::class.java]
        visitEntity = visitsViewModel.selectedVisit

        initToolBar()

        // Without visit details this screen has nothing to show, so a load failure reports the
        // error and leaves the screen.
        visitsViewModel.getVisitDetailsInBackground {
            showSnackBar("Error Getting Visit Details!")
            findNavController().popBackStack()
        }

        // The question and test loads get empty failure callbacks, and this screen does not read
        // their results.
        visitsViewModel.getVisitQuestionInBackground {}
        visitsViewModel.getVisitTestsInBackground {}

        // The observer fills visitDetailsEntity; the handlers that use it do nothing until it
        // has arrived.
        visitsViewModel.visitDetails.observe(viewLifecycleOwner, visitDetailObserver)


        binding.promoCode.setOnClickListener {
            val promoCodeDialog = PromoCodeDialog(requireContext())
            currentDialog?.dismiss()
            currentDialog = promoCodeDialog.getDialog()
            promoCodeDialog.showDialog()
            promoCodeDialog.onPromoCodeSubmit {
                // The fragment's lifecycleScope cancels this work when the fragment is destroyed.
                lifecycleScope.launch {
                    val promoCode = promoCodeDialog.getTextInput()
                    if (promoCode.isNullOrBlank()) {
                        promoCodeDialog.setEmptyTextError()
                        return@launch
                    }

                    // If details have not arrived yet, submitting does nothing and the dialog
                    // stays open.
                    val details = visitDetailsEntity ?: return@launch
                    promoCodeDialog.showProgress()
                    val promoRequestData =
                        ConsumePromoCodeRequest(
                            details.VISITID.toLong().toString(),
                            promoCode
                        )
                    val promoResponse = visitsViewModel.applyPromoCOde(promoRequestData)
                    promoCodeDialog.hideProgress()
                    // Reloads the details so the observer refreshes the amounts after the
                    // discount; failures of this reload are ignored.
                    visitsViewModel.getVisitDetailsInBackground {}
                    promoCodeDialog.dismiss()
                    // When response data is null, the snackbar shows the text "null".
                    Snackbar.make(
                        requireView(),
                        (promoResponse.data as ConsumePromoCodeResponse?)?.response.toString(),
                        Snackbar.LENGTH_LONG
                    ).show()
                }
            }
        }

        // Validates the amount typed into showTotalMoney, requests an OTP for it, and opens the
        // OTP screen with the values needed to burn the points.
        binding.dataConfirmedButton.setOnClickListener {
            val customerRegCode = COMPANY_CODE.toInt()
            val details = visitDetailsEntity ?: return@setOnClickListener
            // Keeps the part before the first dot, e.g. "12345.0" becomes 12345. Text that is not
            // numeric throws here, outside the try below.
            val customerPatientCode = details.VSTPATCODE.split(".")[0].toLong()

            val getPatientSummaryParameter =
                GetPatientSummaryRequest(customerRegCode, customerPatientCode)

            lifecycleScope.launch {
                // Points are fetched again on each click instead of reading the displayed fields;
                // a null response ends the click silently.
                val response = visitsViewModel.getPoints(
                    getPatientSummaryParameter
                ) ?: return@launch

                try {
                    // Empty text or a decimal such as "12.5" throws NumberFormatException, which
                    // is caught below with an "Invalid value" toast.
                    val totalPoint = binding.showTotalMoney.text.toString().toInt()

                    // The limits are checked in order and only the first one exceeded is reported.
                    // With 500 points, TOTALVALUE 300 and REMAININGVALUE 200, entering 250 passes
                    // the first two checks and fails the third.
                    if (totalPoint > response.totalPoints) {
                        Toast.makeText(
                            requireContext(),
                            "This value is greater than available total money",
                            Toast.LENGTH_SHORT
                        ).show()

                    } else if (totalPoint > visitDetailsEntity!!.TOTALVALUE) {
                        Toast.makeText(
                            requireContext(),
                            "Inserted Value is greater than visit cost",
                            Toast.LENGTH_SHORT
                        ).show()

                    } else if (totalPoint > visitDetailsEntity!!.REMAININGVALUE) {
                        Toast.makeText(
                            requireContext(),
                            "Inserted Value is greater than remaining cost",
                            Toast.LENGTH_SHORT
                        ).show()

                    } else {
                        // The loading bar is hidden again on both OTP outcomes.
                        binding.loadingBar.visible()

                        val sendOtpRequestData = SendOTPRequest(
                            customerRegCode,
                            visitDetailsEntity!!.VSTPATCODE.toDouble().toLong(),
                            visitEntity!!.VisitCode,
                            binding.showTotalMoney.text.toString().toInt(),
                        )

                        Log.d("test", "otp request:   $sendOtpRequestData")

                        lifecycleScope.launch {
                            val otpResponse = visitsViewModel.sendOtp(sendOtpRequestData)
                            // A null response makes otpResponse?.errorCode null, which is not 0,
                            // so the first test already catches it. Past this block, otpResponse
                            // is non-null.
                            if (otpResponse?.errorCode != 0 || otpResponse == null) {
                                binding.loadingBar.gone()
                                currentDialog?.dismiss()
                                showSnackBar("Error! please try again")
                                return@launch

                            }


                            binding.loadingBar.gone()

                            Log.d("test", "otp response:   $otpResponse")
                            currentDialog?.dismiss()
                            Log.d("test", "Total points $totalPoint")
                            // The OTP screen receives the OTP log id, the wallet code from the
                            // points response and the validated amount as its arguments.
                            findNavController().navigate(
                                R.id.action_checkPointsFragment_to_discountPointsOTPFragment,
                                bundleOf(
                                    "external_log_id" to otpResponse.externalLogId,
                                    "wallet_id" to response.walletCode,
                                    "points_to_burn" to totalPoint
                                )
                            )
                        }

                    }
                } catch (e: NumberFormatException) {
                    binding.loadingBar.gone()
                    Toast.makeText(requireContext(), "Invalid value", Toast.LENGTH_SHORT).show()
                }
            }
        }

        // Works only once visit details are loaded; before that the click does nothing.
        binding.bSendSMS.setOnClickListener {
            if (visitDetailsEntity != null) {
                currentDialog?.dismiss()

                val dialog = PaymobSmsDialog(requireContext()).apply {
                    onSendClicked = View.OnClickListener {
                        val phoneNumber = getPhoneNumberInput()
                        // An empty number shows an input error and keeps the dialog open. Text
                        // made only of spaces passes this check and is trimmed below.
                        if (phoneNumber.isEmpty()) {
                            showInputError(); return@OnClickListener
                        }

                        // The application context is captured up front because the coroutine runs
                        // in the view model's scope. That scope can outlive this fragment, and
                        // requireContext would then throw.
                        val appContext = requireContext().applicationContext
                        // Running in viewModelScope lets the SMS request finish even if the user
                        // leaves this screen.
                        visitsViewModel.viewModelScope.launch {
                            showProgressBar()

                            try {
                                val patientName =
                                    visitDetailsEntity!!.PATNAME.split(" ")

                                val kashierSmsRequest = KashierSmsRequest(
                                    orderid = visitDetailsEntity!!.VISITID.toStringWithoutFloatingPoints(),
                                    companyid = COMPANY_CODE,
                                    mobileNum = phoneNumber.trim()
                                )

                                val kashierResponse =
                                    visitsViewModel.kashierSms(kashierSmsRequest)

                                // A null response throws at the !!, and the catch below turns that
                                // into the "Unexpected error" toast.
                                if (kashierResponse!!.isSuccess) {
                                    Toast.makeText(
                                        appContext,
                                        "SMS was Sent Successfully !",
                                        Toast.LENGTH_LONG
                                    ).show()

                                    currentDialog?.dismiss()
                                } else {
                                    Toast.makeText(
                                        appContext,
                                        "Error !",
                                        Toast.LENGTH_LONG
                                    ).show()
                                }

                            } catch (e: Exception) {
                                Log.d("test", e.message.toString())
                                e.printStackTrace()

                                Toast.makeText(
                                    appContext,
                                    "Unexpected error !",
                                    Toast.LENGTH_LONG
                                ).show()
                            }

                            // Runs after success, failure and caught exceptions alike, because the
                            // catch handles every Exception.
                            hideProgressBar()
                        }
                    }
                }
                // showDialog returns the dialog, which is stored so it can be dismissed after a
                // successful send or in onDestroy.
                currentDialog = dialog.showDialog()
            }
        }

        binding.paymentbtn.setOnClickListener {
            // Reads the copy the observer stores in the view model, so nothing happens until
            // details have loaded.
            val selectedVisitDetails = visitsViewModel.selectedVisitDetails ?: return@setOnClickListener

            // An exact zero balance adds the action_balance_zero argument; any other balance
            // navigates without arguments.
            if (selectedVisitDetails.VSTBALANCE == 0.0)
                findNavController().navigate(
                    R.id.action_checkPointsFragment_to_paymentFragment,
                    bundleOf("action_balance_zero" to "vle")
                )
            else
                findNavController().navigate(R.id.action_checkPointsFragment_to_paymentFragment)
        }

        return binding.root
    }

    // *************************************************** Obervers *************************************************

    // observers for livedata

    private val visitDetailObserver = Observer<VisitDetail?> { visitDetailData ->
        visitDetailData?.let {
            visitDetailsEntity = it
            // Also stored in the view model so the payment handler and other screens sharing it
            // can read the details.
            visitsViewModel.selectedVisitDetails = it
            Log.d("test","vst details -- \n $visitDetailsEntity \n ")
            val totalVal = visitDetailsEntity!!.TOTALVALUE
            val paidval =visitDetailsEntity!!.PAIDVALUE
            // Called after visitDetailsEntity is assigned, because getUserPoints reads it with !!.
            getUserPoints()
            binding.paidValue.setText(paidval.toString())
            binding.totalVisitValue.setText(totalVal.toString())

            // A negative balance shows "N/A", while zero or a positive balance is shown as the
            // number.
            binding.tvTodayVisitCost.text = if (it.VSTBALANCE >= 0.0) it.VSTBALANCE.toString() else "N/A"
            binding.tvVisitInsurance.text = it.INSURANCEVALUE.toString()
            binding.tvVisitDiscount.text = it.DISCOUNTVALUE.toString()
            binding.tvVisitFinalVal.text = it.PATIENTFINALVALUE.toString()
        }
    }

    //**************************************************************************************************************

    private fun initToolBar() {
        // Sets the toolbar title and shows a back button that pops this screen off the back stack.
        binding.toolbar.toolbarTextView.setText(requireContext().getString(R.string.discounts))
        binding.toolbar.toolbarBack.apply {
            visible()
            setOnClickListener { findNavController().popBackStack() }
        }
    }
    /**
     * Fetches the patient's points summary and shows its totals. When the response is null it
     * shows "0" in both fields. The caller must set visitDetailsEntity first.
     */
    fun getUserPoints() {
        val customerRegCode = COMPANY_CODE.toInt()
        // Uses the same dot split as the redeem handler, e.g. "12345.0" becomes 12345.
        val customerPatientCode = visitDetailsEntity!!.VSTPATCODE.split(".")[0].toLong()

        val getPatientSummaryParameter =
            GetPatientSummaryRequest(customerRegCode, customerPatientCode)

        // The request is launched in the fragment's lifecycleScope, so it is cancelled if the
        // fragment is destroyed before it returns.
        lifecycleScope.launch {
            val response = visitsViewModel.getPoints(
                getPatientSummaryParameter
            )

            if (response != null) {
                binding.showTotalPoints.setText(response.totalPoints.toString())
                binding.totalMoney.setText(response.totalValue.toString())
            } else {
                binding.showTotalPoints.setText("0")
                binding.totalMoney.setText("0")
            }
        }
    }
}
