/*
 * Shows the tests of the selected visit in a list and, depending on the mode passed in the
 * arguments, either offers a button that navigates on to payment or lets the chemist cancel single
 * tests. onCreateView resolves the mode, observes the visit tests held by the activity-scoped
 * VisitsFlowViewModel and asks it to load them for the selected visit's code, and each emitted
 * list rebuilds the recycler view. A cancel click must pass the visit-wide minimum check and
 * check2HServicesCancel before cancelVisitTest is called. The shared cancelAttempts counter and
 * cancelledRequests set record the outcome, so later clicks and rebound rows reflect it.
 */
package beltatia.alborg.chemist.ui.home.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import beltatia.alborg.chemist.R
import beltatia.alborg.chemist.databinding.FragmentTestsListBinding
import beltatia.alborg.chemist.databinding.TestCancelLayoutBinding
import beltatia.alborg.chemist.directadapter.SingleLayoutAdapter
import beltatia.alborg.chemist.directadapter.setLinearLayoutManager
import beltatia.alborg.chemist.extensions.disable
import beltatia.alborg.chemist.extensions.enable
import beltatia.alborg.chemist.extensions.gone
import beltatia.alborg.chemist.extensions.showSnackBar
import beltatia.alborg.chemist.extensions.toStringWithoutFloatingPoints
import beltatia.alborg.chemist.extensions.visible
import beltatia.alborg.chemist.model.login.GetVisitTestsRequest
import beltatia.alborg.chemist.model.login.TestCancel
import beltatia.alborg.chemist.model.login.VisitTest
import beltatia.alborg.chemist.util.groupATestIds
import beltatia.alborg.chemist.util.groupBTestIds
import beltatia.alborg.chemist.util.onResolved
import beltatia.alborg.chemist.viewmodel.LoginViewModel
import beltatia.alborg.chemist.viewmodel.VisitsFlowViewModel
import kotlinx.coroutines.launch

class TestsListFragment : Fragment() {

    private lateinit var binding: FragmentTestsListBinding
    internal lateinit var visitsViewModel: VisitsFlowViewModel
    internal lateinit var loginViewModel: LoginViewModel
    /**
     * Counts cancels that are in flight or have succeeded: it is raised before the request is sent
     * and lowered again when the request fails.
     */
    internal var cancelAttempts = 0
    internal var displayMode = 0
    private lateinit var stateViewModel : AssociatedViewModel
    private val testsObserver = Observer<List<VisitTest>> { buildTestsRecyclerView(it) }
    /**
     * TESTID values whose cancellation succeeded, read when rows are rebound to draw the cancelled
     * line and by check2HServicesCancel to leave those tests out of the group counts.
     */
    internal val cancelledRequests = HashSet<Double>()

    /**
     * Fragment-scoped holder for the mode, so the mode is read from the arguments only on the
     * first creation and is kept when the view is recreated.
     */
    class AssociatedViewModel : ViewModel() {
        var userMode: Int? = null

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = FragmentTestsListBinding.inflate(layoutInflater)
        // Activity-scoped, so the selected visit and its tests are the same instances the rest of
        // the flow uses.
        visitsViewModel = ViewModelProvider(requireActivity()).get(VisitsFlowViewModel::class.java)
        loginViewModel = ViewModelProvider(requireActivity()).get(LoginViewModel::class.java)

        binding.apply {
            toolbar.toolbarTextView.text = requireContext().getString(R.string.list_tests)
            toolbar.toolbarBack.apply {
                visible()
                setOnClickListener { findNavController().popBackStack() }
            }
        }

        stateViewModel = ViewModelProvider(this).get(AssociatedViewModel::class.java)

        // A null userMode means first creation. getInt returns 0 for a missing key, and 0 matches
        // neither display mode, so paymentbtn keeps its layout visibility.
        if (stateViewModel.userMode == null) {
            stateViewModel.userMode = requireArguments().getInt(USE_MODE_KEY)
            displayMode = stateViewModel.userMode!!
        } else {
            displayMode = stateViewModel.userMode!!
        }

        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed.
        visitsViewModel.visitTests
            .observe(viewLifecycleOwner, testsObserver)

        lifecycleScope.launchWhenCreated {
            // selectedVisit must already be set when this screen opens. The lambda runs only on
            // error.
            visitsViewModel.observeVisitTest(GetVisitTestsRequest(visitsViewModel.selectedVisit!!.VisitCode)) {
                showSnackBar("Error !")
            }
        }
        if (displayMode == DISPLAY_MODE_CANCEL) {
            binding.paymentbtn.gone()
        }
        if (displayMode == DISPLAY_MODE_PAYMENT) {
            binding.paymentbtn.visible()
        }
        binding.paymentbtn.setOnClickListener {
            findNavController().navigate(R.id.action_testsListFragment_to_paymentFragment)
        }
        return binding.root
    }

