/*
 * Drives the test-selection step of a visit-creation flow, sharing an activity-scoped
 * CreateVisitFlowViewModel with the other steps and keeping the picked tests in a
 * TestsListCreationOptions stored there. onCreateView runs first: it reuses or registers that
 * option, reads the tariff and customer options chosen earlier, wires the search box and confirm
 * button, and registers testsObserver. onViewCreated then starts the fetch, which needs those
 * earlier-step options. Rows are drawn by an adapter whose clicks select or remove tests while
 * keeping notAllowedTests, the IDs barred by contradictions, in step with the selection. Confirm
 * sends the selected test IDs for recommendations and navigates to recommendations or to services.
 */
package beltatia.alborg.chemist.ui.createvisit

import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import beltatia.alborg.chemist.R
import beltatia.alborg.chemist.customView.loadingSnackBar.LoadingSnackbar
import beltatia.alborg.chemist.databinding.FragmentAddTestBinding
import beltatia.alborg.chemist.databinding.TestItemBinding
import beltatia.alborg.chemist.directadapter.SingleLayoutAdapter
import beltatia.alborg.chemist.directadapter.setLinearLayoutManager
import beltatia.alborg.chemist.extensions.showSnackBar
import beltatia.alborg.chemist.model.RecommendationsRequest
import beltatia.alborg.chemist.model.createVisitModel.ModelCustomer
import beltatia.alborg.chemist.model.createVisitModel.ModelGetTestList
import beltatia.alborg.chemist.model.createVisitModel.ModelTariff
import beltatia.alborg.chemist.model.createVisitModel.ModelTestRequest
import beltatia.alborg.chemist.ui.createvisit.abstraction.createVisitImpl.CustomerCreationOption
import beltatia.alborg.chemist.ui.createvisit.abstraction.createVisitImpl.PatientTypeCreationOption
import beltatia.alborg.chemist.ui.createvisit.abstraction.createVisitImpl.ProfileListCreationOptions
import beltatia.alborg.chemist.ui.createvisit.abstraction.createVisitImpl.TestsListCreationOptions
import beltatia.alborg.chemist.ui.createvisit.abstraction.createVisitImpl.customerOption
import beltatia.alborg.chemist.ui.createvisit.abstraction.createVisitImpl.patTypeOption
import beltatia.alborg.chemist.ui.createvisit.abstraction.createVisitImpl.profilesOptions
import beltatia.alborg.chemist.ui.createvisit.abstraction.createVisitImpl.testsOptions
import beltatia.alborg.chemist.util.COMPANY_CODE
import beltatia.alborg.chemist.util.model.ContradictingTestsModel
import beltatia.alborg.chemist.util.onResolved
import beltatia.alborg.chemist.viewmodel.CreateVisitFlowViewModel
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.launch

class AddTestFragment : Fragment() {

    private lateinit var binding: FragmentAddTestBinding
    /**
     * Starts as a fresh option and is replaced in onCreateView by the one already stored in the
     * view model, so earlier picks survive a return to this screen.
     */
    internal var testCreationComponent = TestsListCreationOptions()

    /**
     * Set in onCreateView from the view model; doGetTestsList and the confirm button cast its
     * selection to ModelCustomer for the CenCode.
     */
    internal lateinit var customerCreationOption: CustomerCreationOption
    /**
     * Set in onCreateView; its selection is cast to ModelTariff for the TariffCode sent with both
     * the test-list and the recommendations requests.
     */
    internal lateinit var patCreationOption: PatientTypeCreationOption

    internal lateinit var createVisitViewModel: CreateVisitFlowViewModel
    /**
     * Nullable because it is only built in onViewCreated, after the view exists; every use goes
     * through ?. for that reason.
     */
    private var loadingSnackbar: LoadingSnackbar? = null

