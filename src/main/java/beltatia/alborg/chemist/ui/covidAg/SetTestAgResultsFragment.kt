/*
 * Shows the patient name and test id that the previous screen stored in the activity-scoped
 * CovidAgViewModel. The chemist picks a negative or positive result, and it is sent with the
 * chemist id from the login state. A successful save moves on to the authentication screen. The
 * binding is nullable and is cleared when the view is destroyed.
 */
package beltatia.alborg.chemist.ui.covidAg

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import beltatia.alborg.chemist.R
import beltatia.alborg.chemist.databinding.FragmentSetTestAgResultsBinding
import beltatia.alborg.chemist.extensions.showSnackBar
import beltatia.alborg.chemist.extensions.toast
import beltatia.alborg.chemist.model.covidag.SetCovidAgResultsRequest
import beltatia.alborg.chemist.viewmodel.CovidAgViewModel
import kotlinx.coroutines.launch

class SetTestAgResultsFragment : Fragment() {
    private var binding: FragmentSetTestAgResultsBinding? = null
    private lateinit var covidAgViewModel: CovidAgViewModel
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
    override fun onResume() {
        super.onResume()
        if(binding == null){
            binding = FragmentSetTestAgResultsBinding.inflate(layoutInflater)
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentSetTestAgResultsBinding.inflate(layoutInflater)
        covidAgViewModel = ViewModelProvider(requireActivity()).get(CovidAgViewModel::class.java)


        // Both visitDetail and covidTestAGId must already be set by GetCovidAgTestFragment, or
        // these !! calls throw.
        binding!!.patName.text = covidAgViewModel.visitDetail!!.PATNAME
        binding!!.tstId.text = covidAgViewModel.covidTestAGId!!.toString()


        binding!!.btn.setOnClickListener {
            // A RadioGroup returns -1 when no button is checked, so nothing is sent until the
            // chemist makes a choice.
            when (binding!!.resRadioGroup.checkedRadioButtonId) {
                -1 -> {
                    toast("Please select result")

                }
                R.id.negRadioButton -> {
                    // The label is sent as it stands as the result value.
                    setResults("Negative")

                }
                R.id.posRadioButton -> {
                    setResults("Positive")

                }
            }

        }
        return binding!!.root
    }

    private fun setResults(res: String) {
        // The request runs in the fragment's lifecycleScope, which cancels it if the fragment is
        // destroyed.
        lifecycleScope.launch {
            val loginState = covidAgViewModel.getLoginState()
            covidAgViewModel.setCovidTestResult(
                SetCovidAgResultsRequest(res, covidAgViewModel.covidTestAGId!!.toString(), loginState.chemistID.toLong()),
                { resp ->
                    try {
                        // Only a true isSuccess navigates. Otherwise the user stays on this
                        // screen.
                        if (resp.data!!.isSuccess) {
                            findNavController().navigate(R.id.action_setTestAgResultsFragment_to_authenticateCovidResultFragment)
                        } else
                            Log.d("test", "Error")
                    } catch (e: Exception) {

                    }
                }, {
                    // A failed request leaves the chosen result in place, so tapping again resends
                    // it.
                    showSnackBar("Error Please try again !")
                })
        }
    }

}
