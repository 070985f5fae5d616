/*
 * Displays an SMS dialog with no title, holding a phone input, a progress bar and a send button
 * whose listener the caller supplies. The caller sets onSendClicked and calls showDialog. From
 * inside that listener it reads the input, flags an input error or toggles the progress bar
 * through the helper methods.
 */
package beltatia.alborg.chemist.ui.home.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.Window

import beltatia.alborg.chemist.databinding.DialogSmsBinding
import beltatia.alborg.chemist.extensions.gone
import beltatia.alborg.chemist.extensions.visible

class PaymobSmsDialog(
    private val context: Context
) {

    /**
     * Only showDialog sets this, so every helper below throws UninitializedPropertyAccessException
     * if it is called first.
     */
    lateinit var dialogBinding: DialogSmsBinding
    private var dialog: Dialog? = null
    var onSendClicked: View.OnClickListener? = null

    fun getPhoneNumberInput() = dialogBinding.editPhone.text.toString()

    fun showProgressBar() {
        dialogBinding.smsProgressBar.visible()
    }

    fun showInputError() {
        dialogBinding.editPhone.error = "please enter the phone number"
    }

    fun hideProgressBar() {
        dialogBinding.smsProgressBar.gone()
    }

    fun showDialog(): Dialog {
        dialogBinding = DialogSmsBinding.inflate(LayoutInflater.from(context))

        dialog = Dialog(context).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            // A transparent window background leaves only the inflated layout visible.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            setContentView(dialogBinding.root)
        }

        // Passes the value onSendClicked holds right now, so the listener must be set before
        // showDialog.
        dialogBinding.bSend.setOnClickListener(onSendClicked)

        dialog?.show()
        return dialog!!
    }


}
