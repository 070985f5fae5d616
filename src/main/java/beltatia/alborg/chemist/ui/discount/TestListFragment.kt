/*
 * Lets the user pick tests for a discount and keeps a running patient total. The fragment shares
 * an activity-scoped DiscountViewModel and the TestsOption stored in it, so the selection and the
 * total outlive the fragment's view. One RecyclerView switches between two modes: the selected
 * tests with remove buttons, or search suggestions that can be tapped to select. The view model's
 * displayModeSelectedTests flag records the current mode, so the options observer redraws the same
 * one. Typing in the search box chooses the mode, and each select or remove also changes
 * totalValue before the total label is refreshed.
 */
package beltatia.alborg.chemist.ui.discount

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import beltatia.alborg.chemist.databinding.AdapterTestPriceBinding
import beltatia.alborg.chemist.databinding.FragmentTestListBinding
import beltatia.alborg.chemist.databinding.SimpleCloseItemBinding
import beltatia.alborg.chemist.directadapter.SingleLayoutAdapter
import beltatia.alborg.chemist.directadapter.setLinearLayoutManager
import beltatia.alborg.chemist.extensions.gone
import beltatia.alborg.chemist.extensions.showSnackBar
import beltatia.alborg.chemist.model.discount.AllTestPrice
import beltatia.alborg.chemist.model.discount.TestModelRequest
import beltatia.alborg.chemist.ui.createvisit.abstraction.createVisitImpl.testsOptions
import beltatia.alborg.chemist.ui.discount.discountImpl.TestsOption
import beltatia.alborg.chemist.viewmodel.DiscountViewModel

class TestListFragment : Fragment() {

    /**
     * Fires when the option collection changes; in selected mode the emitted collection is ignored
     * and the current selection is shown instead.
     */
    private val testsObserver = Observer<Collection<AllTestPrice>> {
        if (discountViewModel.displayModeSelectedTests)
            buildSelectedTestsRecyclerView(testsOption.selected.toList())
        else
            buildSuggestionsRecyclerView(it.toList())
    }
    /**
     * Replaced in onCreateView by the instance already held by the view model, if there is one, so
     * this fresh default is used only on the first visit.
     */
    var testsOption = TestsOption()

    lateinit var discountViewModel: DiscountViewModel
    private var searchResult: Collection<AllTestPrice> = emptyList()

    private lateinit var binding: FragmentTestListBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        discountViewModel =
            ViewModelProvider(requireActivity()).get(DiscountViewModel::class.java)
        binding = FragmentTestListBinding.inflate(layoutInflater)

        // setup viewModel
        with(discountViewModel) {
            // Reuses the option stored under the testsOptions key, or registers this fragment's
            // new one so that later visits find it.
            getCreationOption(testsOptions)?.let {
                testsOption = it as TestsOption
            } ?: addCreationOption(testsOption)
            // If the view model reports stages past this one, invalidateDownto is called with this
            // stage's id before the screen is used.
            if (hasStagesPast(testsOption.stageId))
                invalidateDownto(testsOption.stageId)
        }

        // Setup toolbar
        initializeToolbar()

        // Observe tests option
        testsOption.observeOptions().observe(viewLifecycleOwner, testsObserver)
        // update tests price
        updateTestPrice()

