/*
 * Lets the user pick a chemist branch and reassign a para sample to it as its processing center.
 * The sample is identified by a navigation argument. On creation the fragment takes three view
 * models from the activity scope and shares a branch-options object with the create-visit view
 * model. It then requests the chemist's branches and observes that options object, rebuilding the
 * spinner whenever the branch collection changes. Spinner picks are written back into the options
 * object, and the reassign button reads the selection from it, sends the request under a loading
 * snackbar and, on a true flag, shows the returned sample list.
 */
package beltatia.alborg.chemist.ui.paraSamples

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import beltatia.alborg.chemist.customView.loadingSnackBar.LoadingSnackbar
import beltatia.alborg.chemist.databinding.FragmentReassignParaSampleBinding
import beltatia.alborg.chemist.databinding.ItemParaSamplesBinding
import beltatia.alborg.chemist.databinding.SimpleItemBinding
import beltatia.alborg.chemist.directadapter.SingleLayoutAdapter
import beltatia.alborg.chemist.directadapter.SpinnerBindingAdapter
import beltatia.alborg.chemist.directadapter.setLinearLayoutManager
import beltatia.alborg.chemist.extensions.showSnackBar
import beltatia.alborg.chemist.extensions.visible
import beltatia.alborg.chemist.model.login.ChemistBranch
import beltatia.alborg.chemist.model.login.GetChemistBranchesRequest
import beltatia.alborg.chemist.model.login.ParaSampleL
import beltatia.alborg.chemist.model.login.ReassignParaSamplesRequest
import beltatia.alborg.chemist.ui.createvisit.abstraction.createVisitImpl.BranchesListCreationOptions
import beltatia.alborg.chemist.ui.createvisit.abstraction.createVisitImpl.branchesOptions
import beltatia.alborg.chemist.viewmodel.CreateVisitFlowViewModel
import beltatia.alborg.chemist.viewmodel.LoginViewModel
import beltatia.alborg.chemist.viewmodel.VisitsFlowViewModel
import kotlinx.coroutines.launch

class ReassignParaSampleFragment : Fragment() {

    private lateinit var visitsViewModel: VisitsFlowViewModel
    private lateinit var loginViewModel: LoginViewModel
    private lateinit var binding: FragmentReassignParaSampleBinding
    private lateinit var createVisitViewModel: CreateVisitFlowViewModel
    private var loadingSnackbar: LoadingSnackbar? = null
    /**
     * Starts as a fresh instance but is replaced in onCreateView by the one the create-visit view
     * model already holds, when there is one, so the observer, spinner listener and reassign
     * button all read and write the same object.
     */
    private var chemistBranchesCreationOptions = BranchesListCreationOptions()
    private var mChemistId = ""

    var paraSampleId = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        visitsViewModel = ViewModelProvider(requireActivity()).get(VisitsFlowViewModel::class.java)
        loginViewModel = ViewModelProvider(requireActivity()).get(LoginViewModel::class.java)
        createVisitViewModel = ViewModelProvider(requireActivity()).get(CreateVisitFlowViewModel::class.java)
        binding = FragmentReassignParaSampleBinding.inflate(layoutInflater)
        // The caller must pass this argument; if the key is missing, this line throws before any
        // view is set up.
        paraSampleId = requireArguments().getString("paraSampleId")!!
        initToolBar()
        createVisitViewModel = ViewModelProvider(requireActivity()).get(
            CreateVisitFlowViewModel::class.java
        )
        mChemistId = createVisitViewModel.mChemsitId.toString()
        createVisitViewModel.addCreationOption(chemistBranchesCreationOptions)
        // Looked up by the branchesOptions key: an existing option replaces the local field,
        // otherwise the local instance is registered with the view model.
        val chemistBranchesOption = createVisitViewModel.getCreationOption(branchesOptions)
        if (chemistBranchesOption == null) {
            createVisitViewModel.addCreationOption(chemistBranchesCreationOptions)
        } else
            chemistBranchesCreationOptions = chemistBranchesOption as BranchesListCreationOptions
        // bring all chemist branches
        lifecycleScope.launch {
            val result = createVisitViewModel.getChemistBranches(
                GetChemistBranchesRequest(loginViewModel.getLoginState().chemistID.toString())
            )
            // A non-null return is treated as failure: a message is shown and the screen is
            // closed. The spinner is never filled from this value, only through the observer
            // registered below.
            if (result != null) {
                showSnackBar("Unexpected Error !")
                findNavController().popBackStack()
            }
        }

