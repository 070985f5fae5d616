/*
 * Runs the chemist sign-in screen. A successful credential check starts a chain of server calls:
 * fetch the server time, check whether the chemist has a cash box, and create one if not. After
 * that it records login state and opens HomeActivity. A two-step forgot-password dialog first
 * requests a reset for an email; once the server answers 200, it reveals password fields and
 * submits a code and new password. The fragment registers with its host activity as a responder
 * for one intent action, so a notification-tab request seen before login is passed on to
 * HomeActivity. The login button's enabled flag lives in a fragment-scoped ViewModel, and every
 * failure branch turns it back on.
 */
package beltatia.alborg.chemist.ui.login

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import beltatia.alborg.chemist.R
import beltatia.alborg.chemist.databinding.DialogForgetPasswordBinding
import beltatia.alborg.chemist.databinding.FragmentLoginBinding
import beltatia.alborg.chemist.extensions.disable
import beltatia.alborg.chemist.extensions.enable
import beltatia.alborg.chemist.extensions.extractTextWithEmptyError
import beltatia.alborg.chemist.extensions.hideKeyboard
import beltatia.alborg.chemist.extensions.runOnMainThread
import beltatia.alborg.chemist.extensions.showSnackBar
import beltatia.alborg.chemist.extensions.visible
import beltatia.alborg.chemist.model.login.ChangePasswordRequest
import beltatia.alborg.chemist.model.login.GetChemistCashBoxRequest
import beltatia.alborg.chemist.model.login.LoginRequest
import beltatia.alborg.chemist.model.login.RequestPasswordChangeRequest
import beltatia.alborg.chemist.ui.home.HomeActivity
import beltatia.alborg.chemist.util.intentActions.IntentActionReceiver
import beltatia.alborg.chemist.util.intentActions.IntentActionResponder
import beltatia.alborg.chemist.viewmodel.LoginViewModel
import kotlinx.coroutines.launch

class LoginFragment : Fragment(), IntentActionResponder {
    lateinit var binding: FragmentLoginBinding
    lateinit var viewModel: LoginViewModel
    private lateinit var intentReceiver: IntentActionReceiver
    /**
     * Set only by respondToIntentAction and read only in moveToNextActivity, where it decides
     * whether the HomeActivity intent carries the notification-tab action.
     */
    private var isNavigatingAction = false
    /**
     * While false, the dialog button requests a reset for the typed email; once true, the same
     * button submits code and new password instead.
     */
    var isEmailConfirmed = false
    /**
     * Holds the open forgot-password dialog so that opening another replaces it and onDestroyView
     * can dismiss it, keeping it from outliving the view.
     */
    private var currentDialog: Dialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentLoginBinding.inflate(layoutInflater)
        // Scoped to the activity, so this is the same LoginViewModel instance the activity and
        // anything else scoped to it receive.
        viewModel = ViewModelProvider(requireActivity()).get(LoginViewModel::class.java)
        // The host activity must implement IntentActionReceiver; any other host makes this cast
        // throw ClassCastException.
        intentReceiver = requireActivity() as IntentActionReceiver
        intentReceiver.addResponderForAction("actions_show_notification_tab", this)
         showPassword()
        // Scoped to this fragment rather than the activity, so buttonEnabled survives recreation
        // of the view and a login still in flight keeps the button disabled.
        var stateViewModel = ViewModelProvider(this).get(AssociatedViewModel::class.java)

        if (!stateViewModel.buttonEnabled) {
            binding.included.bLogin.disable()
        } else {
            binding.included.bLogin.enable()
        }

        binding.included.tvForgetPassword.setOnClickListener {
            showForgetPasswordDialog()
        }

