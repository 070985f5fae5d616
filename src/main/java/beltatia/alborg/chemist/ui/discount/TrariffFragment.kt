/*
 * Shows a list of tariffs as one stage of a multi-stage discount flow, and opens the test list
 * once a tariff is picked. When the view is created, the fragment reuses or registers the option
 * object for this stage and clears any later stages already passed. It then requests tariffs for
 * the current cenCode. Each emission from the option's observable collection goes to
 * tariffDataAdapter, which rebuilds the RecyclerView adapter. A tap stores that tariff's code in
 * the shared view model and navigates on.
 */
package beltatia.alborg.chemist.ui.discount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import beltatia.alborg.chemist.R
import beltatia.alborg.chemist.databinding.FragmentTrariffBinding
import beltatia.alborg.chemist.databinding.ItemTariffBinding
import beltatia.alborg.chemist.directadapter.SingleLayoutAdapter
import beltatia.alborg.chemist.directadapter.setLinearLayoutManager
import beltatia.alborg.chemist.extensions.showSnackBar
import beltatia.alborg.chemist.model.discount.AllTariff
import beltatia.alborg.chemist.model.discount.TariffModelRequest
import beltatia.alborg.chemist.ui.discount.discountImpl.chemistTarrif
import beltatia.alborg.chemist.ui.discount.discountImpl.TarrifOption
import beltatia.alborg.chemist.viewmodel.DiscountViewModel

class TrariffFragment : Fragment() {

    private lateinit var binding: FragmentTrariffBinding
    lateinit var discountViewModel: DiscountViewModel
    /**
     * Kept only when the view model has no option registered for chemistTarrif; otherwise it is
     * replaced by the stored one.
     */
    private var tarrifOption = TarrifOption()

    private val tarrifObserver = Observer<Collection<AllTariff>> { allTariff ->
        tariffDataAdapter(allTariff.toList())
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so every stage of the flow shares one view model and its
        // registered options.
        discountViewModel =
            ViewModelProvider(requireActivity()).get(DiscountViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState:
    Bundle?): View {
        binding = FragmentTrariffBinding.inflate(layoutInflater)

        initializeToolbar()

        val trariffOption = discountViewModel.getCreationOption(chemistTarrif)

        // Reusing the stored option keeps this stage's data; the cast assumes the entry for
        // chemistTarrif is a TarrifOption.
        if (trariffOption == null)
            discountViewModel.addCreationOption(tarrifOption)
        else
            tarrifOption = trariffOption as TarrifOption

        // Coming back to this stage after later ones clears their state down to this stage id.
        if(discountViewModel.hasStagesPast(tarrifOption.stageId))
            discountViewModel.invalidateDownto(tarrifOption.stageId)

        // A non-null result is the error of a failed request
        lifecycleScope.launchWhenCreated {
            discountViewModel.getChemistTariff(TariffModelRequest(discountViewModel.cenCode.toString()))?.let{
                showSnackBar("An error occurred please try again")
            }
        }

        // Tied to viewLifecycleOwner, so the observer detaches when the view is destroyed, even
        // while the fragment lives on.
        tarrifOption.observeOptions()
            .observe(viewLifecycleOwner,tarrifObserver)




        return binding.root
    }

    private fun initializeToolbar() {
        binding.toolbar.toolbarTextView.append("Discount Page")
        binding.toolbar.toolbarBack.visibility = View.VISIBLE
        binding.toolbar.toolbarBack.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    fun tariffDataAdapter(tariffList: List<AllTariff>) {

        // A new adapter is built for each emission, with its item count fixed to this list's size.
        val adapter = SingleLayoutAdapter(
            ItemTariffBinding.inflate(layoutInflater),
            tariffList.size
        ) { holder, currentPosition ->
            val itemBinding = holder.binding as ItemTariffBinding

            itemBinding.tvTitle.text = tariffList[currentPosition].ClientName
            itemBinding.tvType.text = tariffList[currentPosition].PriceList
            itemBinding.root.setOnClickListener {
                // The code is stored before navigating, so it is already set when the next screen
                // starts.
                discountViewModel.tariffCode = tariffList[currentPosition].TariffCode.toInt()
                findNavController().navigate(R.id.action_trariffFragment_to_testListFragment)
            }
        }

        binding.rvTariff.setLinearLayoutManager(requireContext())
        binding.rvTariff.adapter = adapter
    }
}
