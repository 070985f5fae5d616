/*
 * Presents a dialog with a CheckPointsData's point total and money value. It has a cancel button
 * that dismisses it and a confirm button wired to dataConfirmedButtonClicked. The caller sets that
 * listener and calls showDialog. The caller then wraps its own work in showLoadingBar and
 * hideLoadingBar, which also block and restore cancelling. getTotalMoney reads the money field
 * back as a whole number.
 */
package beltatia.alborg.chemist.ui.home.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.Window

import beltatia.alborg.chemist.databinding.DialogPointsBinding
import beltatia.alborg.chemist.extensions.gone
import beltatia.alborg.chemist.extensions.visible
import beltatia.alborg.chemist.model.login.CheckPointsData

class PointsDialog(
    private val context: Context
) {
    var dataConfirmedButtonClicked: View.OnClickListener? = null
    private lateinit var dialogBinding: DialogPointsBinding
    private var dialog: Dialog? = null

    /**
     * Parses the field's current text, so "250" yields 250, while empty text or text such as
     * "12.5" makes toInt throw NumberFormatException; showDialog must have run first.
     */
    fun getTotalMoney() = dialogBinding.showTotalMoney.text.toString().toInt()

    fun showLoadingBar() {
        // Blocks dismissal by back press or outside touch while loading is shown.
        dialog?.setCancelable(false)
        dialogBinding.loadingBar.visible()
    }

    fun hideLoadingBar() {
        dialog?.setCancelable(true)
        dialogBinding.loadingBar.gone()
    }

    fun showDialog(data: CheckPointsData): Dialog {
        dialogBinding = DialogPointsBinding.inflate(LayoutInflater.from(context))

        dialog = Dialog(context).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setContentView(dialogBinding.root)
        }

        dialogBinding.showTotalPoints.text = data.totalPoints.toString()
        // Set as editable text, so getTotalMoney returns whatever the field holds at the time it
        // is called, not data.totalValue itself.
        dialogBinding.showTotalMoney.setText(data.totalValue.toString())
        dialogBinding.cancelPointsDialog.setOnClickListener {
            dialog?.dismiss()
        }

        // Uses the listener set before this call; assigning it later is not picked up.
        dialogBinding.dataConfirmedButton.setOnClickListener(dataConfirmedButtonClicked)

        dialog?.show()

        return dialog!!
    }

}
