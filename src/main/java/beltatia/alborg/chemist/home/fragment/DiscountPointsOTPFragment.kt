/*
 * Collects a numeric OTP and sends a points-burn request built from the fragment's arguments and
 * from state held in two activity-scoped view models. The caller must supply an external log id, a
 * wallet id and a point count under the companion keys. The done button checks the OTP, builds the
 * request, then calls burnPoints in a coroutine tied to the fragment's lifecycle. On success the
 * fragment pops itself off the back stack; on failure it shows a snackbar and hides the keyboard.
 */
package beltatia.alborg.chemist.home.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import beltatia.alborg.chemist.databinding.FragmentDiscountPointsOTPBinding
import beltatia.alborg.chemist.extensions.hideKeyboard
import beltatia.alborg.chemist.extensions.showSnackBar
import beltatia.alborg.chemist.extensions.toast
import beltatia.alborg.chemist.model.login.BurnPointsRequest
import beltatia.alborg.chemist.util.COMPANY_CODE
import beltatia.alborg.chemist.viewmodel.LoginViewModel
import beltatia.alborg.chemist.viewmodel.VisitsFlowViewModel
import androidx.fragment.app.Fragment
import kotlinx.coroutines.launch

class DiscountPointsOTPFragment : Fragment() {

    private lateinit var binding: FragmentDiscountPointsOTPBinding
    private lateinit var loginViewModel: LoginViewModel
    lateinit var visitViewModel: VisitsFlowViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentDiscountPointsOTPBinding.inflate(layoutInflater)

        // Scoped to the activity, so the chemist id and selected visit set on earlier screens are
        // visible here.
        loginViewModel = ViewModelProvider(requireActivity()).get(LoginViewModel::class.java)
        visitViewModel = ViewModelProvider(requireActivity()).get(VisitsFlowViewModel::class.java)

        // requireArguments throws if no bundle was set, and !! throws if either string key is
        // missing.
        val externalLogId = requireArguments().getString(EXTERNAL_LOG_ID_KEY)!!
        val walletId = requireArguments().getString(WALLET_ID_KEY)!!
        // getInt returns 0 when the key is absent.
        val pointsToBurn = requireArguments().getInt(POINT_TO_BURN_KEY)

        Log.d("test", "== $pointsToBurn")

        binding.doneButton.setOnClickListener {

            try {
                // toInt only checks the input, throwing NumberFormatException for empty, non-digit
                // or out-of-range text such as "2147483648"; the original string is sent, so
                // "0123" keeps its leading zero.
                val otp = binding.otpEditText.text.toString().also { it.toInt() }
                val source = COMPANY_CODE.toInt()
                // These reads need a logged-in chemist and a selected visit with loaded details.
                val createdBy = loginViewModel.chemistId!!.toString()
                val visitCode = visitViewModel.selectedVisit!!.VisitCode
                val branchId = visitViewModel.selectedVisitDetails!!.BRANCHID.toInt()

                val request = BurnPointsRequest(
                    companyid = source,
                    userid = createdBy,
                    visitid = visitCode,
                    pointsValue = pointsToBurn,
                    points = 0,
                    walletCode = walletId,
                    branchMsisdn = branchId,
                    externalLogId = externalLogId,
                    pinCode = otp,
                    channelId = 0,
                    skuId = 0,
                    offerNumber = "",
                    numberToRecharge = "",
                    invoiceNumber = "411111111"
                )
                // The request carries the OTP, so it is not written to the log
                Log.d("test", "Points burn request")
                // lifecycleScope cancels the call if the fragment is destroyed before it returns.
                lifecycleScope.launch {

                    val result = visitViewModel.burnPoints(request)
                    if (result) {
                        findNavController().popBackStack()
                    } else {
                        showSnackBar("Error !")
                        requireView().hideKeyboard(requireContext())
                    }
                }
            } catch (e: NumberFormatException) {
                toast("OTP should only be numbers")
            }
        }

        return binding.root
    }

    /**
     * Argument keys the caller must use when building this fragment's bundle.
     */
    companion object {
        const val EXTERNAL_LOG_ID_KEY = "external_log_id"
        const val WALLET_ID_KEY = "wallet_id"
        const val POINT_TO_BURN_KEY = "points_to_burn"
    }

}
