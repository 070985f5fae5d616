/*
 * Reads a visit ID typed by the user, checks that it is a whole number that fits an Int, and asks
 * the activity-scoped VisitsFlowViewModel for that visit's details inside a coroutine. If the
 * reply succeeds and holds at least one patient entry, the first entry is stored on the shared
 * view model and the screen navigates to the file upload destination. Otherwise a short error
 * Snackbar appears. A second button loads the login state from LoginViewModel and opens
 * ChemistReportActivity with the chemist ID as an extra.
 */
package beltatia.alborg.chemist.ui.uploadDocument

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.google.android.material.snackbar.Snackbar

import beltatia.alborg.chemist.R
import beltatia.alborg.chemist.databinding.FragmentUploadInputBinding
import beltatia.alborg.chemist.ui.chemistreport.ChemistReportActivity
import beltatia.alborg.chemist.viewmodel.LoginViewModel
import beltatia.alborg.chemist.viewmodel.VisitsFlowViewModel

import kotlinx.coroutines.launch

class UploadInputFragment : Fragment() {
    /**
     * Obtained from the activity's ViewModelProvider, so the instance outlives this fragment and
     * the selection stored on it can be read by other fragments of the same activity.
     */
    private val viewModel: VisitsFlowViewModel by lazy {
        ViewModelProvider(requireActivity()).get(VisitsFlowViewModel::class.java)
    }

    private val loginViewModel by lazy {
        ViewModelProvider(requireActivity()).get(LoginViewModel::class.java)
    }

    private lateinit var binding: FragmentUploadInputBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentUploadInputBinding.inflate(layoutInflater)

        binding
            .getInfoBtn.setOnClickListener {
                (binding
                    .visitIdInput
                    .text
                    ?.toString())
                    .let { visitID ->
                        if (!visitID.isNullOrBlank()) {
                            // toInt fails for text such as "12a" or for numbers past the Int range
                            // such as "3000000000", which lands in the catch below; the string is
                            // sent, not the parsed Int, so "007" keeps its zeros.
                            try {
                                // only checks that the visit id is numeric
                                visitID.toInt()
                                lifecycleScope.launch {
                                    val res = viewModel.checkVstDetails(visitID)
                                    // A null data field falls through to the elvis branch; a
                                    // non-null one with isSuccess false or an empty list shows the
                                    // same error in the else branch.
                                    res.data?.let { data ->
                                        if (data.isSuccess && data.ChemistVisitPatientDetails.isNotEmpty()) {
                                             data.ChemistVisitPatientDetails[0]
                                                 .let {
                                                     // Set before navigating so the selected visit is
                                                     // already on the shared view model when the next
                                                     // screen appears.
                                                     viewModel.selectedVisitDetails = it
                                                     Log.d("test", it.toString())
                                                     findNavController().navigate(R.id.action_uploadInputFragment_to_fileUploadFragment)
                                                 }
                                        } else {
                                            Snackbar.make(
                                                requireView(),
                                                "Error !",
                                                Snackbar.LENGTH_SHORT
                                            )
                                                .show()
                                        }
                                    } ?: Snackbar.make(
                                        requireView(),
                                        "Error !",
                                        Snackbar.LENGTH_SHORT
                                    )
                                        .show()
                                }
                            } catch (e: NumberFormatException) {
                                binding.visitIdInput.error = "Invalid visit id"
                            }
                        } else {
                            // isNullOrBlank also rejects input made only of spaces.
                            binding.visitIdInput.error = "this field is required"
                        }
                    }
            }

        binding.chmstReport.setOnClickListener {
            lifecycleScope.launch {
                // getLoginState suspends, so the intent is built only after the login state has
                // loaded.
                val user = loginViewModel.getLoginState()
                Intent(requireActivity(), ChemistReportActivity::class.java).let {
                    it.putExtra("111", user.chemistID)
                    startActivity(it)
                }
            }
        }
        return binding.root
    }
}
