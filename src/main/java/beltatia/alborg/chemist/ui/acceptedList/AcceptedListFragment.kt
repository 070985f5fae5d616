/*
 * Shows the logged-in chemist's accepted visits in a list, and opens the visit details screen when
 * a row is tapped. onCreateView inflates the layout, sets up the toolbar back button and starts a
 * coroutine. That coroutine reads the login state and then requests the accepted visits for that
 * chemist. A successful response builds a SingleLayoutAdapter whose bind callback fills each row.
 * A tapped visit is stored on the activity-scoped VisitsFlowViewModel before navigating, so the
 * next screen can read it from the same model.
 */
package beltatia.alborg.chemist.ui.acceptedList

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController

import beltatia.alborg.chemist.R
import beltatia.alborg.chemist.databinding.FragmentAcceptedListBinding
import beltatia.alborg.chemist.databinding.ItemAcceptedListBinding
import beltatia.alborg.chemist.directadapter.SingleLayoutAdapter
import beltatia.alborg.chemist.directadapter.setLinearLayoutManager
import beltatia.alborg.chemist.extensions.showSnackBar
import beltatia.alborg.chemist.extensions.visible
import beltatia.alborg.chemist.model.login.ChemistVisit
import beltatia.alborg.chemist.viewmodel.LoginViewModel
import beltatia.alborg.chemist.viewmodel.VisitsFlowViewModel

class AcceptedListFragment : Fragment() {
    /**
     * Nulled in onDestroyView so the fragment does not keep a reference to a destroyed view
     * hierarchy.
     */
    private var binding: FragmentAcceptedListBinding? = null
    private lateinit var loginViewModel: LoginViewModel
    lateinit var visitsFlowViewModel: VisitsFlowViewModel

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // A new binding is made only when none exists; normally onCreateView has already set it.
        if (binding == null) {
            binding = FragmentAcceptedListBinding.inflate(layoutInflater)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAcceptedListBinding.inflate(layoutInflater)

        // LoginViewModel belongs to this fragment alone, while VisitsFlowViewModel is shared with
        // every fragment of the same activity.
        loginViewModel = ViewModelProvider(this)[LoginViewModel::class.java]
        visitsFlowViewModel = ViewModelProvider(requireActivity())[VisitsFlowViewModel::class.java]

        binding!!.header.toolbarBack.run {
            visible()

            setOnClickListener {
                findNavController().popBackStack()
            }
        }

        binding!!.header.toolbarTextView.text = requireContext().getString(R.string.AcceptedList)

        // The two requests run in sequence because the visits request needs chemistID from the
        // login state.
        lifecycleScope.launchWhenCreated {
            val chemistInfo = loginViewModel.getLoginState()

            //-------------Get Accepted Visits list---------------//
            val resAcceptedVisists =
                visitsFlowViewModel.getAcceptedList(chemistInfo.chemistID)
            // Null means the request gave no usable response; an empty list still builds an
            // adapter with zero rows.
            if (resAcceptedVisists != null) {
                buildAcceptedListRecyclerView(
                    resAcceptedVisists.ChemistActiveVisists
                )
            } else {
                showSnackBar("Error Please try again ")
            }
        }
        return binding!!.root
    }

    private fun buildAcceptedListRecyclerView(acceptedVisistsList: List<ChemistVisit>) {

        // This inflated binding is passed to the adapter, while each row reads its own binding
        // from holder.binding and casts it to the same binding type.
        val itemBinding = ItemAcceptedListBinding.inflate(layoutInflater)
        val acceptedListRV = binding!!.acceptedListRV
        acceptedListRV.setLinearLayoutManager(requireContext())

        val adapter: SingleLayoutAdapter =
            SingleLayoutAdapter(
                itemBinding,
                acceptedVisistsList.size
            ) { holder, position ->
                val currentItem = acceptedVisistsList[position]

                val cost = currentItem.VstTotalRate
                val complaint = currentItem.AlertDescription
                val patientName = currentItem.PatName
                // Splitting at T separates the date from the time: a value with one T gives two
                // parts, shown on two lines.
                val visitDateParts = currentItem.VisitDT.split("T")
                val address = currentItem.PatAddress

                val binding: ItemAcceptedListBinding = holder.binding as ItemAcceptedListBinding

                binding.tvTodayVisitCost.text = cost.toString()
                binding.tvTodayVisitTitle.text = complaint
                binding.tvTodayVisitLocation.text = patientName
                // With no T there is only one part, and the time text is left as it was.
                if (visitDateParts.size >= 2) {
                    val visitDate = visitDateParts[0]
                    val visitTime = visitDateParts[1]
                    binding.tvTodayVisitTime.text = "$visitDate\n$visitTime"
                }
                binding.tvVisitDT.text = address

                binding.bView.setOnClickListener {
                    // The bundle carries only a marker string naming the source screen; the visit
                    // itself reaches the details screen through the shared view model.
                    visitsFlowViewModel.selectedVisit = currentItem
                    acceptedListRV.findNavController()
                        .navigate(
                            R.id.action_acceptedListFragment_to_visitDetailsFragment,
                            bundleOf("FromAcceptedList" to "FromAcceptedList")
                        )
                }
            }

        acceptedListRV.adapter = adapter
    }
}
