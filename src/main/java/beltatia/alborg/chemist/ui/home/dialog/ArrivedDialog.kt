/*
 * Shows a dialog with no title that the user can cancel, summarising one VisitDetail's patient
 * fields. Its two buttons go to listeners that the caller supplies. The caller assigns
 * onArrivedClicked and onCreateVisitClicked first and then calls showDialog. showDialog inflates a
 * fresh binding, fills the text views and returns the shown Dialog so the caller can dismiss it
 * later.
 */
package beltatia.alborg.chemist.ui.home.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.Window

import beltatia.alborg.chemist.databinding.DialogDataConfirmedBinding
import beltatia.alborg.chemist.model.login.VisitDetail

class ArrivedDialog(
    private val context: Context
) {
    private var dialog: Dialog? = null
    /**
     * Read only once, inside showDialog, so assigning it after that call leaves the shown button
     * unchanged.
     */
    var onArrivedClicked: View.OnClickListener? = null
    var onCreateVisitClicked: View.OnClickListener? = null

    fun showDialog(visitDetailsEntity: VisitDetail): Dialog {
        val binding = DialogDataConfirmedBinding.inflate(LayoutInflater.from(context))

        dialog = Dialog(context).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(true)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setContentView(binding.root)

            binding.apply {
                nameConfirmed.text = visitDetailsEntity.PATNAME
                ageConfirmed.text = visitDetailsEntity.AGEYEARS.toString()
                titleConfirmed.text = visitDetailsEntity.PATTITLE
                // Only a GENDERID of exactly 1.0 shows "Male"; every other value, such as 2.0 or
                // 0.0, shows "Female".
                genderConfirmed.text = if (visitDetailsEntity.GENDERID == 1.0) "Male" else "Female"
                mobileConfirmed.text = visitDetailsEntity.VSTMOBILE
            }

            binding.dataConfirmedButton.setOnClickListener(onArrivedClicked)
            binding.createNewVisitButton.setOnClickListener(onCreateVisitClicked)
        }
        dialog?.show()
        // Cannot be null here, because dialog was assigned just above.
        return dialog!!
    }

}