    override fun onDestroy() {
        super.onDestroy()
        // Dismissed here so an indefinite snackbar does not stay on screen after the fragment is
        // gone.
        loadingSnackbar?.dismiss()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // -2: shown until dismissed
        loadingSnackbar = LoadingSnackbar.make(requireView(), Snackbar.LENGTH_INDEFINITE)
        // Runs after onCreateView has set customerCreationOption and patCreationOption, which the
        // fetch reads.
        doGetTestsList()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAddTestBinding.inflate(layoutInflater)
        // Scoped to the activity, not the fragment, so every step of the flow sees the same
        // creation options and selections.
        createVisitViewModel =
            ViewModelProvider(requireActivity()).get(CreateVisitFlowViewModel::class.java)
        val existingOption =
            createVisitViewModel.getCreationOption(testsOptions) as TestsListCreationOptions?
        if (existingOption == null) {
            // First visit: the new empty option is registered so later steps and later visits to
            // this screen can find it.
            createVisitViewModel.addCreationOption(testCreationComponent)
        } else {
            testCreationComponent = existingOption
                createVisitViewModel.invalidateDownto(testCreationComponent.stageId)
        }
        // When the view model reports stages past this one, both those stages and this option are
        // invalidated before the loop below reads selected, so the blocked set is built from what
        // remains after invalidation.
        if (createVisitViewModel.hasStagesPast(testCreationComponent.stageId)) {
            createVisitViewModel.invalidateDownto(testCreationComponent.stageId)
            testCreationComponent.invalidate()
        }
        // Block the tests that contradict any selection already held by the stored option.
        testCreationComponent.selected.forEach {
            // TESTID is a numeric string; "57.0" becomes 57.0 and then 57, the key used by
            // getContradictionsForTest.
            contadicitingTests.getContradictionsForTest(it.TESTID.toDouble().toInt())?.let { arr ->
                notAllowedTests.addAll(arr)
            }
        }
        // Cast without ? so the customer and patient-type steps must already have stored their
        // options before this screen opens.
        customerCreationOption =
            createVisitViewModel.getCreationOption(customerOption) as CustomerCreationOption
        patCreationOption =
            createVisitViewModel.getCreationOption(patTypeOption) as PatientTypeCreationOption

        initializeToolbar()
        initializeStepper()

        binding.etTestNameorID.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Filters the full option list against the box text, ignoring case, on TESTID or
                // TESTNAME. Typing "cb" keeps a test named "CBC"; an empty box matches every test,
                // since any string contains "", so clearing the search restores the whole list.
                val lst = testCreationComponent.options.filter { it.TESTID.contains(binding.etTestNameorID.text.toString(),true) || it.TESTNAME.contains(
                                binding.etTestNameorID.text.toString(),true
                            )
                    }
                buildTestListAdapter2(lst)
            }

