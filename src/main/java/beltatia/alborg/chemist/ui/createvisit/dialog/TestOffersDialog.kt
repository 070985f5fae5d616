/*
 * Lists test offers in a non-cancellable dialog where tapping a row toggles it as selectedOffer
 * and highlights it. The Close, Skip and Done listeners must be registered before showOffers,
 * because they are copied onto the buttons only while the dialog is being built. A row's details
 * button dismisses this dialog and opens OfferDetailsDialog. That dialog's Done closes it and
 * calls showOffers again, which builds a fresh Dialog. selectedOffer is a field that showOffers
 * never resets, so the choice survives this round trip.
 */
package beltatia.alborg.chemist.ui.createvisit.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.recyclerview.widget.RecyclerView

import beltatia.alborg.chemist.databinding.AdapterTestOfferBinding
import beltatia.alborg.chemist.databinding.DialogTestsOffersBinding
import beltatia.alborg.chemist.directadapter.setLinearLayoutManager
import beltatia.alborg.chemist.model.createVisitModel.TestOffers

@Deprecated("")
class TestOffersDialog(val context: Context, val data: List<TestOffers>) {
    /**
     * Replaced on every showOffers call, so dismiss always acts on the most recently shown dialog,
     * and calling it before the first show throws.
     */
    private lateinit var dialog: Dialog
    /**
     * Null means no offer is selected; a row tap sets it or clears it.
     */
    var selectedOffer: TestOffers? = null
    private var onClose: View.OnClickListener? = null
    private var onDone: View.OnClickListener? = null
    private var onSkip: View.OnClickListener? = null

    fun onDoneClocked(v: View.OnClickListener){
        onDone = v
    }

    fun onSKipClocked(v: View.OnClickListener){
        onSkip = v
    }

    fun onCloseClocked(v: View.OnClickListener){
        onClose = v
    }


    fun dismiss(){
        dialog.dismiss()
    }
    
    
    fun showOffers(){
        val binding = DialogTestsOffersBinding.inflate(
                context.getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE
                ) as LayoutInflater
        )
        dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(binding.root)
        binding.offersRV.setLinearLayoutManager(context)
        binding.close.setOnClickListener(onClose)
        binding.skipBtn.setOnClickListener(onSkip)
        binding.done.setOnClickListener(onDone)
        binding.offersRV.adapter = OffersAdapter(data, context)
        dialog.show()
    }
    
    
    
    private inner class OffersAdapter(val offers: List<TestOffers>, val context: Context): RecyclerView.Adapter<OffersAdapter.OffersHolder>() {

        inner class OffersHolder(val binding: AdapterTestOfferBinding): RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OffersHolder {
            val binding = AdapterTestOfferBinding.inflate(
                    context.getSystemService(
                            Context.LAYOUT_INFLATER_SERVICE
                    ) as LayoutInflater,
                    parent,
                    false
            )
            return OffersHolder(binding)
        }

        override fun onBindViewHolder(holder: OffersHolder, position: Int) {
            val binding = holder.binding
            // This local shadows the adapter's offers list, so every later use in this method
            // refers to the single offer at this position.
            val offers = offers[position]
            binding.testName.text = offers.NAME
            binding.testID.text = "ID ${offers.ID}"
            binding.btnDetails.setOnClickListener {
                // The adapter has no dismiss of its own, so this call closes the outer
                // TestOffersDialog.
                dismiss()
                val dialog = OfferDetailsDialog(context, offers).apply {
                    onDoneClicked { 
                        // Inside apply, dismiss resolves to the details dialog, while showOffers
                        // resolves to the outer dialog, which reopens the list.
                        dismiss()
                        showOffers()
                    }
                }
                dialog.showFeatures()
            }
            // The comparison uses ==, so whether a row is highlighted depends on how TestOffers
            // defines equals.
            if(selectedOffer == offers){
                binding.root.setBackgroundColor(Color.parseColor("#9575cd"))
            } else binding.root.setBackgroundColor(Color.parseColor("#FAFAFA"))
            binding.root.setOnClickListener {
                // Tapping the selected row clears the selection, and tapping any other row moves
                // it there. For example, if A is selected, tapping B selects B, and tapping B
                // again leaves nothing selected.
                selectedOffer = if(selectedOffer == offers) null else offers
                // Every row is rebound so the previously highlighted row is reset to the light
                // background.
                notifyDataSetChanged()
            }
            // The price is shown with a fixed suffix, so 250 appears as "250 LE.".
            binding.offerPrice.text = "${offers.PRICELISTLINEPRICE} LE."
        }

        override fun getItemCount(): Int {
            return offers.size
        }

    }
}
