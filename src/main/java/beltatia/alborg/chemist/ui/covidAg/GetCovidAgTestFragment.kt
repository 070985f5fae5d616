/*
 * Looks up a COVID antigen test from a visit number that the chemist types in, then moves on to
 * the screen for entering the result. A tap on the next button checks the input, gets the visit
 * details through VisitsFlowViewModel when needed, and then asks CovidAgViewModel for the test id
 * linked to that visit. All view models come from the hosting activity, so the visitDetail and
 * covidTestAGId stored here stay available to the next fragment. A second button opens the chemist
 * report activity.
 */
package beltatia.alborg.chemist.ui.covidAg

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import beltatia.alborg.chemist.R
import beltatia.alborg.chemist.databinding.FragmentGetCovidAgTestBinding
import beltatia.alborg.chemist.extensions.toast
import beltatia.alborg.chemist.model.covidag.GetCovidAgTestIdRequest
import beltatia.alborg.chemist.ui.chemistreport.ChemistReportActivity
import beltatia.alborg.chemist.viewmodel.CovidAgViewModel
import beltatia.alborg.chemist.viewmodel.LoginViewModel
import beltatia.alborg.chemist.viewmodel.VisitsFlowViewModel

class GetCovidAgTestFragment : Fragment() {
    private lateinit var binding: FragmentGetCovidAgTestBinding
    private lateinit var visitDetailsViewModel: VisitsFlowViewModel
    lateinit var covidAgViewModel: CovidAgViewModel
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentGetCovidAgTestBinding.inflate(layoutInflater)
        covidAgViewModel =
            ViewModelProvider(requireActivity()).get(CovidAgViewModel::class.java)
        visitDetailsViewModel = ViewModelProvider(requireActivity())[VisitsFlowViewModel::class.java]
        val loginViewModel = ViewModelProvider(requireActivity()).get(LoginViewModel::class.java)

        binding.nxtBtn.setOnClickListener {
            // The typed text is compared as given, while the stored number goes through toLong and
            // toString; a typed "01234" therefore does not match a stored 1234, and the visit is
            // fetched again.
            val vstNumber = binding.vstNumbInput.text.toString()
            Log.d("test", "Covid input  $vstNumber")
            if (vstNumber.isBlank()) {
                binding.vstNumbInput.error = "this field is required"
            } else {
                // Load the visit details first if they are not known yet
                if (covidAgViewModel.visitDetail?.VISITNUMBER?.toLong()?.toString() != vstNumber) {
                    // The visit is fetched unless the stored one has the typed number; a tap with
                    // the same number reuses it.
                    visitDetailsViewModel.getVisitDetailsInBackground(vstNumber, { response ->
                        try {
                            // Only the first patient record is kept. A null data or an empty list
                            // throws here and ends in the error toast below.
                            covidAgViewModel.visitDetail = response.data!!.ChemistVisitPatientDetails[0]
                            // The test lookup uses the visit number from the fetched record, not
                            // the typed string.
                            getCovidAgTestId(covidAgViewModel.visitDetail!!.VISITNUMBER.toLong())
                        } catch (e: Exception) {
                            toast("Error ! ")
                            e.printStackTrace()
                        }


                    }, {
                        // This path runs when the visit request itself fails. Nothing is cached,
                        // so the next tap fetches again.
                        toast("Error !")
                        it.printStackTrace()
                    })
                } else {
                    // A visit that is already cached skips the network call and goes straight to
                    // the test lookup.
                    getCovidAgTestId(covidAgViewModel.visitDetail!!.VISITNUMBER.toLong())
                }

            }

        }



        // The chemist id is read from the activity-scoped LoginViewModel and passed as an extra to
        // the report screen.
        binding.chmstReport.setOnClickListener {
            val intent = Intent(requireActivity(), ChemistReportActivity::class.java)
                .putExtra("111", loginViewModel.chemistId!!)
            startActivity(intent)
        }

        return binding.root
    }


    /**
     * Asks for the antigen test of the given visit. A TestVisitID of 0 means there is no test, and
     * only a toast is shown. Any other id is stored and the app moves on to the result screen.
     */
    fun getCovidAgTestId(visitId: Long) {
        Log.d("test", ":: vstNumber $visitId")
        covidAgViewModel.getCovidAgTestForVisit(GetCovidAgTestIdRequest(visitId),
            { resp ->
                try {
                    if (resp.data!!.TestVisitID == 0L)
                        toast("Error")
                    else {
                        // This must be set before navigating, because SetTestAgResultsFragment
                        // reads covidTestAGId with !! when it builds its view.
                        covidAgViewModel.covidTestAGId = resp.data!!.TestVisitID
                        findNavController().navigate(R.id.action_getCovidAgTestFragment_to_setTestAgResultsFragment)

                    }

                } catch (e: Exception) {
                    toast("Error !")
                }
            },
            {
                toast("Error !")
            })

    }


}
