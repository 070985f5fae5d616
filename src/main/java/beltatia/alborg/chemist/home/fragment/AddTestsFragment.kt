/*
 * Shows a priced list of tests for the visit held in the shared visits view model, lets the user
 * pick some, and submits them as one add-tests request. onCreateView reads the visit's customer
 * and patient-type ids. A patient type other than "0" loads the list right away. Type "0" shows a
 * radio group, and each button sets a tariff and center code pair, then loads that list. Loaded
 * lists flow through AssociatedViewModel.chemistTests into testsObserver, which renders them. Row
 * taps toggle entries in selectedTests. The done button turns those entries into UpdateTest
 * records, while two loading LiveData drive the snackbar and enable or disable the controls.
 */
package beltatia.alborg.chemist.home.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import beltatia.alborg.chemist.R
import beltatia.alborg.chemist.customView.loadingSnackBar.LoadingSnackbar
import beltatia.alborg.chemist.databinding.AdapterTestPriceBinding
import beltatia.alborg.chemist.databinding.FragmentAddTestsBinding
import beltatia.alborg.chemist.directadapter.SingleLayoutAdapter
import beltatia.alborg.chemist.directadapter.setLinearLayoutManager
import beltatia.alborg.chemist.extensions.disable
import beltatia.alborg.chemist.extensions.enable
import beltatia.alborg.chemist.extensions.gone
import beltatia.alborg.chemist.extensions.hideKeyboard
import beltatia.alborg.chemist.extensions.removeFloatingPrecisionFormDoubleStringValue
import beltatia.alborg.chemist.extensions.toStringWithoutFloatingPoints
import beltatia.alborg.chemist.extensions.visible
import beltatia.alborg.chemist.model.login.AddTestsRequest
import beltatia.alborg.chemist.model.login.GetChemistTestsRequest
import beltatia.alborg.chemist.model.login.TestPrice
import beltatia.alborg.chemist.model.login.UpdateTest
import beltatia.alborg.chemist.repository.ChemistCallsRepository
import beltatia.alborg.chemist.repository.VisitCallsRepository
import beltatia.alborg.chemist.util.onResolved
import beltatia.alborg.chemist.viewmodel.LoginViewModel
import beltatia.alborg.chemist.viewmodel.VisitsFlowViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AddTestsFragment : Fragment() {

    private lateinit var binding: FragmentAddTestsBinding
    private lateinit var visitsViewModel: VisitsFlowViewModel
    private lateinit var chemistViewModel: LoginViewModel
    /**
     * The one loading snackbar the observers track; each observer replaces or dismisses it, and
     * onDestroy dismisses whatever is left, since it is shown with LENGTH_INDEFINITE.
     */
    private var loadingSnackBar: LoadingSnackbar? = null
    lateinit var associatedViewModel: AssociatedViewModel
    /**
     * True only when the visit's tariff code is "0"; every show or hide of the radio group in the
     * search watcher checks it, so the group never appears for other tariffs.
     */
    private var showNormalPatientRadioGroup = false

    /**
     * Drives the list-loading state. True creates a fresh indefinite snackbar and greys out the
     * tariff radios so the list cannot be switched mid-load; false dismisses the snackbar and
     * re-enables the radios.
     */
    private val gettingNormalPatientTestsState = Observer<Boolean> {
        if (it) {
            loadingSnackBar = LoadingSnackbar.make(requireView(), Snackbar.LENGTH_INDEFINITE)
                .setMessage("Loading")
            loadingSnackBar!!.show()
            disableRadioButtons()
        } else {
            loadingSnackBar?.dismiss()
            enableRadioButtons()
        }
    }
    /**
     * Drives the submit state. It also locks the done button and dismisses any existing snackbar
     * before showing its own, so only this one stays on screen during the request.
     */
    private val addingStateObserver = Observer<Boolean> {
        if (it) {
            disableRadioButtons()
            binding.doneBtn.disable()
            loadingSnackBar?.dismiss()
            loadingSnackBar =
                LoadingSnackbar.make(requireView(), Snackbar.LENGTH_INDEFINITE).setMessage("Loading")
            loadingSnackBar!!.show()
        } else {
            enableRadioButtons()
            binding.doneBtn.enable()
            loadingSnackBar?.dismiss()
        }
    }

    /**
     * Receives every fetched list. It stores the list in the view model, so search filtering and
     * resets work on the same data. It ends the list-loading state, which is the only place the
     * initial load is switched off when that load succeeds.
     */
    private val testsObserver = Observer<List<TestPrice>> {
        Log.d("te~st", "Chemist Tests:  $it")
        associatedViewModel.tests = it
        Log.d(
            "te~st",
            "Saved Selected:  ${associatedViewModel.selectedTests.values.toList()}"
        )
        // when some tests are already selected, show those instead of the fetched list
        if (associatedViewModel.selectedTests.values.isNotEmpty()) {
            buildTestPricesRecyclerView(associatedViewModel.selectedTests.values.toList())
        } else {
            buildTestPricesRecyclerView(associatedViewModel.tests)
        }

        associatedViewModel.showGettingNormalLoadingState(false)

    }

    /**
     * The snackbar is indefinite and tied to the view, so it would otherwise stay up after the
     * fragment is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        loadingSnackBar?.dismiss()
    }

    private fun disableRadioButtons() {
        binding.alexEgyRadioBtn.disable(0.8f)
        binding.cairoEgyRadioBtn.disable(0.8f)
        binding.govEgyRadioBtn.disable(0.8f)
    }

    private fun enableRadioButtons() {
        binding.alexEgyRadioBtn.enable()
        binding.cairoEgyRadioBtn.enable()
        binding.govEgyRadioBtn.enable()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAddTestsBinding.inflate(layoutInflater)
        // The visit and chemist view models are activity-scoped and shared with other screens.
        // AssociatedViewModel is scoped to this fragment, so its search text, list and selections
        // survive recreation.
        visitsViewModel = ViewModelProvider(requireActivity()).get(VisitsFlowViewModel::class.java)
        chemistViewModel = ViewModelProvider(requireActivity()).get(LoginViewModel::class.java)
        associatedViewModel = ViewModelProvider(this).get(AssociatedViewModel::class.java)
        // Restores the last query before the TextWatcher is attached further down, so this setText
        // does not trigger filtering; the list shown after recreation comes from testsObserver
        // instead.
        if (associatedViewModel.searchText.isNotEmpty()) {
            Log.d("test", "Associated list : " + associatedViewModel.tests)

            binding.searchEditText.setText(associatedViewModel.searchText)
        }
        // Observing with viewLifecycleOwner stops updates to the binding once the view is
        // destroyed.
        associatedViewModel.chemistTests.observe(viewLifecycleOwner, testsObserver)
        associatedViewModel.loadingState.observe(viewLifecycleOwner, addingStateObserver)
        associatedViewModel.loadingNormalPatientState.observe(
            viewLifecycleOwner,
            gettingNormalPatientTestsState
        )

        val cenCode = visitsViewModel.selectedVisitDetails?.CUSTOMERID

        // The id is converted to Int and then to text, for example 0.0 gives "0" and 3.0 gives
        // "3". A missing id yields the text "null", which takes the non-zero path.
        val tarrifCode = visitsViewModel.selectedVisitDetails?.PATIENTTYPEID?.toInt().toString()
        showNormalPatientRadioGroup = tarrifCode == "0"
        if (!showNormalPatientRadioGroup) {
            binding.normalPatRadioGroup.gone()
        }
        // The !! throws if the visit details or its CUSTOMERID is missing, so a visit must be
        // selected before this screen opens.
        associatedViewModel.toBeUsedCenCode = cenCode!!.toStringWithoutFloatingPoints()
        associatedViewModel.toBeUsedTarrifCode = tarrifCode


        // Only non-"0" tariffs fetch a list on entry; tariff "0" waits for a radio choice. On
        // failure the loading state is cleared here, a snackbar is shown and the screen pops back.
        // On success testsObserver clears it.
        if (associatedViewModel.toBeUsedTarrifCode != "0") {
            lifecycleScope.launchWhenCreated {
                associatedViewModel.showGettingNormalLoadingState(true)
                val request =
                    GetChemistTestsRequest(
                        associatedViewModel.toBeUsedTarrifCode
                    )
                val ex = associatedViewModel.getChemistTestsList(request)
                if (ex != null) {
                    associatedViewModel.showGettingNormalLoadingState(false)
                    Snackbar.make(
                        requireView(), "Error getting tests try again later",
                        Snackbar.LENGTH_SHORT
                    )
                        .show()
                    findNavController().popBackStack()
                }
            }
        }


        // The !! throws unless the login view model already holds a chemist id.
        val chemistCode = chemistViewModel.chemistId!!
        val patCode = visitsViewModel.selectedVisitDetails?.VSTPATCODE
        val visitId = visitsViewModel.selectedVisitDetails?.VISITID


        // The toolbar is hidden, although its title and back action are still set.
        binding.toolbar.root.gone()
        binding.toolbar.toolbarTextView.setText(requireContext().getString(R.string.Edit))
        binding.toolbar.toolbarBack.visible()
        binding.toolbar.toolbarBack.setOnClickListener {
            findNavController().popBackStack()
        }

        // Each radio choice first clears the current picks and list, so tests chosen under one
        // tariff are never submitted with another tariff's codes. It then sets a fixed tariff and
        // center pair and loads that tariff's list. Loading is switched off after the call,
        // whatever its result.
        binding.normalPatRadioGroup.setOnCheckedChangeListener { _, i ->
            when (i) {
                R.id.alexEgyRadioBtn -> {
                    resetSelectedTests()
                    // This tariff and center pair are copied into every UpdateTest when the
                    // selection is submitted.
                    associatedViewModel.toBeUsedTarrifCode = "26994"
                    associatedViewModel.toBeUsedCenCode = "6300"
                    associatedViewModel.showGettingNormalLoadingState(true)
                    lifecycleScope.launch {
                        associatedViewModel.getChemistTestsList(
                            GetChemistTestsRequest(
                                associatedViewModel.toBeUsedTarrifCode
                            )
                        )
                        associatedViewModel.showGettingNormalLoadingState(false)
                    }
                }
                R.id.cairoEgyRadioBtn -> {
                    resetSelectedTests()
                    associatedViewModel.toBeUsedTarrifCode = "28620"
                    associatedViewModel.toBeUsedCenCode = "6731"
                    associatedViewModel.showGettingNormalLoadingState(true)
                    lifecycleScope.launch {
                        associatedViewModel.getChemistTestsList(
                            GetChemistTestsRequest(
                                associatedViewModel.toBeUsedTarrifCode
                            )
                        )
                        associatedViewModel.showGettingNormalLoadingState(false)
                    }

                }
                R.id.govEgyRadioBtn -> {
                    resetSelectedTests()
                    associatedViewModel.toBeUsedTarrifCode = "34408"
                    associatedViewModel.toBeUsedCenCode = "6307"
                    associatedViewModel.showGettingNormalLoadingState(true)
                    lifecycleScope.launch {
                        associatedViewModel.getChemistTestsList(
                            GetChemistTestsRequest(
                                associatedViewModel.toBeUsedTarrifCode
                            )
                        )
                        associatedViewModel.showGettingNormalLoadingState(false)
                    }
                }
            }
        }
        Log.d(
            "test",
            "cenCode: " + cenCode + "  " + "---- taarifCode:  " + tarrifCode
        )
        // The search key only hides the keyboard and consumes the event. Any other action returns
        // false so default handling still runs, because filtering already happens on every text
        // change.
        binding.searchEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // hide keyboard
                requireView().hideKeyboard(requireContext())
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSquence: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Saves the query, then filters only when a list is loaded. A non-empty query hides
            // the radio group and keeps tests whose TestName contains it, ignoring case, for
            // example "cbc" keeps "CBC Complete". An empty query shows the group again and falls
            // back to the picks, or to the full list when nothing is picked, as testsObserver
            // does.
            override fun afterTextChanged(editable: Editable?) {
                if (showNormalPatientRadioGroup) binding.normalPatRadioGroup.visible()
                associatedViewModel.searchText = editable.toString()

                if (associatedViewModel.tests.isNotEmpty()) {
                    if (editable.toString().isNotEmpty()) {
                        if (showNormalPatientRadioGroup) binding.normalPatRadioGroup.gone()

                        val filtered = associatedViewModel.tests.filter {
                            it.TestName.contains(editable.toString(), true)
                        }
                        buildTestPricesRecyclerView(filtered)
                    } else {
                        if (showNormalPatientRadioGroup) binding.normalPatRadioGroup.visible()
                        if (associatedViewModel.selectedTests.values.isEmpty())
                            buildTestPricesRecyclerView(associatedViewModel.tests)
                        else
                            buildTestPricesRecyclerView(associatedViewModel.selectedTests.values.toList())
                    }
                }

            }
        })

        // With nothing picked, done simply goes back. Otherwise it builds one UpdateTest per
        // picked test, all sharing the current center and tariff codes, the chemist, patient and
        // visit. The order follows HashMap iteration, not the order of taps. patCode!! and
        // visitId!! throw if the visit lacks them.
        binding.doneBtn.setOnClickListener {
            if (associatedViewModel.selectedTests.isEmpty()) {
                findNavController().popBackStack()
            } else {
                val testList: MutableList<UpdateTest> = mutableListOf()

                for (entry in associatedViewModel.selectedTests.entries) {
                    testList.add(
                        UpdateTest(
                            associatedViewModel.toBeUsedCenCode,
                            chemistCode.toString(),
                            patCode!!.removeFloatingPrecisionFormDoubleStringValue(),
                            associatedViewModel.toBeUsedTarrifCode,
                            entry.value.ID.toString(),
                            visitId!!.toStringWithoutFloatingPoints()
                        )
                    )
                }
                // make the request
                val request = AddTestsRequest(testList)
                Log.d("test", "Add test request: $request")

                // Loading is switched on before the coroutine starts, so the button and radios
                // lock at once. Both outcomes clear it and pop back, and a failure also shows a
                // snackbar first.
                associatedViewModel.showAddingLoadingState(true)
                lifecycleScope.launch {
                    val ex = associatedViewModel.addTests(request)
                    if (ex == null) {
                        associatedViewModel.showAddingLoadingState(false)
                        findNavController().popBackStack()

                    } else {
                        associatedViewModel.showAddingLoadingState(false)
                        Snackbar.make(requireView(), "Error Please try again", Snackbar.LENGTH_SHORT)
                            .show()
                        findNavController().popBackStack()
                    }
                }
            }

        }

        return binding.root
    }

    /**
     * Clears the picks, resets the footer to "0 tests - 0.0 LE" and renders an empty list, so rows
     * from the previous tariff disappear until the new list arrives through testsObserver.
     */
    private fun resetSelectedTests() {
        associatedViewModel.selectedTests.clear()
        updateTestTotalValue()
        associatedViewModel.tests = emptyList()
        buildTestPricesRecyclerView(associatedViewModel.tests)
    }


    /**
     * Renders only when the list is empty or its first item's PriceList is not "-2". Otherwise the
     * previous adapter stays in place. Each render sets a new layout manager and a new adapter
     * built over this exact list.
     */
    private fun buildTestPricesRecyclerView(data: List<TestPrice>) {

        if (data.isEmpty() || data[0].PriceList != "-2") {
            val adapterBinding = AdapterTestPriceBinding.inflate(layoutInflater)

            val layoutManager = binding.testsRecyclerView
            layoutManager.setLinearLayoutManager(requireContext())

            layoutManager.adapter = SingleLayoutAdapter(adapterBinding, data.size) { holder, pos ->

                val binding = holder.binding as AdapterTestPriceBinding
                val item = data[pos]

                binding.testName.text = item.TestName
                binding.testPrice.text = item.PatientAmount.toString()

                // Highlight comes from selectedTests by ID rather than from the row, so a pick
                // stays highlighted after filtering or re-rendering.
                if (associatedViewModel.selectedTests[item.ID] != null) {
                    binding.root.setBackgroundColor(
                        Color.parseColor("#2a9df4")
                    )
                } else {
                    binding.root.setBackgroundColor(
                        Color.parseColor("#FAFAFA")
                    )
                }
                // A tap toggles the item in selectedTests by ID, recolors the row and refreshes
                // the footer total.
                binding.root.setOnClickListener {
                    if (associatedViewModel.selectedTests[item.ID] != null) {
                        associatedViewModel.selectedTests.remove(item.ID)
                        binding.root.setBackgroundColor(
                            Color.parseColor("#F5F5F5")
                        )
                    } else {
                        associatedViewModel.selectedTests[item.ID] = item
                        binding.root.setBackgroundColor(
                            Color.parseColor("#2a9df4")
                        )
                    }


                    updateTestTotalValue()

                }

            }
        }
    }

    /**
     * Sums PatientAmount over all picks, for example picks of 150.0 and 75.5 show "2 tests  -
     * 225.5 LE". It is called after every toggle and after a reset.
     */
    fun updateTestTotalValue() {
        var total = 0.0
        for (entry in associatedViewModel.selectedTests.entries) {
            total += entry.value.PatientAmount
        }
        binding.info.text = "${associatedViewModel.selectedTests.size} tests  - $total LE"
    }


    /**
     * Holds the screen state that outlives the view: the query, the loaded list, the picks and the
     * codes to submit. It also exposes two loading flags and the fetched list as LiveData. Its
     * setters use setValue, so callers must be on the main thread, as the fragment's
     * lifecycleScope is.
     */
    class AssociatedViewModel : ViewModel() {
        private val _loadingNormalPatientState = MutableLiveData<Boolean>()
        val loadingNormalPatientState: LiveData<Boolean> = _loadingNormalPatientState
        private val _loadingState = MutableLiveData<Boolean>()
        val loadingState: LiveData<Boolean> = _loadingState
        private var repo = ChemistCallsRepository.getInstance()
        private var visitRepo = VisitCallsRepository.getInstance()
        var searchText = ""
        var tests: List<TestPrice> = emptyList()
        /**
         * Keyed by TestPrice.ID, so a test appears at most once however often it is tapped or
         * rendered.
         */
        var selectedTests = HashMap<Int, TestPrice>()
        var toBeUsedTarrifCode = ""
        var toBeUsedCenCode = ""
        val _chemistTests = MutableLiveData<List<TestPrice>>()
        val chemistTests: LiveData<List<TestPrice>> = _chemistTests
        fun showGettingNormalLoadingState(loading: Boolean) {
            _loadingNormalPatientState.value = loading
        }

        fun showAddingLoadingState(loading: Boolean) {
            _loadingState.value = loading
        }

        /**
         * Calls the repository and inspects the result inside onResolved. An exception is captured
         * and returned, while a non-null value is posted to _chemistTests and reaches
         * testsObserver. Null is returned when no exception was captured.
         */
        suspend fun getChemistTestsList(request: GetChemistTestsRequest): Exception? {
            var ex: Exception? = null
            repo.getChemistTests(request).onResolved {
                if (it.exception != null) {
                    ex = it.exception

                } else {
                    if (it.value != null) {
                        _chemistTests.value = it.value!!
                    }
                }
            }
            return ex
        }

        /**
         * Runs the repository call in viewModelScope's context and returns its result unchanged.
         * The caller treats null as success and anything else as failure.
         */
        suspend fun addTests(request: AddTestsRequest): Exception? {
            return withContext(viewModelScope.coroutineContext) {
                visitRepo.addTests(request)
            }
        }
    }

}
