/*
 * Shows a visit's samples as a list in which each row takes a preprinted barcode, typed or
 * scanned, and links it to its sample through a server request. On view creation it fills in the
 * patient name. It fetches samples only when the activity-scoped unscanned list is empty, then
 * observes the live samples. That observer seeds the UI list and starts observing it, and each
 * UI-list emission rebuilds the recycler adapter. Scroll state is saved to SamplesViewModel before
 * going to the scanner or confirming, and restored on each rebuild, so the list keeps its place
 * across navigation.
 */
package beltatia.alborg.chemist.ui.samples

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import beltatia.alborg.chemist.R
import beltatia.alborg.chemist.databinding.FragmentSamplesPreprintBinding
import beltatia.alborg.chemist.databinding.ItemPpbctestBinding
import beltatia.alborg.chemist.directadapter.SingleLayoutAdapter
import beltatia.alborg.chemist.directadapter.setLinearLayoutManager
import beltatia.alborg.chemist.extensions.gone
import beltatia.alborg.chemist.extensions.showSnackBar
import beltatia.alborg.chemist.extensions.visible
import beltatia.alborg.chemist.model.login.AddPrintedLinkRequest
import beltatia.alborg.chemist.model.samples.GetSamplesRequest
import beltatia.alborg.chemist.model.samples.Sample
import beltatia.alborg.chemist.viewmodel.LoginViewModel
import beltatia.alborg.chemist.viewmodel.SamplesViewModel
import beltatia.alborg.chemist.viewmodel.VisitsFlowViewModel
import kotlinx.coroutines.launch

class SamplesPreprintFragment : Fragment() {

    lateinit var samplesViewModel: SamplesViewModel
    lateinit var loginViewModel: LoginViewModel
    lateinit var visitsFlowViewModel: VisitsFlowViewModel
    private var visitID: Long = 0
    private lateinit var binding: FragmentSamplesPreprintBinding
    /**
     * Passed to getSamples, so any loading exception produces this single generic snackbar.
     */
    private val errorCallback = { _: Exception ->
        showSnackBar("Error Failed to update the Screen")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSamplesPreprintBinding.inflate(layoutInflater)
        // The samples and visit-flow view models are tied to the activity, so visit details, the
        // unscanned list, scanned barcodes and scroll state survive the trip to the scanner and
        // back. The login view model is tied to this fragment only.
        samplesViewModel = ViewModelProvider(requireActivity()).get(SamplesViewModel::class.java)
        loginViewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        visitsFlowViewModel = ViewModelProvider(requireActivity()).get(VisitsFlowViewModel::class.java)

        // visitDetails and visitId must already be set before this screen opens; each !! throws if
        // its value is null.
        binding.patName.text = samplesViewModel.visitDetails!!.PATNAME
        visitID = samplesViewModel.visitId!!.toLong()

        // Fetching only when the unscanned list has no items keeps the rows already built for this
        // visit instead of reloading them from the server.
        if (samplesViewModel.unscannedSamples.value.isNullOrEmpty()) {
            samplesViewModel.getSamples(
                GetSamplesRequest(samplesViewModel.visitId!!.toLong()),
                errorCallback
            )
        }
        samplesViewModel.liveSamples.observe(viewLifecycleOwner, samplesObserver)

        return binding.root
    }


    /**
     * Seeds the UI list only while it is empty, so later live emissions do not overwrite it. The
     * UI-list observer is registered on each emission; LiveData ignores a repeat registration of
     * the same observer with the same owner.
     */
    private val samplesObserver = Observer<List<Sample>> { samples ->
        if (samplesViewModel.unscannedSamples.value.isNullOrEmpty())
            samplesViewModel.initializeUISamples(samples)
        samplesViewModel.unscannedSamples.observe(viewLifecycleOwner, uiSamplesObserver)
    }

    private val uiSamplesObserver = Observer<List<Sample>> { uiSamples ->
        buildSamplesRecyclerView(uiSamples)
    }