        binding.included.bLogin.setOnClickListener {
            val email = binding.included.etEmail.text.toString()
            val password = binding.included.etPassword.text.toString()
            // Only blank input is rejected here, and it never reaches the network; any other
            // validation happens on the server.
            if (email.isBlank() || password.isBlank()) {
                Toast.makeText(requireContext(), "Wrong email or password", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            binding.root.hideKeyboard(requireContext())
            // The button is disabled before the coroutine starts so repeated taps cannot launch a
            // second login; each failure path below restores both the flag and the button.
            stateViewModel.buttonEnabled = false
            binding.included.bLogin.disable()

            lifecycleScope.launch {
                // The token is allowed to be null; it is passed on as a String? to both the login
                // request and moveToNextActivity.
                val deviceNotificationToken = viewModel.getFirebaseDeviceToken()

                viewModel.login(
                    LoginRequest(email, password, deviceNotificationToken),
                    onSuccess = { result ->
                        if (result.data == null || !result.data!!.isSuccess) {
                            // A reply with no data, or with isSuccess false, is treated as a
                            // failed login even though onSuccess fired.
                            binding.included.bLogin.enable()
                            stateViewModel.buttonEnabled = true
                            showSnackBar("Error ! Please try again")
                            return@login
                        }
                        runOnMainThread {
                            // The following suspend calls must run in this order, because each one
                            // needs the previous result: the server time feeds the cash box
                            // request, and the check decides whether a creation call is needed.
                            lifecycleScope.launch {

                                // A null time aborts the login; otherwise timeStamp goes into the
                                // cash box request and unixTime becomes the recorded login time.
                                val unixTime = viewModel.getServerTime()
                                if (unixTime == null) {
                                    binding.included.bLogin.enable()
                                    stateViewModel.buttonEnabled = true
                                    showSnackBar("Error Logging in please try again")
                                    return@launch
                                }
                                val requestBody = GetChemistCashBoxRequest(
                                    result.data!!.ChemistId.toString(),
                                    unixTime.timeStamp
                                )

                                // There are three outcomes: null means the check failed, true
                                // means the chemist can proceed, and false leads to creating a
                                // cash box with the same request body.
                                val chemistHasCashBox = viewModel.chemistHasCashBox(requestBody)
                                if (chemistHasCashBox == null) {
                                    binding.included.bLogin.enable()
                                    stateViewModel.buttonEnabled = true
                                    showSnackBar("Error Logging in please try again")
                                } else if (chemistHasCashBox) {
                                    moveToNextActivity(result.data!!.ChemistId,unixTime.unixTime,deviceNotificationToken,password)
                                    return@launch
                                } else {
                                    val didCreateCashBox = viewModel.createChemistCashBox(requestBody)
                                    // Only an explicit true proceeds; both false and null
                                    // re-enable the button and show an error.
                                    if (didCreateCashBox == true) {
                                        moveToNextActivity(result.data!!.ChemistId,unixTime.unixTime,deviceNotificationToken,password)
                                    } else {
                                        binding.included.bLogin.enable()
                                        stateViewModel.buttonEnabled = true
                                        showSnackBar("Error Logging in please try again")
                                    }
                                }
                            }
                        }

                    },
                    onFailure = {
                        binding.included.bLogin.enable()
                        stateViewModel.buttonEnabled = true
                        showSnackBar("Error logging in")
                    }
                )
            }
        }
        return binding.root
    }

    private fun showForgetPasswordDialog() {
        val dialogBinding = DialogForgetPasswordBinding.inflate(layoutInflater)
        // The previous dialog is dismissed before currentDialog is overwritten, so at most one
        // dialog is tracked at a time.
        currentDialog?.dismiss()
        val dialog = Dialog(requireContext())
        dialog.setCancelable(true)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(dialogBinding.root)
        dialog.show()
        currentDialog = dialog
        isEmailConfirmed = false

        dialogBinding.bRestPassword.setOnClickListener {
            val email = dialogBinding.etEmail.text.toString()
            if (email.isBlank()) {
                dialogBinding.etEmail.error = "required"
                return@setOnClickListener
            }

            // Posting to the main looper runs the step check after the click handler returns; the
            // branch is then chosen by the value isEmailConfirmed has at that moment.
            Handler(Looper.getMainLooper()).post {
                if (!isEmailConfirmed) {
                    viewModel.requestPasswordChange(
                        RequestPasswordChangeRequest(email),
                        onSuccess = { result ->
                            Handler(Looper.getMainLooper()).post {
                                // Only status 200 moves the dialog to its second step; any other
                                // code, for example 404, closes the dialog and shows an error.
                                if (result.statusCode == 200) {
                                    dialogBinding.etPassword.visible()
                                    dialogBinding.etConfirmPassword.visible()
                                    // This is a fragment field; each new dialog sets it back to
                                    // false and starts at the first step.
                                    isEmailConfirmed = true
                                } else {
                                    dialog.dismiss()
                                    showSnackBar("Error !")
                                }
                            }
                        },
                        onFailure = {
                            dialog.dismiss()
                            showSnackBar("Error !")
                        }
                    )
                } else {
                    Log.d("test", "else branch")
                    // In the second step the email field is read again, now as the confirmation
                    // code; if any of the three extractions yields null, the submission stops.
                    val confirmCode = dialogBinding.etEmail.extractTextWithEmptyError()
                    val newPass = dialogBinding.etPassword.extractTextWithEmptyError()
                    val confirmPass = dialogBinding.etConfirmPassword.extractTextWithEmptyError()
                    if (confirmCode == null || newPass == null || confirmPass == null) return@post
                    // A mismatch such as "abc1" against "abc2" only marks the confirm field; no
                    // request is sent.
                    if (newPass != confirmPass) {
                        dialogBinding.etConfirmPassword.error = "password and confirm password does not match"
                        return@post
                    }

                    viewModel.changePassword(
                        ChangePasswordRequest(confirmCode, newPass, confirmPass),
                        onSuccess = { result ->
                            Handler(Looper.getMainLooper()).post {
                                // Success needs status 200, non-null data and isSuccess all at
                                // once; on success the dialog stays open, and every other outcome
                                // closes it.
                                if (result.statusCode == 200 && result.data != null && result.data!!.isSuccess) {
                                    showSnackBar("Password changed successfully")
                                } else {
                                    dialog.dismiss()
                                    showSnackBar("Error !")
                                }
                            }
                        },
                        onFailure = {
                            dialog.dismiss()
                            showSnackBar("Error !")
                        }
                    )
                }

            }
        }
    }

    fun moveToNextActivity(
        chemistID: Int,
        loginTime: Long,
        deviceToken: String?,
        chemistPass: String
    ) {
        // Login state is stored before the activity switch, because finish() below ends this
        // screen.
        viewModel.createLoginState(chemistID,loginTime,deviceToken,chemistPass)

        val intent = Intent(requireContext(), HomeActivity::class.java)
        // HomeActivity receives the chemist id under the key "111".
        intent.putExtra("111", chemistID)
        viewModel.chemistId = chemistID
        if (this.isNavigatingAction) {
            intent.action = "actions_show_notification_tab"
        }
        startActivity(intent)
        // Finishing the host activity removes the login screen from the back stack, so pressing
        // back in HomeActivity does not return here.
        requireActivity().finish()

    }

    override fun onDestroyView() {
        // The dialog is dismissed here because it is built from this fragment's context and would
        // otherwise remain on screen after the view is gone.
        currentDialog?.dismiss()
        currentDialog = null
        super.onDestroyView()
    }

    override fun respondToIntentAction(action: String) {
        // Every other action string is ignored.
        if (action == "actions_show_notification_tab") {
            this.isNavigatingAction = true
        }
    }

    private fun showPassword() {

        binding.included.showPass.setOnClickListener {
            // Only the exact masked combination is treated as hidden; any other input type falls
            // into the else branch and becomes masked.
            if (binding.included.etPassword.inputType ==
                (InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT)
            ) {
                binding.included.etPassword.inputType = InputType.TYPE_CLASS_TEXT
                binding.included.showPass.setImageResource(R.drawable.visibility_18)
            } else {
                binding.included.etPassword.inputType =
                    InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
                binding.included.showPass.setImageResource(R.drawable.visibility_off_18)
            }
        }
    }

    /**
     * This holds only the login button state; its default of true means a freshly created fragment
     * starts with the button enabled.
     */
    class AssociatedViewModel : ViewModel() {
        var buttonEnabled: Boolean = true
    }

}
