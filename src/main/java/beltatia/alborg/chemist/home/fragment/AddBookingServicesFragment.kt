/*
 * Lets the chemist add services to the visit already selected in VisitsFlowViewModel and send
 * them, with a delivery code, through addBookingServices. onCreateView wires the screen and
 * restores selection state from a fragment-scoped CreateVisitFlowViewModel; onViewCreated then
 * shows a loading bar and requests the services. Lists arrive through servicesObserver, are cached
 * in servicesList and drawn by buildServiceListAdapter, which the search box also calls with a
 * filtered copy. Row taps keep the option's selected set and the validator in step, and confirm
 * sends the validator's ids.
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
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import beltatia.alborg.chemist.R
import beltatia.alborg.chemist.customView.loadingSnackBar.LoadingSnackbar
import beltatia.alborg.chemist.databinding.FragmentAddBookingServicesBinding
import beltatia.alborg.chemist.databinding.ServiceItemBinding
import beltatia.alborg.chemist.directadapter.SingleLayoutAdapter
import beltatia.alborg.chemist.directadapter.setLinearLayoutManager
import beltatia.alborg.chemist.extensions.hideKeyboard
import beltatia.alborg.chemist.extensions.showSnackBar
import beltatia.alborg.chemist.model.createVisitModel.ModelGetServices
import beltatia.alborg.chemist.model.createVisitModel.ModelServicesRequest
import beltatia.alborg.chemist.model.login.AddBookingServicesRequest
import beltatia.alborg.chemist.model.login.ChemistVisit
import beltatia.alborg.chemist.model.login.VisitDetail
import beltatia.alborg.chemist.ui.createvisit.abstraction.createVisitImpl.HCServicesCreationOptions
import beltatia.alborg.chemist.ui.createvisit.abstraction.createVisitImpl.hcServicesOption
import beltatia.alborg.chemist.util.COMPANY_CODE
import beltatia.alborg.chemist.util.VisitAddValidator
import beltatia.alborg.chemist.viewmodel.CreateVisitFlowViewModel
import beltatia.alborg.chemist.viewmodel.LoginViewModel
import beltatia.alborg.chemist.viewmodel.VisitsFlowViewModel
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.launch

class AddBookingServicesFragment : Fragment() {

    lateinit var binding: FragmentAddBookingServicesBinding
    lateinit var loginViewModel: LoginViewModel
    lateinit var visitsViewModel: VisitsFlowViewModel

    /**
     * Starts fresh, but initCreationModel swaps in the option already stored in the view model, so
     * earlier choices come back; servicesObserver is attached to whichever instance is held at
     * that point.
     */
    var hcBookingServiceCreationOption = HCServicesCreationOptions()
    private lateinit var createVisitViewModel: CreateVisitFlowViewModel

    /**
     * canAddService decides whether a tapped row may be selected, and getSelectServicesIds
     * supplies the ids sent on confirm; removeService on deselection keeps it matching the
     * option's selected set.
     */
    val addVisitServiceValidator = VisitAddValidator()

    /**
     * Unfiltered list from the last non-empty update; search filters this copy, so typing does
     * nothing until a first non-empty list arrives.
     */
    private var servicesList: List<ModelGetServices> = arrayListOf()


    /**
     * Copied from visitsViewModel in onCreateView; the confirm handler dereferences both with !!,
     * so they must be set before confirm is tapped.
     */
    var visitEntity: ChemistVisit? = null
    var visitDetailsEntity: VisitDetail? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Made here because requireView only works once the view exists; doGetServicesList must
        // run after this line, or its show call finds a null field.
        loadingSnackbar = LoadingSnackbar.make(requireView(), Snackbar.LENGTH_INDEFINITE)
        doGetServicesList()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAddBookingServicesBinding.inflate(layoutInflater, container, false)
        binding.addServicesLayout.setOnClickListener { it.hideKeyboard(requireContext()) }
        loginViewModel = ViewModelProvider(requireActivity()).get(LoginViewModel::class.java)
        visitsViewModel = ViewModelProvider(requireActivity()).get(VisitsFlowViewModel::class.java)

        /**
        Creation model
         */
        initCreationModel()


        initToolBar()
        visitEntity = visitsViewModel.selectedVisit
        visitDetailsEntity = visitsViewModel.selectedVisitDetails
        binding.bConfirmAdd.setOnClickListener {

            lifecycleScope.launch {
                // Sends only the text before the first T of VisitDT, so a value shaped dateTtime
                // yields just the date; any null hit by !! throws inside the coroutine.
                val addBookingServicesResult = visitsViewModel.addBookingServices(
                    AddBookingServicesRequest(visitDetailsEntity!!.BRANCHID.toInt(),
                        Integer.parseInt(COMPANY_CODE
                        ),
                        loginViewModel.chemistId!!,
                        visitDetailsEntity!!.CUSTOMERID.toString(),
                        visitEntity!!.VisitTime,
                        visitEntity!!.VisitCode,
                        visitEntity!!.VisitDT.split("T")[0],
                        visitDetailsEntity!!.VSTPATCODE,
                        binding.deliveryCode.text.toString(),
                        addVisitServiceValidator.getSelectServicesIds()))
                // A null result throws here instead of reaching the error snackbar.
                if (addBookingServicesResult!!.responseDone) {
                    findNavController().popBackStack()
                } else {
                    showSnackBar("Error", Color.RED)
                }
            }
            // launch returns at once, so the keyboard hides on tap, before the request finishes.
            it.hideKeyboard(requireContext())
        }

        // Only the search action is consumed, to hide the keyboard; filtering happens in the text
        // watcher.
        binding.searchEditText.setOnEditorActionListener { v, actionid, event ->

            if (actionid == EditorInfo.IME_ACTION_SEARCH) {
                requireView().hideKeyboard(requireContext())
                return@setOnEditorActionListener true
            }
            false
        }

        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (servicesList.isNotEmpty()) {
                    if (s.toString().isNotEmpty()) {
                        // contains is case-sensitive, so typing "test" keeps "Blood test" but
                        // drops "Test panel"; each keystroke builds a new adapter.
                        buildServiceListAdapter(servicesList.filter {
                            it.NAME.contains(s.toString())
                        })
                    } else {
                        buildServiceListAdapter(servicesList)
                    }
                }

            }


        })
        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed and never reach a
        // stale binding.
        hcBookingServiceCreationOption.observeOptions().observe(viewLifecycleOwner, servicesObserver)


        return binding.root
    }

    private fun onServicesChanged(souce: Collection<ModelGetServices>) {
        // An empty update clears the rows but leaves the loading snackbar up and servicesList
        // unchanged, so search still filters the last non-empty list.
        if (souce.isEmpty()) {
            buildServiceListAdapter(listOf())

        } else {
            loadingSnackbar?.dismiss()
            servicesList = souce.toList()
            buildServiceListAdapter(souce.toList())

        }
    }


    private val servicesObserver =
        androidx.lifecycle.Observer<Collection<ModelGetServices>> {
            onServicesChanged(it)
        }

    private fun initToolBar() {

        binding.toolbar.toolbarTextView.append(getString(R.string.add_services))
        binding.toolbar.toolbarBack.visibility = View.VISIBLE
        binding.toolbar.toolbarBack.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    private fun initCreationModel() {
        // Scoped to the fragment, so the stored option survives configuration changes but not
        // removal of the fragment.
        createVisitViewModel =
            ViewModelProvider(this).get(CreateVisitFlowViewModel::class.java)

        createVisitViewModel.getCreationOption(hcServicesOption).run {


            // With no stored option the field's fresh one is registered for reuse; otherwise the
            // stored one is adopted with its earlier selections.
            if (this == null) {
                createVisitViewModel.addCreationOption(hcBookingServiceCreationOption)
            } else {
                hcBookingServiceCreationOption = this as HCServicesCreationOptions
            }

            // When the view model reports stages past this option's stageId, it invalidates down
            // to that stage and the option invalidates itself, before the validator is refilled
            // below.
            if (createVisitViewModel.hasStagesPast(
                    hcBookingServiceCreationOption.stageId
                )
            ) {
                Log.d("test", "has stages after hcService")
                createVisitViewModel.invalidateDownto(hcBookingServiceCreationOption.stageId)
                hcBookingServiceCreationOption.invalidate()
            }

            // The validator is created with the fragment, so it is refilled from the selections
            // kept in the option.
            hcBookingServiceCreationOption.selected.forEach {
                addVisitServiceValidator.canAddService(it.ID)
            }

        }

    }


    private var loadingSnackbar: LoadingSnackbar? = null
    /**
     * The return value only signals errors: any non-null result shows the snackbar, while the list
     * reaches the screen solely through servicesObserver.
     */
    private fun doGetServicesList() {
        loadingSnackbar?.show()
        lifecycleScope.launch {
            createVisitViewModel.getBookingServicesIdempotent(
                ModelServicesRequest(COMPANY_CODE)).run {
                if (this != null) {
                    showSnackBar("Unexpected Error Please try again")
                }


            }
        }

    }


    /**
     * The parameter shadows the servicesList field, so index i below points into the list passed
     * in, which may be a filtered subset.
     */
    private fun buildServiceListAdapter(servicesList: List<ModelGetServices>) {


        val adapter = ServiceItemBinding.inflate(layoutInflater).run {
            SingleLayoutAdapter(
                this,
                servicesList.size
            ) { singleHolder, i ->

                (singleHolder.binding as ServiceItemBinding).run {
                    tvTitle.text = servicesList[i].NAME
                    tvCompany.text = ""
                    tvType.text = ""

                    root.setOnClickListener {
                        // A tap toggles membership: an unselected service is added only if the
                        // validator accepts its ID; a selected one is removed from both option and
                        // validator.
                        if (!hcBookingServiceCreationOption.selected.contains(servicesList[i])) {
                            if (addVisitServiceValidator.canAddService(servicesList[i].ID)) {
                                hcBookingServiceCreationOption.select(servicesList[i])
                            }
                        } else {
                            hcBookingServiceCreationOption.remove(servicesList[i])
                            addVisitServiceValidator.removeService(servicesList[i].ID)
                        }

                        // Recoloured after the toggle, so a rejected tap leaves the row white.
                        this.root.setBackgroundColor(if (hcBookingServiceCreationOption.selected.contains(
                                servicesList[i]
                            )
                        ) Color.CYAN else Color.WHITE)


                        // The delivery-code field appears with the first selection and hides when
                        // the last is removed; only taps update it.
                        if (hcBookingServiceCreationOption.selected.isNotEmpty()
                        ) {
                            if (binding.editField.visibility != View.VISIBLE) {
                                binding.editField.visibility = View.VISIBLE
                            }
                        } else {
                            if (binding.editField.visibility != View.GONE) {
                                binding.editField.visibility = View.GONE
                            }

                        }

                    }


                    // Also set on every bind, so reused row views show the state of their current
                    // item.
                    root.setBackgroundColor(if (hcBookingServiceCreationOption.selected.contains(
                            servicesList[i]
                        )
                    ) Color.CYAN else Color.WHITE)


                }
            }

        }


        // Layout manager and adapter are replaced on every list update and search keystroke.
        binding.rvServices.setLinearLayoutManager(requireContext())

        binding.rvServices.adapter = adapter

    }

}