        binding.autoCompleteTextView1.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                s?.toString()?.let {
                    // An empty query shows the current selection again.
                    if (it.isEmpty()) buildSelectedTestsRecyclerView(testsOption.selected.toList())
                    else {

                        // Any other query keeps an option when the query text contains its ID or
                        // its name contains the query, ignoring case; for "123", options with ID
                        // 1, 2, 3, 12, 23 or 123 are kept, as are names containing "123".
                        searchResult = when {
                            // A query starting with "$" is an exact ID lookup on the text between
                            // the first and second "$": "$12" yields at most the first option
                            // whose ID is 12.
                            it.startsWith("$") -> {
                                val desiredToken = it.split("$")[1]
                                val predicate: (AllTestPrice) -> Boolean =
                                    { token -> token.ID.toString() == desiredToken }
                                val result = testsOption.options.run {
                                    firstOrNull { predicate(it) }?.let {
                                        listOf(it)
                                    } ?: emptyList()
                                }
                                result
                            }

                            else -> testsOption.options.filter { price ->

                                if (it.contains(price.ID.toString())) {
                                    true
                                } else
                                    price.TestName.contains(it, ignoreCase = true)
                            }
                        }
                        // Results are kept in searchResult and shown as tappable suggestions.
                        buildSuggestionsRecyclerView(searchResult.toList())
                    }
                } ?: buildSelectedTestsRecyclerView(testsOption.selected.toList())
            }

            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                text: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

        })

        // Requests the chemist's tests for the view model's tariff code; only an Exception result
        // shows a message, and null or any other result is left alone here.
        lifecycleScope.launchWhenCreated {
            discountViewModel.tariffCode.toString().let {
                discountViewModel.getChemistTest(TestModelRequest(it)).let {
                    when (it) {
                        is Exception -> showSnackBar("An error ocuured please try again !")
                        null -> {
                        }
                    }
                }
            }
        }

        return binding.root
    }

    /**
     * Sets the title and makes the back button pop the navigation back stack.
     */
    private fun initializeToolbar() = with(binding) {
        toolbar.toolbarTextView.append("Discount Page")
        toolbar.toolbarBack.visibility = View.VISIBLE
        toolbar.toolbarBack.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    private fun buildSuggestionsRecyclerView(testsList: List<AllTestPrice>) {

        val binding = AdapterTestPriceBinding.inflate(layoutInflater)

        // Recorded so that the options observer keeps suggestion mode on later updates.
        discountViewModel.displayModeSelectedTests = false

        this.binding.rvTestList.apply {
            setLinearLayoutManager(requireContext())
            adapter = SingleLayoutAdapter(
                binding,
                testsList.size
            ) { holder, position ->
                val itemBinding = holder.binding as AdapterTestPriceBinding
                val item = testsList[position]

                // Items that are already selected get the highlight color, and the others get the
                // plain background, so a rebuilt list reflects the current selection.
                if (testsOption.selected.contains(item))
                    itemBinding.root.setBackgroundColor(Color.parseColor("#2a9df4"))
                else
                    itemBinding.root.setBackgroundColor(Color.parseColor("#FAFAFA"))

                itemBinding.testName.text = item.TestName
                itemBinding.testPrice.gone()

                itemBinding.root.setOnClickListener {
                    // Tapping an item that is already selected does nothing, so its PatientAmount
                    // is never added twice; otherwise the item is highlighted, its amount is
                    // added, it is selected and the label is refreshed.
                    if (!testsOption.selected.contains(item)) {
                        itemBinding.root.setBackgroundColor(Color.parseColor("#2a9df4"))
                        discountViewModel.totalValue += item.PatientAmount
                        testsOption.select(item)
                        updateTestPrice()
                    }
                }
            }
        }
    }

    /**
     * Shows the view model's totalValue, which this fragment changes only in the select and remove
     * handlers.
     */
    private fun updateTestPrice() {
        binding.totalPriceTestListTextView.text = discountViewModel.totalValue.toString()
    }

    private fun buildSelectedTestsRecyclerView(testsList: List<AllTestPrice>) {

        // Recorded so that the options observer redraws this mode.
        discountViewModel.displayModeSelectedTests = true

        val itemBinding = SimpleCloseItemBinding.inflate(layoutInflater)

        binding.rvTestList.apply {
            setLinearLayoutManager(requireContext())
            adapter = SingleLayoutAdapter(
                itemBinding,
                testsList.size,
                f = { holder, position ->
                    val binding = holder.binding as SimpleCloseItemBinding
                    val item = testsList[position]
                    binding.itemName.text = item.TestName.plus("\n\n${item.PatientAmount} LE")

                    binding.removeItem.apply {
                        setOnClickListener {
                            // Removing an item subtracts the same PatientAmount that the
                            // suggestion tap added, then rebuilds this list from the updated
                            // selection and refreshes the label.
                            testsOption.remove(item)
                            discountViewModel.totalValue -= item.PatientAmount
                            buildSelectedTestsRecyclerView(testsOption.selected.toList())
                            updateTestPrice()
                        }
                    }
                })
        }
    }
}
