/*
 * Wraps a dialog the user can cancel, which collects a promo code and offers progress and error
 * helpers for the caller's submit handling. showDialog inflates the binding, shows the dialog and
 * returns this same object, so calls can be chained. The send button forwards to whichever handler
 * onPromoCodeSubmit last stored. Only showDialog sets binding, so the input and progress helpers
 * must come after it.
 */
package beltatia.alborg.chemist.ui.home.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.Window

import beltatia.alborg.chemist.databinding.DialogPromoCodeBinding
import beltatia.alborg.chemist.extensions.gone
import beltatia.alborg.chemist.extensions.visible

class PromoCodeDialog(
    private val context: Context
) {
    private var onPromoCodeSubmit: View.OnClickListener? = null
    private var dialog: Dialog? = null

    lateinit var binding: DialogPromoCodeBinding

    fun dismiss() {
        dialog?.dismiss()
    }

    /**
     * Returns null until showDialog has run.
     */
    fun getDialog() = dialog

    fun showProgress() {
        binding.progressBar.visible()
    }

    fun hideProgress() {
        binding.progressBar.gone()
    }

    fun getTextInput() = binding.promoCode.text.toString()

    fun setEmptyTextError() {
        binding.promoCode.error = "this field cannot be empty"
    }

    fun showDialog(): PromoCodeDialog {
        binding = DialogPromoCodeBinding.inflate(LayoutInflater.from(context))

        dialog = Dialog(context).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(true)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setContentView(binding.root)
        }

        // Looks up the handler at click time, so onPromoCodeSubmit may be called before or after
        // showDialog; with no handler stored, a click does nothing.
        binding.bSend.setOnClickListener {
            onPromoCodeSubmit?.onClick(it)
        }

        dialog!!.show()
        return this
    }


    fun onPromoCodeSubmit(v: View.OnClickListener) {
        onPromoCodeSubmit = v
    }

}
