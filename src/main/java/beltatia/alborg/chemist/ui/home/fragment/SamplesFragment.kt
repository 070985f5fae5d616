/*
 * Shows the samples of the selected visit that still need a barcode and lets the chemist link each
 * one, by scanning or typing, before leaving. While the view is being built a collect-visit
 * request is sent. When the activity-scoped visit model reports samples, the fragment-scoped
 * AssociatedViewModel fetches the sample list by visit ID and copies it into its unscanned list,
 * and that list drives the recycler view. Each confirmed barcode goes through checkScannedPreprin;
 * on success the sample is dropped from the unscanned list and the rows redraw. Once the list is
 * empty the fragment pops itself off the back stack.
 */
package beltatia.alborg.chemist.ui.home.fragment

import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import beltatia.alborg.chemist.R
import beltatia.alborg.chemist.customView.loadingSnackBar.LoadingSnackbar
import beltatia.alborg.chemist.databinding.FragmentSamplesBinding
import beltatia.alborg.chemist.databinding.ItemPpbctestBinding
import beltatia.alborg.chemist.directadapter.SingleLayoutAdapter
import beltatia.alborg.chemist.directadapter.setLinearLayoutManager
import beltatia.alborg.chemist.extensions.NetworkResponseException
import beltatia.alborg.chemist.extensions.gone
import beltatia.alborg.chemist.extensions.hasCode
import beltatia.alborg.chemist.extensions.hasData
import beltatia.alborg.chemist.extensions.hideKeyboard
import beltatia.alborg.chemist.extensions.runOnMainThread
import beltatia.alborg.chemist.extensions.showSnackBar
import beltatia.alborg.chemist.extensions.toStringWithoutFloatingPoints
import beltatia.alborg.chemist.extensions.visible
import beltatia.alborg.chemist.model.login.AddPrintedLinkRequest
import beltatia.alborg.chemist.model.login.CollectVisitRequest
import beltatia.alborg.chemist.model.samples.GetSamplesRequest
import beltatia.alborg.chemist.model.samples.Sample
import beltatia.alborg.chemist.repository.VisitCallsRepository
import beltatia.alborg.chemist.viewmodel.LoginViewModel
import beltatia.alborg.chemist.viewmodel.VisitsFlowViewModel
import kotlinx.coroutines.launch

class SamplesFragment : Fragment() {


    private lateinit var loginViewModel: LoginViewModel
    lateinit var binding : FragmentSamplesBinding
    /**
     * Nullable because it is created and shown only in onViewCreated, which runs after
     * onCreateView has already wired the callbacks that dismiss it.
     */
    var loadingSnackbar : LoadingSnackbar? = null
    /**
     * Scoped to this fragment rather than the activity, so its unscanned list and saved scroll
     * state outlive the view while the scanner screen is on top and are reused when the view is
     * rebuilt.
     */
    lateinit var uiViewModel : AssociatedViewModel
    /**
     * Set in onCreateView from the visit details; getVisitSample later parses it with toLong, so a
     * value that is not a whole number makes that call throw NumberFormatException.
     */
    private lateinit var visitID : String
    lateinit var visitsViewModel: VisitsFlowViewModel

    class AssociatedViewModel : ViewModel(){

        private var samplesRecyclerViewState: Parcelable? = null
        private val _unscanned = MutableLiveData<MutableList<Sample>>()
        val unscannedSamples : LiveData<MutableList<Sample>> = _unscanned
        private var visitsRepo = VisitCallsRepository.getInstance()
        private val _liveSamples = MutableLiveData<List<Sample>>()
        val liveSamples : LiveData<List<Sample>> = _liveSamples


        /**
         * Removes every sample whose ID equals sampleId and reassigns the same list so observers
         * fire; initializeUISamples must have run first or the !! throws. E.g. unscanned IDs
         * [101.0, 102.0] and sampleId 101.0 leaves [102.0] and redraws; removing 102.0 next leaves
         * [] and the fragment pops back. An ID not in the list changes nothing but still notifies.
         */
        fun addScannedSamples(sampleId: Double){
            val unscannedList = _unscanned.value!!
            unscannedList.removeAll { it.ID == sampleId }
            _unscanned.value = unscannedList
        }

        fun initializeUISamples(samples: List<Sample>){
            _unscanned.value = samples.toMutableList()
        }

        fun saveSamplesRvState(rvState : Parcelable?){
            samplesRecyclerViewState = rvState
        }

        fun getSamplesRvState() : Parcelable? {
            return samplesRecyclerViewState
        }

        /**
         * Fetches the visit's samples on viewModelScope; a null result leaves liveSamples
         * untouched, so no observer downstream runs.
         */
        fun getVisitSample(visitID : String){
            viewModelScope.launch {
                val samplesList = visitsRepo.getVstSamples(GetSamplesRequest(visitID.toLong()))
                if(samplesList!=null)
                _liveSamples.value = samplesList
            }
        }
    }