            override fun afterTextChanged(s: Editable) {}
        })

        binding.bConfirm.setOnClickListener {
            // Nullable cast: if no profile option was stored,
            // profileComponent?.selected.isNullOrEmpty() is true and only the test selection
            // decides whether anything was picked.
            val profileComponent = createVisitViewModel.getCreationOption(profilesOptions) as ProfileListCreationOptions?
            if((profileComponent?.selected.isNullOrEmpty()) && (testCreationComponent.selected.isNullOrEmpty())){
                showSnackBar("please, You must select tests or profiles")
            }else if(testCreationComponent.selected.size <= 40) {
                lifecycleScope.launch {
                    // mChemsitId is asserted non-null, and the COMPANY_CODE string is parsed to
                    // Int; the tariff and customer selections must be of type ModelTariff and
                    // ModelCustomer or the casts throw.
                    val requestBuilder = RecommendationsRequest.Builder(
                        createVisitViewModel.mChemsitId!!,
                        COMPANY_CODE.toInt(),
                        (patCreationOption.selected as ModelTariff).TariffCode.toLong(),
                        (customerCreationOption.selected as ModelCustomer).CenCode.toLong()
                    )
                    testCreationComponent.selected.forEach {
                        // Keeps the part before the first dot: "123.0" gives 123 and "123" stays
                        // 123.
                        requestBuilder.addTest(it.TESTID.split(".")[0].toInt())
                    }
                    createVisitViewModel.getRecommendedTestsAndProfiles(
                        requestBuilder.getRequest()
                    ).onResolved {
                        // A null value falls through to the ?: branch and goes straight to
                        // services; a non-null one is checked for any recommended profiles or
                        // tests.
                        it.value?.also {
                            if (it.Profiles.isEmpty() && it.tests.isEmpty()) {
                                // With nothing to recommend, each selected test is passed to
                                // selectWhere by matching TESTID before moving on to services.
                                testCreationComponent.selected.forEach { it1 ->
                                    testCreationComponent.selectWhere { tst: ModelGetTestList ->
                                        tst.TESTID == it1.TESTID
                                    }
                                }
                                findNavController().navigate(
                                    R.id.action_addTestFragment_to_addServicesFragment
                                )
                                // Leaves the callback so visitRecommendations is not set and the
                                // recommendations screen is skipped.
                                return@onResolved
                            }
                            // Stored in the shared view model so the recommendations screen can
                            // read it after navigation.
                            createVisitViewModel.visitRecommendations = it
                            findNavController().navigate(
                                R.id.action_addTestFragment_to_recommendationsFragment
                            )
                        } ?: findNavController().navigate(
                            R.id.action_addTestFragment_to_addServicesFragment
                        )
                    }
                }
            }else{
                showSnackBar("Too Many tests, Max test = 40, current count =${testCreationComponent.selected.size}")
            }
        }

        // Bound to viewLifecycleOwner so the observer stops when this view is destroyed and is
        // added again each time the view is created.
        testCreationComponent.observeOptions().observe(
            viewLifecycleOwner,
            testsObserver
        )
        return binding.root
    }

    private fun initializeToolbar() {
        // append adds to any text the toolbar view already holds rather than replacing it.
        binding.toolbar.toolbarTextView.append("Add Test Page")
        binding.toolbar.toolbarBack.visibility = View.VISIBLE
        binding.toolbar.toolbarBack.setOnClickListener {
            // Back closes the whole activity, not just this step.
            requireActivity().finish()
        }
    }

    /**
     * Earlier steps are marked done and clickable. The pop keeps the named destination, so that
     * step's screen is shown.
     */
    fun initializeStepper() {
        binding.steppers.ScheduleFragmentID.isClickable = true
        binding.steppers.ScheduleFragmentID.setBackgroundResource(R.drawable.ic_baseline_check_circle_green)
        binding.steppers.ScheduleFragmentID.background = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.ic_baseline_check_circle_green
        )
        binding.steppers.ScheduleFragmentID.setOnClickListener {
            findNavController().popBackStack(
                R.id.scheduleFragment2,
                false
            )
        }
        binding.steppers.AddPatientFragmentID.isClickable = true
        binding.steppers.AddPatientFragmentID.setBackgroundResource(R.drawable.ic_baseline_check_circle_green)
        binding.steppers.AddPatientFragmentID.background = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.ic_baseline_check_circle_green
        )
        binding.steppers.AddPatientFragmentID.setOnClickListener {
            findNavController().popBackStack(
                R.id.addPatientFragment,
                false
            )
        }
        binding.steppers.AddDoctorFragmentID.isClickable = true
        binding.steppers.AddDoctorFragmentID.setBackgroundResource(R.drawable.ic_baseline_check_circle_green)
        binding.steppers.AddDoctorFragmentID.background = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.ic_baseline_check_circle_green
        )
        binding.steppers.AddDoctorFragmentID.setOnClickListener {
            findNavController().popBackStack(
                R.id.addDoctorFragment,
                false
            )
        }
        binding.steppers.AddCustomerFragmentID.isClickable = true
        binding.steppers.AddCustomerFragmentID.setBackgroundResource(R.drawable.ic_baseline_check_circle_green)
        binding.steppers.AddCustomerFragmentID.background = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.ic_baseline_check_circle_green
        )
        binding.steppers.AddCustomerFragmentID.setOnClickListener {
            findNavController().popBackStack(
                R.id.addCustomerFragment,
                false
            )
        }
        binding.steppers.AddProfileFragmentID.isClickable = true
        binding.steppers.AddProfileFragmentID.setBackgroundResource(R.drawable.ic_baseline_check_circle_green)
        binding.steppers.AddProfileFragmentID.background = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.ic_baseline_check_circle_green
        )
        binding.steppers.AddProfileFragmentID.setOnClickListener {
            findNavController().popBackStack(
                R.id.addProfileFragment,
                false
            )
        }
        // This step and the later services step stay unclickable; only earlier steps can be jumped
        // to.
        binding.steppers.AddTestFragmentID.isClickable = false
        binding.steppers.AddServiceFragmentID.isClickable = false
    }

    /**
     * An empty list counts as no tests for this tariff and centre: the user is told and sent on to
     * services, skipping this step. Either way the loading snackbar is dismissed.
     */
    private val testsObserver = Observer<Collection<ModelGetTestList>> {
        if (it.isNotEmpty()) {
            loadingSnackbar?.dismiss()
            buildTestListAdapter2(it.toList())
        } else {
            loadingSnackbar?.dismiss()
            Toast.makeText(requireContext(), "No Tests Found For this Rank", Toast.LENGTH_LONG)
                .show()
            findNavController().navigate(
                R.id.action_addTestFragment_to_addServicesFragment
            )
        }
    }

    private fun doGetTestsList() {
        // The snackbar stays up until testsObserver dismisses it.
        loadingSnackbar?.show()
        lifecycleScope.launch {
            val tarrif = (patCreationOption.selected as ModelTariff).TariffCode
            val cenCode = (customerCreationOption.selected as ModelCustomer).CenCode
            val getTestsRequest =
                ModelTestRequest(tarrif, cenCode, COMPANY_CODE)
            // The response is only checked for null here; rows are built by testsObserver when the
            // option's list changes.
            val response = createVisitViewModel.getTestsIdempotent(getTestsRequest)
            // A non-null return is treated as a failure and reported with a snackbar.
            if (response != null) {
                showSnackBar("Error please try again !")
            }
        }
    }
    /**
     * Holds integer test IDs that conflict with at least one selected test. Click handlers grow it
     * on select and rebuild it on deselect, and onCreateView seeds it from the stored selection.
     */
    val notAllowedTests = mutableSetOf<Int>()  //to handle contadicitingTests
    /**
     * Looked up by integer test ID; getContradictionsForTest returns null when a test has no
     * listed conflicts, which the callers skip.
     */
    val contadicitingTests =  ContradictingTestsModel()
    private fun buildTestListAdapter(data: List<ModelGetTestList>) {
        val testItem = TestItemBinding.inflate(layoutInflater)
        // Binds row pos of data; the item count is fixed at data.size, so a new adapter is built
        // for each list.
        val createdAdapter = SingleLayoutAdapter(testItem, data.size) { testItem, pos ->
            (testItem.binding as TestItemBinding).apply {
                val itm = data[pos]
                // Converted once per row so the click handler can test it against notAllowedTests.
                val testID = data[pos].TESTID.toDouble().toInt()
                tvCompany.text =
                    "PatientAmount:${data[pos].PATIENTAMOUNT}"
                tvType.text = data[pos].TAT
                val wasSelected = testCreationComponent.selected.contains(data[pos])
                // A name such as "CBC#Fasting" is split so "CBC" is the title and "Fasting" the
                // animated message; with more than one # only the second part is shown.
                if(data[pos].TESTNAME.contains("#")) {
                    tvmes.visibility = View.VISIBLE
                    tvmes.text = data[pos].TESTNAME.split("#")[1]
                    tvTitle.text = data[pos].TESTNAME.split("#")[0]
                    startAnimation(this)
                }else{
                    tvTitle.text = data[pos].TESTNAME
                }

                // An unselected test is either refused with a toast when blocked, or selected
                // after adding its own conflicts to the blocked set. A selected test is removed
                // after the set is rebuilt from the others.
                root.setOnClickListener {
                    if (!testCreationComponent.selected.contains(data[pos])) {
                        if (notAllowedTests.contains(testID)) {
                            Toast.makeText(requireContext(), "Contradiciting Tests", Toast.LENGTH_LONG).show()
                        } else {
                            val arr = contadicitingTests.getContradictionsForTest(testID)
                            arr?.let {
                                notAllowedTests.addAll(it)
                            }
                            testCreationComponent.select(
                                itm
                            )
                            root.setBackgroundColor(Color.CYAN)
                        }
                    } else {
                        // rebuild the blocked set from the tests that stay selected
                        notAllowedTests.clear()
                        // Example: A (conflicts with B) and C (conflicts with D) are selected;
                        // removing A rebuilds the set as {D}, so B can be picked again.
                        testCreationComponent.selected.forEach {
                            if(it.TESTID == data[pos].TESTID) {
                                return@forEach
                            }
                            val arr = contadicitingTests.getContradictionsForTest(it.TESTID.toDouble().toInt())
                            arr?.let{
                                notAllowedTests.addAll(it)
                            }
                        }
                        testCreationComponent.remove(itm)
                        root.setBackgroundColor(Color.WHITE)

                    }
                    // Sets the final colour from the real selection state, overriding the colour
                    // set in either branch above.
                    root.setBackgroundColor(if (!testCreationComponent.selected.contains(data[pos])) Color.WHITE else Color.CYAN)
                }
                // Initial colour at bind time: cyan for tests already selected, white otherwise.
                root.setBackgroundColor(if (wasSelected) Color.CYAN else Color.WHITE)
            }
        }
        binding.rvGetTestlist.setLinearLayoutManager(
            requireContext()
        )
        binding.rvGetTestlist.adapter =createdAdapter
    }
    /**
     * Used by both the observer and the search box, so the list and the click state always come
     * from the same notAllowedTests and selection.
     */
    private fun buildTestListAdapter2(data: List<ModelGetTestList>) {
        Log.e("addTestDebug", "${data.size}")
        val testItem = TestItemBinding.inflate(layoutInflater)
        binding.rvGetTestlist.setLinearLayoutManager(
            requireContext()
        )
        val createdAdapter = SingleLayoutAdapter(testItem, data.size) { testItem, pos ->
            (testItem.binding as TestItemBinding).apply {
                // Keeps the holder out of the recycle pool, so the listener, background and
                // running animator set here stay with this row.
                testItem.setIsRecyclable(false)
                val itm = data[pos]
                val testID = data[pos].TESTID.toDouble().toInt()
                tvCompany.text =
                    "PatientAmount:${data[pos].PATIENTAMOUNT}"
                tvType.text = data[pos].TAT
                if(data[pos].TESTNAME.contains("#")) {
                    tvmes.visibility = View.VISIBLE
                    tvmes.text = data[pos].TESTNAME.split("#")[1]
                    tvTitle.text = data[pos].TESTNAME.split("#")[0]
                    startAnimation(this)
                }else{
                    tvTitle.text = data[pos].TESTNAME
                }
                // Read after the title is set but before the listener, so the first colour matches
                // the selection at bind time.
                val wasSelected = testCreationComponent.selected.contains(data[pos])
                root.setOnClickListener {
                    // Same rules as in buildTestListAdapter: blocked tests show a toast, other
                    // unselected tests add their conflicts and are selected, selected tests are
                    // removed after the blocked set is rebuilt.
                    if (!testCreationComponent.selected.contains(data[pos])) {
                        if (notAllowedTests.contains(testID)) {
                            Toast.makeText(requireContext(), "Contradiciting Tests", Toast.LENGTH_LONG).show()
                        } else {
                            val arr = contadicitingTests.getContradictionsForTest(testID)
                            arr?.let {
                                notAllowedTests.addAll(it)
                            }
                            testCreationComponent.select(
                                itm
                            )
                            root.setBackgroundColor(Color.CYAN)
                        }
                    } else {
                        // rebuild the blocked set from the tests that stay selected
                        notAllowedTests.clear()
                        // Skips the row being removed by TESTID, so only conflicts of tests that
                        // stay selected block others.
                        testCreationComponent.selected.forEach {
                            if(it.TESTID == data[pos].TESTID) {
                                return@forEach
                            }
                            val arr = contadicitingTests.getContradictionsForTest(it.TESTID.toDouble().toInt())
                            arr?.let{
                                notAllowedTests.addAll(it)
                            }
                        }
                        testCreationComponent.remove(itm)
                        root.setBackgroundColor(Color.WHITE)

                    }
                    // The colour follows selected after select or remove, not the branch taken.
                    root.setBackgroundColor(if (!testCreationComponent.selected.contains(data[pos])) Color.WHITE else Color.CYAN)
                }
                root.setBackgroundColor(if (wasSelected) Color.CYAN else Color.WHITE)
            }
        }
        binding.rvGetTestlist.adapter =createdAdapter
    }

    /**
     * Pulses the message text size between 12.5 and 12 every 700 ms forever; with the default
     * restart mode it jumps back to 12.5 at each repeat.
     */
    fun startAnimation(b:TestItemBinding){
        ValueAnimator.ofFloat(12.5f,12f).apply {
            duration = 700
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener {
                val s =it.animatedValue as Float
                b.tvmes.textSize = s
            }
        }.also { anim ->
            b.tvmes.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    if (!anim.isStarted) anim.start()
                }

                override fun onViewDetachedFromWindow(v: View) {
                    anim.cancel()
                }
            })
        }.start()

    }

}