    private fun buildTestsRecyclerView(data: List<VisitTest>) {
        Log.d("test", "tests" + " " + data.firstOrNull()?.TESTID?.toStringWithoutFloatingPoints())
        binding.content.apply {
            setLinearLayoutManager(requireContext())
            val bindings = TestCancelLayoutBinding.inflate(layoutInflater)
            // The item count is fixed to data.size, so each new emission replaces the whole
            // adapter instead of updating it.
            adapter = SingleLayoutAdapter(bindings, data.size) { holder, position ->

                val itemBinding = holder.binding as TestCancelLayoutBinding
                val visitTest = data[position]
                if (displayMode == DISPLAY_MODE_PAYMENT) {
                    itemBinding.cancel.gone()
                }

                // Rows are rebound while scrolling, so the line is set both ways from
                // cancelledRequests rather than only shown.
                if (cancelledRequests.contains(visitTest.TESTID)) {
                    itemBinding.cancelledLine.visible()
                } else {
                    itemBinding.cancelledLine.gone()
                }
                itemBinding.tvTestName.text = visitTest.TESTNAME
                // With a single test there is nothing to cancel without emptying the visit, so the
                // button is hidden.
                if (data.size == 1) {
                    itemBinding.cancel.gone()
                }
                itemBinding.cancel.setOnClickListener {

                    // Example: with 3 tests and 2 cancels already counted, 2 + 1 == 3, so the
                    // click is refused and one test remains.
                    if (cancelAttempts + 1 == data.size) {
                        showSnackBar("At Least one test must remain in the visit")
                        return@setOnClickListener
                    }
                    // A test that is already cancelled is not sent again.
                    if (cancelledRequests.contains(visitTest.TESTID)) {
                        return@setOnClickListener
                    }
                    if (!check2HServicesCancel(visitTest.TESTID, data)) {
                        showSnackBar("At Least one test must remain in the service")
                        return@setOnClickListener
                    }
                    // Raised before the coroutine starts, so a quick click on another row already
                    // counts this cancel in the minimum check.
                    cancelAttempts++
                    lifecycleScope.launch {
                        // The spinner shows and the button stays disabled while the suspending
                        // call runs, which blocks a second click on the same row.
                        itemBinding.progressBar.visible()
                        itemBinding.cancel.disable()
                        val result = visitsViewModel.cancelVisitTest(
                            TestCancel(visitTest.VISITTESTID.toStringWithoutFloatingPoints(),
                                visitTest.TESTID.toInt(),
                                visitsViewModel.selectedVisitDetails!!.VISITID.toStringWithoutFloatingPoints(),
                                loginViewModel.getLoginState().chemistID.toString())
                        )
                        result.onResolved {
                            itemBinding.progressBar.gone()
                            itemBinding.cancel.enable()
                            // A null or false value counts as failure. The counter is rolled back
                            // so the test can be tried again.
                            if (it.value == true) {
                                cancelledRequests.add(visitTest.TESTID)
                                itemBinding.cancelledLine.visible()
                            } else {
                                cancelAttempts--
                                showSnackBar("Error Please Try again !")
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        const val USE_MODE_KEY = "use_mode_key"
        const val DISPLAY_MODE_PAYMENT = 1
        const val DISPLAY_MODE_CANCEL = 2
    }

    // For the listed services, a test of group A or B may only be cancelled
    // while at least one other uncancelled test of each group remains.
    internal fun check2HServicesCancel(testId: Double, listVisits: List<VisitTest>): Boolean {
        val listCheckCancel = intArrayOf(404, 405, 406, 416)
        // Visits whose service code is not in this fixed list skip the group rule entirely.
        if (!listCheckCancel.contains(visitsViewModel.selectedVisit!!.ServiceCode.toInt())) {
            return true
        }

        // Ids are compared as text from Double.toString, so 12.0 becomes "12.0". A group entry
        // matches only if it is written in that form.
        if (!(groupATestIds.contains(testId.toString()) || groupBTestIds.contains(testId.toString()))) {
            return true
        }
        var groupACount = 0
        var groupBCount = 0

        // Counts the other tests that are not yet cancelled. Every row with the same TESTID as the
        // one being cancelled is left out.
        listVisits.forEach {

            if (it.TESTID != testId && !cancelledRequests.contains(it.TESTID) && groupATestIds.contains(
                    it.TESTID.toString()
                )
            ) {
                groupACount++
            }
            if (it.TESTID != testId && !cancelledRequests.contains(it.TESTID) && groupBTestIds.contains(
                    it.TESTID.toString()
                )
            ) {
                groupBCount++
            }
        }
        // Example: with tests A1, A2 and B1 and none cancelled, cancelling A1 leaves A=1 and B=1,
        // so it is allowed. Cancelling B1 leaves B=0, so it is refused.
        return if (groupACount > 0 && groupBCount > 0) {
            true
        }
        else{
            false
        }

    }
}