    /**
     * Builds a new adapter each time, with the row count fixed to the list size at that moment.
     * The layout manager is replaced and then given any saved state, so the list reopens where the
     * user last was.
     */
    private fun buildSamplesRecyclerView(sample: List<Sample>) {
        val itemBinding = ItemPpbctestBinding.inflate(layoutInflater)
        val resultsRecyclerView = binding.resultsRecyclerView
        resultsRecyclerView.setLinearLayoutManager(requireContext())
        samplesViewModel.rvState?.let { resultsRecyclerView.layoutManager?.onRestoreInstanceState(it) }
        resultsRecyclerView.adapter = SingleLayoutAdapter(
            v = itemBinding,
            count = sample.size,
        ) { holder, position ->
            val itemBinding = (holder.binding as ItemPpbctestBinding)
            itemBinding.sampleId.text = sample[position].ID.toString()
            itemBinding.processingCenter.text = sample[position].PROCESSINGBRANCH
            itemBinding.tvTestName.text = sample[position].NAME

            // The scanner stores barcodes keyed by the sample ID as a string. Writing an empty
            // text when none is stored makes the field show only this sample's value.
            val scannedBarcode = visitsFlowViewModel.getScannedBarcode(sample[position].ID.toString())
            if(scannedBarcode != null){
                itemBinding.etPreprinteBarcodeValue.setText(scannedBarcode)
            }else{
                itemBinding.etPreprinteBarcodeValue.setText("")
            }

            //open the barcode scanner
            itemBinding.bCapture.setOnClickListener {
                // Scroll state is saved before navigating so the rebuild after returning can
                // restore it. The scanner receives the visit ID and this row's sample ID.
                samplesViewModel.saveRvState(resultsRecyclerView.layoutManager?.onSaveInstanceState())
                resultsRecyclerView.findNavController().navigate(
                    R.id.action_samplesPreprintFragment_to_barcodeScannerFragment,
                    bundleOf(
                        "visit_id" to samplesViewModel.visitId,
                        "scanner_sample_id" to sample[position].ID.toString()
                    )
                )
            }

            itemBinding.bConfirm.setOnClickListener {
                samplesViewModel.saveRvState(resultsRecyclerView.layoutManager?.onSaveInstanceState())
                itemBinding.loadingBar.visible()
                // The loading bar is shown first and hidden again on every exit path, including
                // this empty-field case.
                if (itemBinding.etPreprinteBarcodeValue.text.isNullOrBlank()) {
                    itemBinding.etPreprinteBarcodeValue.error = "Cannot be empty!"
                    itemBinding.loadingBar.gone()
                } else {

                    //read the barcode
                    val barcode = if(scannedBarcode != null) scannedBarcode else itemBinding.etPreprinteBarcodeValue.text.toString()

                    // When a scanned barcode exists it is sent as is, and any typed text is not
                    // used. The call runs in the fragment's lifecycleScope, so it is cancelled if
                    // the fragment is destroyed.
                    lifecycleScope.launch {
                        //call the preprinted barcode api to add the preprinted barcode

                        val loginState = loginViewModel.getLoginState()

                        try {
                            val request = AddPrintedLinkRequest(
                                VisitId = samplesViewModel.visitId!!,
                                LASTUPDATEUSERID = loginState.chemistID,
                                PREPRINTEDVALUE = barcode,
                                SAMPLEID = sample[position].ID.toString()
                            )

                            visitsFlowViewModel.addPreprintedLink(
                                request,
                                onSuccess = { response ->
                                   if(response.data?.isSuccess == true){
                                       // Only a response whose data reports isSuccess true marks
                                       // the sample as scanned. Null data or false is reported as
                                       // an invalid barcode.
                                       samplesViewModel.addScannedSamples(sample[position].ID)
                                   }else{
                                       showSnackBar("Invalid barcode")
                                   }
                                    itemBinding.loadingBar.gone()
                                },
                                onFailure = {
                                    showSnackBar("Error !")
                                    itemBinding.loadingBar.gone()
                                }
                            )

                        } catch (e: Exception) {
                            // Catches exceptions thrown while building or starting the request,
                            // such as a null visitId, and resets the row's loading bar.
                            showSnackBar("Error !")
                            itemBinding.loadingBar.gone()
                        }
                    }

                }
            }
        }
    }
}
