/*
 * Lets the user type a visit id, fetch that visit's details through VisitsFlowViewModel, and on
 * success store them in SamplesViewModel and move to the preprint screen. A TextWatcher copies the
 * typed text into a local variable, and the retrieve button's click listener reads it. A second
 * button opens ChemistReportActivity with the chemist id from LoginViewModel under the "111"
 * extra. All three view models are scoped to the activity, so values set here stay visible to
 * other fragments of that activity.
 */
package beltatia.alborg.chemist.ui.samples

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import beltatia.alborg.chemist.R
import beltatia.alborg.chemist.databinding.FragmentSamplesInputBinding
import beltatia.alborg.chemist.model.login.VisitDetail
import beltatia.alborg.chemist.ui.chemistreport.ChemistReportActivity
import beltatia.alborg.chemist.viewmodel.LoginViewModel
import beltatia.alborg.chemist.viewmodel.SamplesViewModel
import beltatia.alborg.chemist.viewmodel.VisitsFlowViewModel

class SamplesInputFragment : Fragment() {

    private var binding: FragmentSamplesInputBinding? = null
    private lateinit var visitsViewModel: VisitsFlowViewModel
    /**
     * Assigned in onCreateView. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var samplesViewModel: SamplesViewModel

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }


    override fun onResume() {
        super.onResume()
        if (binding == null) {
            binding = FragmentSamplesInputBinding.inflate(layoutInflater)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        visitsViewModel =
            ViewModelProvider(requireActivity()).get(VisitsFlowViewModel::class.java)
        samplesViewModel =
            ViewModelProvider(requireActivity()).get(SamplesViewModel::class.java)
        val loginViewModel =
            ViewModelProvider(requireActivity()).get(LoginViewModel::class.java)
        binding = FragmentSamplesInputBinding.inflate(layoutInflater)

        // Starts empty, so a click before any typing takes the error branch. Both listener
        // closures share this variable, so the click always sees the latest text.
        var input: String? = ""
        binding!!.visitIdInput.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Copies the whole text after each edit. A null Editable leaves input null, which the
            // click listener rejects.
            override fun afterTextChanged(s: Editable?) {
                input=s?.toString()
                Log.d("test","text is changing " + s)
            }

        })
        binding!!.retrieveSamples.setOnClickListener {

            // Null, empty or whitespace-only input such as "  " only marks the field with an error
            // and sends no request.
            if(input==null|| input.isNullOrBlank() ){
                binding!!.visitIdInput.setError("this field is required!")
                Log.d("test","CLicked  if !")
            }else{
                Log.d("test","CLicked  else !")
                // The first lambda needs non-null data with isSuccess true. Otherwise it stays on
                // this screen. The second lambda shows a toast, but only while the fragment still
                // has a context.
                visitsViewModel.getVisitDetailsInBackground(input!!,{
                    try {
                        val payload = it.data!!
                        if(payload.isSuccess)
                        {
                            // Only the first entry is used. An empty list or a failed cast throws,
                            // and the catch below absorbs it.
                            samplesViewModel.visitDetails = (it.data.ChemistVisitPatientDetails[0] as VisitDetail)
                            samplesViewModel.visitId = input
                            // Runs after the new details and id are stored and before navigation.
                            samplesViewModel.resetSamplesData()
                        findNavController().navigate(R.id.action_samplesInputFragment_to_samplesPreprintFragment)

                        }

                    } catch (e: Exception){
                        // Leaves only this lambda. The user sees no message and stays on this
                        // screen.
                        return@getVisitDetailsInBackground
                    }
                },{
                    context?.let { ctx -> Toast.makeText(ctx, "Could not load visit details, please try again", Toast.LENGTH_SHORT).show() }

                })




            }

        }
        binding!!.chmstReport.setOnClickListener {
            val chmstrprt = Intent(requireActivity(),ChemistReportActivity::class.java)
            // The !! throws if LoginViewModel holds no chemist id.
            chmstrprt.putExtra("111",loginViewModel.chemistId!!)
            startActivity(chmstrprt)
        }
        return binding!!.root
    }


}
