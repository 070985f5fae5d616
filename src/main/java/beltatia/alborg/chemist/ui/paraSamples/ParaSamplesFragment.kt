/*
 * A screen that fetches the para-samples for a typed visit id and lists them. onCreateView gets
 * the two view models from the activity and wires the toolbar and buttons. The retrieve button
 * calls getParaSamples, which shows an indefinite loading snackbar and awaits the view model in
 * lifecycleScope. It then either builds the list through buildParaSamplesListAdapter or shows the
 * empty message. Each row can ask for a recollect, which reloads the list on success, or open the
 * reassign screen. The report button opens ChemistReportActivity.
 */
package beltatia.alborg.chemist.ui.paraSamples

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import beltatia.alborg.chemist.R
import beltatia.alborg.chemist.customView.loadingSnackBar.LoadingSnackbar
import beltatia.alborg.chemist.databinding.FragmentParaSamplesBinding
import beltatia.alborg.chemist.databinding.ItemParaSamplesBinding
import beltatia.alborg.chemist.directadapter.SingleLayoutAdapter
import beltatia.alborg.chemist.directadapter.setLinearLayoutManager
import beltatia.alborg.chemist.extensions.hideKeyboard
import beltatia.alborg.chemist.extensions.showSnackBar
import beltatia.alborg.chemist.extensions.visible
import beltatia.alborg.chemist.model.login.ParaSampleL
import beltatia.alborg.chemist.model.login.ParaSamplesRequest
import beltatia.alborg.chemist.model.login.RecollectParaSamplesRequest
import beltatia.alborg.chemist.ui.chemistreport.ChemistReportActivity
import beltatia.alborg.chemist.viewmodel.LoginViewModel
import beltatia.alborg.chemist.viewmodel.VisitsFlowViewModel
import kotlinx.coroutines.launch

class ParaSamplesFragment : Fragment() {
    lateinit var binding: FragmentParaSamplesBinding
    lateinit var visitsViewModel: VisitsFlowViewModel
    private var loadingSnackbar: LoadingSnackbar? = null
    /**
     * Set at the start of every fetch, so a later recollect reloads the visit that is on screen
     * even if the input text has changed since.
     */
    private var loadedVisitId: Long? = null
    lateinit var loginViewModel: LoginViewModel
    /**
     * Maps STATUSID to a label, for example 7 gives "Recollect_Requested"; an id outside 1..11
     * gives null, so the status text is left empty.
     */
    val sampleStatus = mapOf(
        1 to "Collected", 2 to "Send_Processing_Centre", 3 to "SentToOutsideLab", 4 to "Accepted_Batch",
        5 to "ReceivedInOutsideLab", 6 to "Accepted_WorkArea", 7 to "Recollect_Requested", 8 to "Rejected", 9 to "Reserved",
        10 to "Disposed", 11 to "Completed"
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Both view models are scoped to the activity, so values such as the chemist id come from
        // state held outside this fragment.
        visitsViewModel = ViewModelProvider(requireActivity())[VisitsFlowViewModel::class.java]
        loginViewModel = ViewModelProvider(requireActivity())[LoginViewModel::class.java]
        binding = FragmentParaSamplesBinding.inflate(layoutInflater)
        initToolBar()
        // Captured by both listeners; the text watcher keeps it in step with the field so the
        // click check sees the current text.
        var visit: String? = ""
        binding.visitIdInput.doAfterTextChanged {
            visit = it?.toString()
            Log.d("test", "text is changing $it")
        }
        binding.retrieveSamples.setOnClickListener {
            // A null or blank input only sets the field error and sends no request.
            if (visit.isNullOrBlank()) {
                binding.visitIdInput.error = "this field is required!"
                Log.d("test", "CLicked  if !")
            } else {
                Log.d("test", "CLicked  else !")
                requireView().hideKeyboard(requireContext())
                // The id is parsed again from the field text rather than from visit, so it must be
                // numeric.
                getParaSamples(binding.visitIdInput.text.toString().toLong())

            }
        }
        binding.chmstReport.setOnClickListener {
            val intent = Intent(requireActivity(), ChemistReportActivity::class.java)
            // The chemist id must already be set in loginViewModel, and ChemistReportActivity must
            // read it under the same "111" key.
            intent.putExtra("111", loginViewModel.chemistId!!)
            startActivity(intent)
        }
        return binding.root
    }

