/*
 * Shows a patient name and a COVID antigen test id taken from a CovidAgViewModel shared with the
 * host activity. Tapping the button sends an authentication request for that test: a successful
 * result pops this screen off the navigation back stack, and any other outcome shows a snackbar.
 * The view model's visitDetail and covidTestAGId must be set before this view is created, since
 * both are read with !! and a null throws. The binding is nullable: onPause sets it to null, and
 * onResume inflates a new one if it is null.
 */
package beltatia.alborg.chemist.ui.covidAg

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import beltatia.alborg.chemist.databinding.FragmentAuthenticateCovidResultBinding
import beltatia.alborg.chemist.extensions.showSnackBar
import beltatia.alborg.chemist.model.covidag.UpdateCovidAgResultAuthRequest
import beltatia.alborg.chemist.viewmodel.CovidAgViewModel
import kotlinx.coroutines.launch

class AuthenticateCovidResultFragment : Fragment() {
    lateinit var covidAgViewModel: CovidAgViewModel
    private var binding:FragmentAuthenticateCovidResultBinding?=null

    override fun onResume() {
        super.onResume()
        if(binding==null)
            binding= FragmentAuthenticateCovidResultBinding.inflate(layoutInflater)
    }

    override fun onPause() {
        super.onPause()
        binding=null
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding= FragmentAuthenticateCovidResultBinding.inflate(layoutInflater)

        // Scoping to requireActivity gives this fragment the same CovidAgViewModel instance as
        // other users in that activity, which is how the visit and test id arrive here.
        covidAgViewModel = ViewModelProvider(requireActivity()).get(CovidAgViewModel::class.java)
        binding!!.patName.text= covidAgViewModel.visitDetail!!.PATNAME
        binding!!.tstId.text= covidAgViewModel.covidTestAGId!!.toString()

        binding!!.btn.setOnClickListener {
            // The work runs in the fragment's lifecycleScope, so it is cancelled when the
            // fragment's lifecycle is destroyed.
            lifecycleScope.launch {
                val state= covidAgViewModel.getLoginState()
                // The request pairs the current test id with the logged-in chemist's id, widened
                // to Long.
                val responseParameters = UpdateCovidAgResultAuthRequest(
                    covidAgViewModel.covidTestAGId!!,
                    state.chemistID.toLong()
                )
                // onSuccess still checks the payload's isSuccess flag, and apiResponse.data!!
                // throws if the response carries no data.
                covidAgViewModel.setCovidAgTestResultAuth(
                    responseParameters,
                    onSuccess = {
                            apiResponse ->
                        val result = apiResponse.data!!
                        if (result.isSuccess) {
                            findNavController().popBackStack()
                        } else {
                            showSnackBar("error")
                        }
                    },
                    onError = {
                        showSnackBar("Error!")
                    }
                )
            }
        }
        // Returns the root of the binding inflated at the start of this method.
        return binding!!.root
    }



}