        // Tied to the view lifecycle, so the observer stops with the view and is added again on
        // the next onCreateView.
        chemistBranchesCreationOptions.observeOptions().observe(viewLifecycleOwner, chemistBranches)
        binding.bReassign.setOnClickListener {
            reassignParaSample()
        }
        return binding.root
    }

    /**
     * Appends the title to any text the toolbar view already holds, and makes the back arrow pop
     * this screen.
     */
    private fun initToolBar() {
        binding.toolbar.apply {
            toolbarTextView.append("Reassign Processing Center")
            toolbarBack.apply {
                visible()
                setOnClickListener {
                    findNavController().popBackStack()
                }
            }
        }
    }

    private fun buildParaSamplesListAdapter(data: List<ParaSampleL>) {
        // The adapter gets the item binding and the row count. The lambda fills row i from data[i]
        // and hides the processing edit field, so rows here only display values.
        val adapter = SingleLayoutAdapter(ItemParaSamplesBinding.inflate(layoutInflater), data.size) { holder, i ->
            val itemBinding = holder.binding as ItemParaSamplesBinding
            itemBinding.processingCenter.text = data[i].PROCESSINGBRANCH
            itemBinding.sampleId.text = data[i].ID.toString()
            itemBinding.tvTestName.text = data[i].NAME
            itemBinding.edProcessing.visibility = View.GONE
        }
        // Shows the list again after reassignParaSample hid it before sending the request.
        binding.rvSamples.visibility = View.VISIBLE
        binding.rvSamples.setLinearLayoutManager(requireContext())
        binding.rvSamples.adapter = adapter
    }

    /**
     * Called on every emission of the branch collection, so both the adapter and the selection
     * listener are replaced each time.
     */
    private fun spinnerBranch(allBranches: List<ChemistBranch>) {
        val adapter = SpinnerBindingAdapter(SimpleItemBinding.inflate(layoutInflater), allBranches) { holder, i ->
            (holder as SimpleItemBinding).itemName.text = allBranches[i].BRANCHNAME
        }
        binding.sBranch.adapter = adapter

        binding.sBranch.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(p0: AdapterView<*>?, p1: View?, pos: Int, id: Long) {
                if (binding.sBranch.selectedItem != null) {
                    // Every selection is stored in the options object, including the placeholder
                    // at index 0; reassignParaSample rejects the placeholder afterwards.
                    chemistBranchesCreationOptions.select(binding.sBranch.selectedItem as ChemistBranch)
                }
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }
        }
    }

    /**
     * For a non-empty collection the placeholder goes first, so two branches give a three-entry
     * spinner whose first item is the placeholder. An empty collection gives an empty spinner with
     * no placeholder.
     */
    private val chemistBranches = Observer<Collection<ChemistBranch>> { branches ->
        if (branches.isEmpty()) {
            spinnerBranch(listOf())
            return@Observer
        }
        val singleList = mutableListOf<ChemistBranch>().apply {
            add(ChemistBranch.placeHolder)
            addAll(branches)
        }
        spinnerBranch(singleList)
    }

    private fun reassignParaSample() {
        val selectedBranch = chemistBranchesCreationOptions.selected
        // Returns before any UI change or request when nothing, or only the placeholder, is
        // chosen.
        if (selectedBranch == null || selectedBranch.isPlaceHolder) {
            showSnackBar("Please choose a branch")
            return
        }
        binding.rvSamples.visibility = View.GONE
        // Indefinite, so it stays on screen until the dismiss at the end of the coroutine.
        loadingSnackbar = LoadingSnackbar.make(requireView(), Snackbar.LENGTH_INDEFINITE)
        loadingSnackbar?.setMessage("Waiting for Reassign Processing Center...")
        loadingSnackbar?.show()

        lifecycleScope.launch {
            Log.d("paraSampleId", "${paraSampleId.split(".")[0]}")
            Log.d(
                "branchid",
                "${(chemistBranchesCreationOptions.selected!! as ChemistBranch).BRANCHID.toString()
                    .split(".")[0]}"
            )
            Log.d(
                "chemistid",
                "${loginViewModel.getLoginState().chemistID.toString().split(".")[0]}"
            )
            // Each id is turned into a string and cut at the first dot: a value printed as 12.0 is
            // sent as 12, and one without a dot passes unchanged.
            val reassignREsult = visitsViewModel.reassignParaSamples(
                ReassignParaSamplesRequest(
                    "${paraSampleId.split(".")[0]}",
                    "${(chemistBranchesCreationOptions.selected!! as ChemistBranch).BRANCHID.toString().split(".")[0]}",
                    "${loginViewModel.getLoginState().chemistID.toString().split(".")[0]}"
                )
            )

            // The response is asserted non-null, so a null one throws here. When its errorMessage
            // flag is true the returned samples are listed; otherwise a red snackbar appears and
            // the list stays hidden.
            if (reassignREsult!!.errorMessage) {
                buildParaSamplesListAdapter(reassignREsult.ParaSampleList)
            } else {
                showSnackBar("Error!!", Color.RED)
            }
            // Runs after both branches, so the loading snackbar is removed whether or not the list
            // is shown.
            loadingSnackbar?.dismiss()
            Log.d("test", reassignREsult.toString())
        }
    }
}