    private fun initToolBar() {
        // append adds to any text the layout already gives the toolbar.
        binding.toolbar.toolbarTextView.append("Para-Samples")
        binding.toolbar.toolbarBack.visible()
        binding.toolbar.toolbarBack.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    fun getParaSamples(visitId: Long) {
        loadedVisitId = visitId
        // Both result views are hidden while loading, so the previous visit's list is not shown
        // during the new fetch.
        binding.tvNoSamples.visibility = View.GONE
        binding.rvSamples.visibility = View.GONE
        loadingSnackbar = LoadingSnackbar.make(requireView(), Snackbar.LENGTH_INDEFINITE)
        loadingSnackbar?.setMessage("Waiting for get ParaSamples...")
        loadingSnackbar?.show()

        // The coroutine is tied to the fragment's lifecycle and is cancelled when the fragment is
        // destroyed.
        lifecycleScope.launch {
            val request = ParaSamplesRequest(visitId)
            val response = visitsViewModel.getParaSamples(request)
            if (response!!.ParaSampleList.isNotEmpty()) {
                binding.tvNoSamples.visibility = View.GONE
                buildParaSamplesListAdapter(response.ParaSampleList)
            } else {
                binding.rvSamples.visibility = View.GONE
                binding.tvNoSamples.visibility = View.VISIBLE
            }
            // Dismissed after either branch, once the response has been handled.
            loadingSnackbar?.dismiss()
            Log.d("test", response.toString())
        }


    }

    private fun buildParaSamplesListAdapter(data: List<ParaSampleL>) {
        // The adapter gets the item count and a bind lambda that fills the row for each position
        // from data.
        val layout = ItemParaSamplesBinding.inflate(layoutInflater)
        val adapter = SingleLayoutAdapter(layout, data.size) { holder, position ->
            val binding = holder.binding as ItemParaSamplesBinding
            binding.processingCenter.text = data[position].PROCESSINGBRANCH
            binding.sampleId.text = data[position].ID.toString()
            binding.tvTestName.text = data[position].NAME
            binding.sampleStatus.text = sampleStatus[data[position].STATUSID.toInt()]
            // Only status 1 (Collected) keeps the recollect button on the row.
            if (data[position].STATUSID.toString() != "1")
                binding.recollectBtn.visibility = View.GONE
            binding.recollectBtn.setOnClickListener {
                lifecycleScope.launch {
                    // The request carries the sample id and the chemist id cut at the dot; for
                    // example, a chemistID of 42.0 becomes "42.0" and then "42".
                    val response = visitsViewModel.recollectParaSamples(
                        RecollectParaSamplesRequest(
                            data[position].ID.toString(),
                            // keep only the integer part of the chemist id
                            loginViewModel.getLoginState().chemistID.toString().split(".")[0]
                        )
                    )

                    // errorMessage is true when the recollect request succeeded
                    if (response!!.errorMessage) {
                        // The list reloads for the visit id it was last loaded with, so it
                        // refreshes the new status after a successful recollect.
                        loadedVisitId?.let { getParaSamples(it) }
                        // getParaSamples only launches its own coroutine and returns, so this
                        // snackbar shows while the reload is still running.
                        showSnackBar(
                            "Recollected Successfully",
                            Color.GREEN
                        )
                    } else
                        showSnackBar("Error!!", Color.RED)
                }

            }
            binding.edProcessing.setOnClickListener {
                Log.d("edit", "clicked")
                // The reassign screen receives the sample id as a string under "paraSampleId".
                findNavController().navigate(
                    R.id.action_paraSamplesFragment_to_ReassignParaSamplesFragment,
                    bundleOf("paraSampleId" to data[position].ID.toString())
                )
            }
        }
        // The list is made visible only once there is data to show and the adapter is set.
        binding.rvSamples.visibility = View.VISIBLE
        binding.rvSamples.setLinearLayoutManager(requireContext())
        binding.rvSamples.adapter = adapter
    }


}
