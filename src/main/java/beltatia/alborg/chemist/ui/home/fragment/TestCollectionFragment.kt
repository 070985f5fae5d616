/*
 * Shows the selected visit's tests as a checklist so the user can untick tests before moving on to
 * check points. The activity-scoped VisitsFlowViewModel is the shared state. onCreateView requests
 * the visit's tests, and each emission of visitTests rebuilds the list. Unticking a row records
 * its test id in unselectedTests. Row check states are kept in array by position, and the Check
 * Points button goes forward only while at least one test stays ticked.
 */
package beltatia.alborg.chemist.ui.home.fragment

import android.os.Bundle
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import beltatia.alborg.chemist.R
import beltatia.alborg.chemist.databinding.FragmentTestCollectionBinding
import beltatia.alborg.chemist.databinding.TestCollectionLayoutBinding
import beltatia.alborg.chemist.directadapter.SingleLayoutAdapter
import beltatia.alborg.chemist.directadapter.setLinearLayoutManager
import beltatia.alborg.chemist.extensions.toStringWithoutFloatingPoints
import beltatia.alborg.chemist.extensions.visible
import beltatia.alborg.chemist.model.login.GetVisitTestsRequest
import beltatia.alborg.chemist.model.login.VisitTest
import beltatia.alborg.chemist.viewmodel.VisitsFlowViewModel

class TestCollectionFragment : Fragment() {
    private lateinit var binding: FragmentTestCollectionBinding
    private lateinit var visitsViewModel: VisitsFlowViewModel

    /**
     * Checked state for each row position, so it must stay index-aligned with the list currently
     * shown; each row click flips its entry.
     */
    internal var array = SparseBooleanArray()

    /**
     * The view model's own unselectedTests collection, looked up on first use, so visitsViewModel
     * must already be assigned in onCreateView.
     */
    internal val unSelectedTests by lazy { visitsViewModel.unselectedTests }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTestCollectionBinding.inflate(layoutInflater)
        binding.toolbr.apply {
            toolbarTextView.text = "Tests Collection"
            toolbarBack.apply {
                visible()
                setOnClickListener { findNavController().popBackStack() }
            }
        }

        // Scoped to the activity so the chosen visit and the unticked ids are kept across
        // navigation to the check-points screen and back.
        visitsViewModel = ViewModelProvider(requireActivity())[VisitsFlowViewModel::class.java]


        binding.paymentbtn.apply {
            text = "Check Points"
            setOnClickListener {
                val selectedTests = visitsViewModel.visitTests.value ?: return@setOnClickListener
                // When the number of unticked ids equals the number of loaded tests, nothing is
                // left to collect; for example, 3 tests with 3 unticked ids shows the snackbar
                // instead of navigating.
                if (selectedTests.size == visitsViewModel.unselectedTests.size) {


                    Snackbar.make(
                        requireView(),
                        "You need to collect at least one test",
                        Snackbar.LENGTH_SHORT
                    ).show()
                } else {
                    findNavController().navigate(R.id.action_testCollectionFragment_to_checkPointsFragment)
                }
            }
        }




        // Bound to the view lifecycle, so a recreated view gets fresh rows without adding more
        // observers.
        visitsViewModel.visitTests.observe(viewLifecycleOwner) { visitTests ->
            buildTestsRecyclerView(visitTests)
        }

        lifecycleScope.launchWhenCreated {
            // selectedVisit must already be set before this screen opens, because the !! throws
            // when it is null.
            val request = GetVisitTestsRequest(
                visitsViewModel.selectedVisit!!.VisitCode
            )
            visitsViewModel.observeVisitTest(request) {

            }

        }




        return binding.root
    }


    private fun buildTestsRecyclerView(data: List<VisitTest>) {
        var i = 0
        // Inflated to read the checkbox's layout default and passed to the adapter as its row
        // layout.
        val dummyBinding = TestCollectionLayoutBinding
            .inflate(layoutInflater)

        // Every row starts with the checkbox's default checked state, unless its test is already
        // unselected
        data.forEach {
            // Rebuilt on every emission from the default and unSelectedTests.
            array.put(
                i++,
                dummyBinding.collectionCheckBox.isChecked &&
                        !unSelectedTests.contains(it.TESTID.toStringWithoutFloatingPoints())
            )
        }


        binding.content.apply {
            setLinearLayoutManager(requireContext())
            adapter = SingleLayoutAdapter(
                dummyBinding,
                data.size
            ) { holder, position ->
                val binding = holder.binding as TestCollectionLayoutBinding
                // Reads from the data of this emission, so positions match array as it was just
                // rebuilt.
                val test = data[position]
                binding.apply {
                    tvTestName.text = test.TESTNAME

                    val s = test.TESTID.toStringWithoutFloatingPoints()
                    if (unSelectedTests.contains(s)) {
                        collectionCheckBox.isChecked = false
                    }
                    // Rows are recycled, so the checkbox state is set from array on every bind
                    // rather than left as the reused view had it.
                    collectionCheckBox.isChecked = array[position]

                    collectionCheckBox.apply {
                        setOnClickListener {
                            // Flips the stored state, then keeps unSelectedTests in step; for
                            // example, clicking a ticked row makes its entry false and adds the
                            // id, and clicking it again removes the id.
                            array.put(position, !array[position])

                            if (!array[position])
                                unSelectedTests.add(s)
                            else
                                unSelectedTests.remove(s)


                        }
                    }
                }
            }
        }
    }


}
