/*
 * Lets the user pick images for the selected visit and queues one background upload job per image,
 * then moves on to visit preparation. Visit and chemist data come from activity-scoped view models
 * and fill each job's input. The picker callback stores the chosen URIs in files, which the upload
 * button reads later. A HandlerThread is started with the view, with a Handler on its looper, and
 * the thread is quit in onDestroy.
 */
package beltatia.alborg.chemist.ui.home.fragment

import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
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
import beltatia.alborg.chemist.databinding.FragmentUploadDocumentsBinding
import beltatia.alborg.chemist.extensions.gone
import beltatia.alborg.chemist.extensions.visible
import beltatia.alborg.chemist.util.COMPANY_CODE
import beltatia.alborg.chemist.viewmodel.LoginViewModel
import beltatia.alborg.chemist.viewmodel.VisitsFlowViewModel
import beltatia.alborg.chemist.wokrmanager.UploadFileWorker

class UploadDocumentsFragment : Fragment() {

    private lateinit var binding: FragmentUploadDocumentsBinding
    private lateinit var visitsViewModel: VisitsFlowViewModel
    private lateinit var loginViewModel: LoginViewModel

    /**
     * Started in onCreateView only when not alive, so recreating the view reuses this thread.
     */
    private var filesThread: HandlerThread =
        HandlerThread("beltatia.alborg.chemist.filesthread")
    private var handler: Handler? = null
    private val params = mutableMapOf<String, String>()

    private var files :List<Uri> = listOf()

    /**
     * Registered at construction, as the Activity Result API requires. Each result replaces files
     * wholesale, so picking again drops the earlier selection, and cancelling leaves an empty
     * list.
     */
    private val getFiles =
        registerForActivityResult(ActivityResultContracts.GetMultipleContents()) { files = it }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentUploadDocumentsBinding.inflate(layoutInflater)
        // Activity scope shares the selected visit and chemist id set by other screens.
        visitsViewModel = ViewModelProvider(requireActivity()).get(VisitsFlowViewModel::class.java)
        loginViewModel = ViewModelProvider(requireActivity()).get(LoginViewModel::class.java)
        // Runs before the block below, which replaces the toolbar text and back listener set
        // there, so back pops the stack instead of navigating to visit details.
        initializeToolbar()
        if (!filesThread.isAlive)
            filesThread.start()
        // looper is only available once the thread is running, so start() above must come first.
        handler = Handler(filesThread.looper)

        binding.apply {

            toolbar.toolbarTextView.setText(requireContext().getString(R.string.Upload))
            toolbar.toolbarBack.visible()
            toolbar.toolbarBack.setOnClickListener {
                findNavController().popBackStack()
            }

            with(visitsViewModel.selectedVisitDetails) {
                // With no selected visit details the safe call yields null, the comparison is
                // false and the skip button is shown.
                if (this?.MANDATORYDOCUMENT == -1.0)
                    skipBtn.gone()
                else
                    skipBtn.visible()
            }

            uploadDocument.setOnClickListener {
                getFiles.launch("image/*")
            }

            uploadBtn.setOnClickListener {

                if (files.isEmpty()) {
                    Toast.makeText(requireContext(), "No files selected", Toast.LENGTH_SHORT).show()
                } else {

                    val workManager = WorkManager.getInstance(requireContext())

                    // One upload job per selected file
                    for (file in files) {

                        // BRANCHID goes through toInt, so 12.0 is sent as "12". The URI travels as
                        // a string for the worker to parse. The !! make the click throw if the
                        // visit, its details or the chemist id are null.
                        val data = Data.Builder()
                            .putString(
                                "brnchk",
                                visitsViewModel.selectedVisitDetails!!.BRANCHID.toInt().toString()
                            )
                            .putString("usrk", loginViewModel.chemistId!!.toString())
                            .putString("cmpnyk", COMPANY_CODE)
                            .putString("urikey", file.toString())
                            .putString("vstk", visitsViewModel.selectedVisit!!.VisitCode)
                            .build()

                        val workRequest = OneTimeWorkRequest.Builder(UploadFileWorker::class.java)
                            .setInputData(data)
                            .build()

                        // Jobs are independent. Navigation follows straight after enqueueing,
                        // without waiting for any upload to finish.
                        workManager.enqueue(workRequest)

                    }

                    findNavController().navigate(R.id.action_uploadDocumentsFragment_to_visitPreparationFragment)

                }

            }

            binding.skipBtn.setOnClickListener {
                findNavController().navigate(R.id.action_uploadDocumentsFragment_to_visitPreparationFragment)
            }

        }

        return binding.root
    }

    override fun onDestroy() {
        filesThread.quitSafely()
        super.onDestroy()
    }

    private fun initializeToolbar() {

        binding.toolbar.apply {

            // append adds to whatever text the toolbar already holds rather than replacing it.
            toolbarTextView.append("Upload document")
            toolbarBack.visibility = View.VISIBLE

            toolbarBack.setOnClickListener {
                findNavController().navigate(R.id.action_uploadDocumentsFragment_to_visitDetailsFragment)
            }

        }

    }

}
