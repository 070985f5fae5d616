/*
 * Lets the user pick images and enqueues one UploadFileWorker per picked URI, then finishes the
 * activity. The picker callback replaces files, and the upload button reads that list when
 * clicked. Branch, visit and patient values come from selectedVisitDetails in the activity-scoped
 * VisitsFlowViewModel. The chemist id comes from the activity-scoped LoginViewModel. Both must be
 * set before this view is created or when upload is clicked, or the !! calls throw.
 */
package beltatia.alborg.chemist.ui.uploadDocument

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import beltatia.alborg.chemist.R
import beltatia.alborg.chemist.databinding.FragmentFileUploadBinding
import beltatia.alborg.chemist.extensions.toStringWithoutFloatingPoints
import beltatia.alborg.chemist.extensions.visible
import beltatia.alborg.chemist.util.COMPANY_CODE
import beltatia.alborg.chemist.viewmodel.LoginViewModel
import beltatia.alborg.chemist.viewmodel.VisitsFlowViewModel
import beltatia.alborg.chemist.wokrmanager.UploadFileWorker

class FileUploadFragment : Fragment() {
    private lateinit var visitsViewModel: VisitsFlowViewModel
    /**
     * Each pick replaces this list rather than adding to it.
     */
    private var files: List<Uri> = mutableListOf()
    private lateinit var loginViewModel: LoginViewModel


    /**
     * Registered as a property initializer so it exists before the fragment starts. A cancelled
     * pick delivers an empty list, which clears files.
     */
    private val getFiles = registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { uri ->
        files = uri
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must be assigned before initializeToolbar, which reads binding.
        binding=FragmentFileUploadBinding.inflate(layoutInflater)
        visitsViewModel =
            ViewModelProvider(requireActivity()).get(VisitsFlowViewModel::class.java)
        loginViewModel =
            ViewModelProvider(requireActivity()).get(LoginViewModel::class.java)
        // initializeToolbar appends "Upload document". The setText below then replaces the whole
        // title with R.string.Upload.
        initializeToolbar()

        binding.patName.setText(visitsViewModel.selectedVisitDetails!!.PATNAME)

        binding.header.toolbarTextView.setText(requireContext().getString(R.string.Upload))
        binding.header.toolbarBack.visible()
        binding.header.toolbarBack.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.uploadDocument.setOnClickListener{
            getFiles.launch("image/*")
        }
        binding.uploadBtn.setOnClickListener {
            // An empty list, for example after a cancelled pick, shows a toast and enqueues
            // nothing.
            if(files.isEmpty()){
                Toast.makeText(requireContext(), "No files selected", Toast.LENGTH_SHORT).show()
            }else {
                val workManager = WorkManager.getInstance(requireContext())
                for (uri in files) {

                    // Every value is passed as a string. BRANCHID goes through toInt() and VISITID
                    // through toStringWithoutFloatingPoints before formatting.
                    val data =
                        Data.Builder()
                            .putString(
                                "brnchk",
                                "${visitsViewModel.selectedVisitDetails!!.BRANCHID.toInt()}"
                            )
                            .putString("usrk", "${loginViewModel.chemistId!!}")
                            .putString("cmpnyk", COMPANY_CODE)
                            .putString("urikey", uri.toString())
                            .putString("vstk", "${visitsViewModel.selectedVisitDetails!!.VISITID.toStringWithoutFloatingPoints()}")
                            .build()

                    // Each URI gets its own independent request with no constraints or chaining.
                    val workRequest = OneTimeWorkRequest.Builder(UploadFileWorker::class.java)
                        .setInputData(data)
                        .build()

                    workManager.enqueue(workRequest)


                }
                Toast.makeText(requireContext(), "your files are being upload !", Toast.LENGTH_SHORT).show()
                // Finishes without waiting for the queued work.
                requireActivity().finish()
            }
        }


        return binding.root
    }
    /**
     * Sets the title by appending and wires back to pop the nav stack. onCreateView sets the same
     * listener again, replacing this one.
     */
    private fun initializeToolbar() {
        binding.header.toolbarTextView.append("Upload document")
        binding.header.toolbarBack.visibility = View.VISIBLE

        binding.header.toolbarBack.setOnClickListener {
            findNavController().popBackStack()
        }

    }

    /**
     * Accessing it before onCreateView throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentFileUploadBinding


}
