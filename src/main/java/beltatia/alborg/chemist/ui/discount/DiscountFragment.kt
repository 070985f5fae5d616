/*
 * Searches companies through a DiscountViewModel shared with the host activity, shows them in a
 * list, and moves on when one is tapped. A search starts from either the keyboard search action or
 * the search icon. Both launch the same coroutine call and show a snackbar when an error response
 * comes back. Results arrive through a DiscountOption stored in the view model under
 * discountModel, and the list is rebuilt whenever that data changes. When the view is created, the
 * option is reused or registered, earlier stages are invalidated if needed, and then the observer
 * is attached.
 */
package beltatia.alborg.chemist.ui.discount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import beltatia.alborg.chemist.R
import beltatia.alborg.chemist.databinding.FragmentDiscountBinding
import beltatia.alborg.chemist.databinding.ItemSearchBinding
import beltatia.alborg.chemist.directadapter.SingleLayoutAdapter
import beltatia.alborg.chemist.directadapter.setLinearLayoutManager
import beltatia.alborg.chemist.extensions.showSnackBar
import beltatia.alborg.chemist.model.discount.AllCompany
import beltatia.alborg.chemist.model.discount.DiscountModelRequest
import beltatia.alborg.chemist.ui.discount.discountImpl.DiscountOption
import beltatia.alborg.chemist.ui.discount.discountImpl.discountModel
import beltatia.alborg.chemist.viewmodel.DiscountViewModel
import kotlinx.coroutines.launch

class DiscountFragment:Fragment() {
    lateinit var binding:FragmentDiscountBinding
    lateinit var discountViewModel:DiscountViewModel
    private var discountOption = DiscountOption()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping to requireActivity() shares this view model, and the option stored in it, with
        // the host activity, so it outlives the fragment's view.
        discountViewModel = ViewModelProvider(requireActivity()).get(DiscountViewModel::class.java)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View{
        binding = FragmentDiscountBinding.inflate(layoutInflater)
        binding.etSearch.setOnEditorActionListener { view, actionId, event ->
            return@setOnEditorActionListener if(actionId == EditorInfo.IME_ACTION_SEARCH){
                lifecycleScope.launch{
                    // Runs in lifecycleScope, so it is cancelled with the fragment. A non-null
                    // return is treated as an error.
                    val companyRespErrorResponse = discountViewModel.getChemistCompanies(DiscountModelRequest(binding.etSearch.text.toString()))
                    if(companyRespErrorResponse!=null){
                        showSnackBar("An error occurred please try again !")
                    }
                }
                true
            } else{
                false
            }
        }
        // The first time, no option exists under discountModel, so the fresh one is registered.
        // Later, the stored instance replaces it and keeps its stage and results.
        val discountOptionResponse = discountViewModel.getCreationOption(discountModel)
        if(discountOptionResponse==null){
            discountViewModel.addCreationOption(discountOption)
        } else{
            discountOption = discountOptionResponse as DiscountOption
        }
        // When the view model reports stages past this option's stageId, state is invalidated down
        // to that stage.
        if(discountViewModel.hasStagesPast(discountOption.stageId)){
            discountViewModel.invalidateDownto(discountOption.stageId)
        }
        initializeToolbar()
        binding.ivSearch.setOnClickListener {
            lifecycleScope.launch{
                val companyRespErrorResponse = discountViewModel.getChemistCompanies(DiscountModelRequest(binding.etSearch.text.toString()))
                if(companyRespErrorResponse!=null){
                    showSnackBar("An error occurred please try again !")
                }
            }
        }
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed.
        discountOption.observeOptions().observe(viewLifecycleOwner,companiesObserver)
        return binding.root
    }

    private fun initializeToolbar() {
        binding.toolbar.toolbarTextView.append("Discount Page")
        binding.toolbar.toolbarBack.visibility = View.VISIBLE
        binding.toolbar.toolbarBack.setOnClickListener {
            // Back finishes the whole activity instead of popping the navigation stack.
            requireActivity().finish()
        }
    }

    private val companiesObserver = Observer<Collection<AllCompany>> { item ->
        companiesDataAdapter(item.toList())
    }

    private fun companiesDataAdapter(companiesList: List<AllCompany>) {
        val itemSearchBinding = ItemSearchBinding.inflate(layoutInflater)
        // Each emission builds a fresh adapter sized to the list, which replaces the previous one
        // wholesale.
        val searchDataAdapter = SingleLayoutAdapter(itemSearchBinding,companiesList.size) {singleLayoutViewHolder, i ->
            val searchItemBinding = singleLayoutViewHolder.binding as ItemSearchBinding
            searchItemBinding.apply {
                tvTitle.text = companiesList[i].ClientName
                tvCompany.text = companiesList[i].CompanyName
                tvType.text = companiesList[i].Type
                this.root.setOnClickListener {
                    // toInt() throws on a non-numeric CenCode. The code is stored before
                    // navigating so the destination can read it from the shared view model.
                    discountViewModel.cenCode = companiesList[i].CenCode.toInt()
                   findNavController().navigate(R.id.action_discountFragment_to_trariffFragment)
                }
            }
        }
        binding.rvSearch.setLinearLayoutManager(requireContext())
        binding.rvSearch.adapter = searchDataAdapter
    }
}
