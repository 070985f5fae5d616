/*
 * Shows one offer's name, test count and a read-only list of its tests in an untitled dialog that
 * cannot be cancelled by back press or outside touch. A caller registers the Done listener with
 * onDoneClicked, then calls showFeatures, which builds the dialog and wires that listener in. The
 * listener is read only at show time, so registering it afterwards has no effect.
 */
package beltatia.alborg.chemist.ui.createvisit.dialog

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.Window

import beltatia.alborg.chemist.databinding.DialogOfferFeaturesBinding
import beltatia.alborg.chemist.databinding.ItemTestSelectBinding
import beltatia.alborg.chemist.directadapter.SingleLayoutAdapter
import beltatia.alborg.chemist.directadapter.setLinearLayoutManager
import beltatia.alborg.chemist.extensions.gone
import beltatia.alborg.chemist.model.createVisitModel.TestOffers

@Deprecated("")
class OfferDetailsDialog(val context: Context, val offer: TestOffers) {
    /**
     * Assigned only in showFeatures, so calling dismiss earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dialog: Dialog
    private var onDone: View.OnClickListener? = null

    fun onDoneClicked(v: View.OnClickListener) {
        onDone = v
    }
    fun dismiss() {
        dialog.dismiss()
    }

    fun showFeatures() {
        val inflater = context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE
        ) as LayoutInflater
        val binding = DialogOfferFeaturesBinding.inflate(inflater)
        dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(binding.root)
        binding.offerName.text = offer.NAME
        // The count is the list size plus a fixed suffix, so 3 tests gives "3 tests" and 1 gives
        // "1 tests".
        binding.testsCount.text = offer.profiletests.size.toString() + " tests"
        binding.done.setOnClickListener(onDone)
        binding.offersRV.setLinearLayoutManager(context)
        // One row is bound per entry in profiletests, and the lambda fills row i from
        // profiletests[i].
        binding.offersRV.adapter = SingleLayoutAdapter(ItemTestSelectBinding.inflate(inflater), offer.profiletests.size) { b, i ->
            val holderBinding = b.binding as ItemTestSelectBinding
            val data = offer.profiletests[i]
            // This row layout is a selection row, but the checkbox is hidden so each row shows
            // only the test name.
            holderBinding.checkbox.gone()
            holderBinding.tvTestName.text = data.NAME
        }
        dialog.show()
    }
}