    /**
     * Only whether the visit model's list is empty matters here; its items are a different Sample
     * type and are ignored, and the rows shown are fetched again by visit ID.
     */
    private var samplesObserver = Observer<List<beltatia.alborg.chemist.model.login.Sample>>{ samplesList ->
        if(samplesList.isNotEmpty()){
            uiViewModel.getVisitSample(visitID)
        }
    }

    /**
     * Seeds the unscanned list only when it is unset or empty, so returning from the scanner keeps
     * already confirmed samples removed instead of restoring the full fetch. The UI observer is
     * attached only after seeding, so its first call sees the seeded list.
     */
    private var samplesObserver2 = Observer<List<Sample>>{ sampleList ->
        Log.d("test","samples ${sampleList.size}")
        if(uiViewModel.unscannedSamples.value == null) {
            uiViewModel.initializeUISamples(sampleList)
        } else{
            if(uiViewModel.unscannedSamples.value!!.isEmpty()){
                uiViewModel.initializeUISamples(sampleList)
            }
        }
        uiViewModel.unscannedSamples.observe(viewLifecycleOwner, uiSamplesObserver)
    }

    /**
     * An empty list means every sample has been linked or none came back, so the screen closes;
     * otherwise all rows are rebuilt from the current list.
     */
    private val uiSamplesObserver = Observer<List<Sample>>{ listOfSamples ->
        if(listOfSamples.isEmpty()){
            findNavController().popBackStack()
        } else {
            buildSamplesRecyclerView2(listOfSamples)
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("test","on view created !")
        // Indefinite loading indicator, dismissed when collectVisit calls back or when a non-empty
        // sample list is drawn.
        loadingSnackbar = LoadingSnackbar.make(requireView(), Snackbar.LENGTH_INDEFINITE)
        loadingSnackbar?.show()

    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentSamplesBinding.inflate(layoutInflater)
        // Both models are activity-scoped and shared with other screens; the !! reads below throw
        // if no visit, visit details or chemist ID was set beforehand.
        visitsViewModel = ViewModelProvider(requireActivity()).get(VisitsFlowViewModel::class.java)
        loginViewModel = ViewModelProvider(requireActivity()).get(LoginViewModel ::class.java)
        visitsViewModel.clearBarcodeMapIfNeeded(visitsViewModel.selectedVisit!!.VisitCode)
        uiViewModel = ViewModelProvider(this).get(AssociatedViewModel::class.java)
        visitID = visitsViewModel.selectedVisitDetails!!.VISITID.toStringWithoutFloatingPoints()
        binding.run {
            with(binding) {
                toolbar.apply {
                    toolbarTextView.text = requireContext().getString(R.string.Details)
                    toolbarBack.visible()
                    toolbarBack.setOnClickListener {
                        it.findNavController().popBackStack()
                    }
                }
                // Back presses are intercepted and only logged
                requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                    Log.d("tag", "back button pressed disabled")
                }.isEnabled
            }
        }

        // The request carries the visit code, the chemist ID as text and the collection tests; the
        // completion callback only hides the loading indicator and does not touch the sample list.
        val collectionRequest = CollectVisitRequest(visitsViewModel.selectedVisit!!.VisitCode, loginViewModel.chemistId!!.toString(), visitsViewModel.getCollectionTests())
        Log.d("test","collection request $collectionRequest")
        lifecycleScope.launchWhenCreated {
             visitsViewModel.collectVisit(collectionRequest) {
                 loadingSnackbar?.dismiss()
             }
        }

        // Observer chain: visit samples trigger the fetch, the fetched list seeds the unscanned
        // list, and the unscanned list draws the rows.
        visitsViewModel.samples.observe(viewLifecycleOwner, samplesObserver)
        uiViewModel.liveSamples.observe(viewLifecycleOwner, samplesObserver2)

        // Refreshes today's visits and leaves only on success, moving to the main thread through
        // runOnMainThread before navigating; failure only shows a snackbar.
        binding.finishBtn.setOnClickListener {
            loginViewModel.getTodayZVisitsInBackground({
                runOnMainThread{
                    findNavController().popBackStack()
                }
            }, {
                showSnackBar("Error !!")
            })
        }
        binding.patName.text = visitsViewModel.selectedVisitDetails!!.PATNAME

        return binding.root
    }


