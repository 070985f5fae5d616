/*
 * Screen where a signed-in user changes their password. Tapping the confirm button checks that
 * both fields are filled and differ, then disables the button. It then calls changePass, which
 * compares the old password with the stored login state before sending a ChangePassRequest through
 * LoginViewModel. A successful server result is handled on the main thread and leads to
 * updateUserState, which saves the new password, clears both fields and re-enables the button. The
 * binding and loginViewModel are set in onCreate before any listener can run, and every path shown
 * except a successful server result re-enables the button right away.
 */
package beltatia.alborg.chemist.ui.changePass

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import beltatia.alborg.chemist.R
import beltatia.alborg.chemist.databinding.ActivityChangePasswordBinding
import beltatia.alborg.chemist.extensions.disable
import beltatia.alborg.chemist.extensions.enable
import beltatia.alborg.chemist.extensions.hideKeyboard
import beltatia.alborg.chemist.extensions.showSnackBar
import beltatia.alborg.chemist.model.login.ChangePassRequest
import beltatia.alborg.chemist.viewmodel.LoginViewModel
import kotlinx.coroutines.launch

class ChangePasswordActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate before any listener is registered, so every later method can read views
     * through it.
     */
    private lateinit var binding: ActivityChangePasswordBinding
    private lateinit var loginViewModel: LoginViewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChangePasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Null only when the intent has no extras; Bundle.getInt returns 0 when extras exist but
        // the key is missing.
        val CHEMIST_ID: Int? = intent?.extras?.getInt("CHEMIST_ID")

        // ViewModelProvider(this) scopes the view model to this activity, so it survives
        // configuration changes.
        loginViewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        initToolBar()
        showPass()

        binding.confirmChangePasswordButton.setOnClickListener {
            // isBlank also treats whitespace-only input such as "  " as missing.
            if (!binding.newPassword.text.isBlank() && !binding.oldPassword.text.isBlank()) {
                binding.root.hideKeyboard(this)
                // Disabled before any further check so repeated taps cannot start a second request
                // while one is in flight.
                binding.confirmChangePasswordButton.disable()
                // Plain case-sensitive string equality, so "Abc" and "abc" count as different
                // passwords.
                if (binding.oldPassword.text.toString() == binding.newPassword.text.toString()) {
                    showSnackBar(
                        findViewById(R.id.activity_Change_pass)!!,
                        "Error, two fields are identical"
                    )
                    binding.confirmChangePasswordButton.enable()
                } else {
                    changePass(CHEMIST_ID!!)
                }
            } else {
                showSnackBar(it, "Enter Required Data !!")
            }


        }


    }


    private fun showPass() {
        binding.oldPassShow.setOnClickListener {

            Log.w("oldPassShow inputType", binding.oldPassword.inputType.toString())
            // Toggles between 129 and TYPE_CLASS_TEXT and swaps the icon to match. If the layout
            // starts the field with any other inputType, the first tap sets it to 129.
            if (binding.oldPassword.inputType == 129) {
                binding.oldPassword.inputType = InputType.TYPE_CLASS_TEXT
                binding.oldPassShow.setImageResource(R.drawable.visibility_18)
            } else {
                binding.oldPassword.inputType = 129
                binding.oldPassShow.setImageResource(R.drawable.visibility_off_18)
            }
        }
        binding.newPassShow.setOnClickListener {
            // Same toggle as the old-password field, but without the log line.
            if (binding.newPassword.inputType == 129) {
                binding.newPassword.inputType = InputType.TYPE_CLASS_TEXT
                binding.newPassShow.setImageResource(R.drawable.visibility_18)
            } else {
                binding.newPassword.inputType = 129
                binding.newPassShow.setImageResource(R.drawable.visibility_off_18)
            }
        }

    }

    private fun changePass(chemistID: Int) {

        lifecycleScope.launch {
            // Runs in lifecycleScope, so the coroutine is cancelled if the activity is destroyed
            // while getLoginState suspends.
            val tmpLoginDto = loginViewModel.getLoginState()

            // The old password is checked against the stored login state first. A mismatch stops
            // here with no request sent.
            if (tmpLoginDto.chemistPass.toString() != binding.oldPassword.text.toString()) {
                this@ChangePasswordActivity.showSnackBar(
                    findViewById(R.id.activity_Change_pass)!!,
                    "Error, check old password!"
                )

                binding.confirmChangePasswordButton.enable()

            } else {

                loginViewModel.changePass(
                    requestPassChangeRequest = ChangePassRequest(
                        userid = chemistID.toString(),
                        oldpassowrd = binding.oldPassword.text.toString(),
                        newpassowrd = binding.newPassword.text.toString()
                    ),

                    onSuccess = { changePassResult ->

                        // check result on main thread
                        Handler(Looper.getMainLooper()).post(Runnable {
                            // execute on main thread
                            if (changePassResult.statusCode == 200) {
                                // A null data field counts as failure, because null == true is
                                // false.
                                if (changePassResult.data?.isSuccess == true) {
                                    // Runs before anything clears the fields, because
                                    // updateUserState reads newPassword to store it.
                                    updateUserState()
                                    this@ChangePasswordActivity.showSnackBar(
                                        findViewById(R.id.activity_Change_pass)!!,
                                        "Password changed successfully"
                                    )

                                } else {
                                    this@ChangePasswordActivity.showSnackBar(
                                        findViewById(R.id.activity_Change_pass)!!,
                                        "Error !"
                                    )
                                    // The button is re-enabled so the user can retry after a
                                    // rejected change.
                                    binding.confirmChangePasswordButton.enable()


                                }
                            } else {
                                this@ChangePasswordActivity.showSnackBar(
                                    findViewById(R.id.activity_Change_pass)!!,
                                    "Error !"
                                )
                                binding.confirmChangePasswordButton.enable()


                            }
                        })
                    },
                    onFailure = {
                        this@ChangePasswordActivity.showSnackBar(
                            findViewById(R.id.activity_Change_pass)!!,
                            "Error !"
                        )
                        binding.confirmChangePasswordButton.post {
                            // post queues enable on the button's message queue, so it runs on the
                            // UI thread.
                            binding.confirmChangePasswordButton.enable()
                        }
                    }
                )
            }
        }
    }


    fun updateUserState() {

        lifecycleScope.launch {
            // Read before the clear calls below; otherwise an empty string would be stored as the
            // new password.
            val p = binding.newPassword.text.toString()
            loginViewModel.updateLoginState(p)
            binding.oldPassword.text.clear()
            binding.newPassword.text.clear()
            // Closes the disable from the click listener on the success path.
            binding.confirmChangePasswordButton.enable()
        }
    }


    private fun initToolBar() {
        // tool bar set
        binding.toolbar.toolbarTextView.append(getString(R.string.change_pass))
        // enable btn back
        binding.toolbar.toolbarBack.visibility = View.VISIBLE
        // toolbar btn back  listener
        binding.toolbar.toolbarBack.setOnClickListener {
            // Closing the activity returns to whatever screen launched it.
            finish()
        }

    }


}