    private fun buildSamplesRecyclerView2(data: List<Sample>){
        if(data.isNotEmpty())
            loadingSnackbar?.dismiss()

        // One inflated item binding is handed to SingleLayoutAdapter with the row count, and the
        // lambda fills row i from data[i].
        val itemLayout = ItemPpbctestBinding.inflate(layoutInflater)
        binding.rvTests2.apply {
            setLinearLayoutManager(requireContext())

            // Restores the scroll position saved before a scan or confirm, so a rebuild after a
            // removal or a return from the scanner does not jump to the top.
            uiViewModel.getSamplesRvState()?.let {
                layoutManager?.onRestoreInstanceState(it)
            }
            adapter = SingleLayoutAdapter(itemLayout, data.size) { holder, i ->
                val itemBinding = holder.binding as ItemPpbctestBinding
                val list = data[i]
                val sampleId = list.ID.toStringWithoutFloatingPoints()
                itemBinding.tvTestName.text = list.NAME
                itemBinding.etPreprinteBarcodeValue.setText("${list.SAMPLETYPEID}")
                itemBinding.processingCenter.text = list.PROCESSINGBRANCH
                itemBinding.sampleId.text = list.ID.toStringWithoutFloatingPoints()
                // The field ends up showing the barcode already stored for this sample in the
                // visit model, or blank when none is stored.
                itemBinding.etPreprinteBarcodeValue.setText(visitsViewModel.getScannedBarcode(sampleId) ?: "")
                itemBinding.bCapture.setOnClickListener {
                    // Saved before navigating because the view and its layout manager are
                    // destroyed while the scanner is shown; the scanner receives the sample ID and
                    // visit code as arguments.
                    uiViewModel.saveSamplesRvState(binding.rvTests2.layoutManager?.onSaveInstanceState())
                    findNavController().navigate(R.id.action_samplesFragment_to_barcodeScannerFragment, bundleOf("scanner_sample_id" to sampleId,"visit_id" to visitsViewModel.selectedVisit!!.VisitCode))
                }
                itemBinding.bConfirm.setOnClickListener {
                    uiViewModel.saveSamplesRvState(binding.rvTests2.layoutManager?.onSaveInstanceState())
                    itemBinding.loadingBar.visible()
                    // A barcode already stored for this sample is used when the field is blank;
                    // otherwise the typed value is used.
                    val barcodeInStore = visitsViewModel.getScannedBarcode(sampleId)

                    when{
                        // Blank field with a stored barcode: the stored value is verified as is
                        // and is not stored again.
                        barcodeInStore != null && itemBinding.etPreprinteBarcodeValue.text.toString().isBlank() -> checkScannedPreprin(barcodeInStore, sampleId, {
                            uiViewModel.addScannedSamples(list.ID)
                        },{
                            this@SamplesFragment.showSnackBar("Invalid barcode")
                            itemBinding.loadingBar.gone()
                        })
                        // The typed value is stored under the visit code and sample ID before the
                        // server check, so it stays stored even if the check fails.
                        itemBinding.etPreprinteBarcodeValue.text.toString().isBlank().not() -> {
                            val barcode = itemBinding.etPreprinteBarcodeValue.text.toString()
                            hideKeyboard(requireContext())
                            visitsViewModel.addSampleBarcode(visitsViewModel.selectedVisit!!.VisitCode,sampleId,barcode)
                            checkScannedPreprin(barcode, sampleId,{
                                uiViewModel.addScannedSamples(list.ID)
                            }){
                                this@SamplesFragment.showSnackBar("Invalid barcode")
                                itemBinding.loadingBar.gone()
                            }
                        }
                        else -> {
                            this@SamplesFragment.showSnackBar("Please provide sample barcode")
                            itemBinding.loadingBar.gone()
                        }
                    }
                }
            }
        }
    }

    /**
     * Links a barcode to a sample for the selected visit on the server. onSuccess runs only when
     * the response has a code and data and data.isSuccess is true; a false flag, a missing code or
     * data, or the error callback each call onFailure with a NetworkResponseException, whose
     * message the callers here do not read.
     */
    fun checkScannedPreprin(code: String, sampleId: String, onSuccess: () -> Unit, onFailure : (Exception) -> Unit) {
        val request = AddPrintedLinkRequest(visitsViewModel.selectedVisitDetails!!.VISITID.toStringWithoutFloatingPoints(), loginViewModel.chemistId!!, code, sampleId)
        Log.d("test", "collectioon request $request")
        visitsViewModel.addPreprintedLink(request, {
            if (it.hasCode() && it.hasData()) {
                if (it.data!!.isSuccess) {
                    onSuccess.invoke()
                    Log.d("test","Samples success")
                }else {
                    onFailure.invoke(NetworkResponseException("Data Scan is not success !"))
                    Log.d("test","Samples Error scan is not success")
                }
            } else {
                onFailure.invoke(NetworkResponseException("Data returned is null .. for request $request"))
                Log.d("test","Samples Error response is null")
            }
        }, {
            onFailure.invoke(NetworkResponseException("Wrapping another exception of $" + it.message))
            Log.d("test","Samples Error  ${it.message}")
        })
    }
}
