/*
 * Shows one visit's details and lets the chemist act on it. onCreateView gets the activity-scoped
 * VisitsFlowViewModel and LoginViewModel, starts background loads of the visit's details,
 * questions and tests, and observes visitDetails. visitDetailObserver fills the screen, stores the
 * result in visitDetailsEntity and the view model, then fetches the patient's points. Most button
 * handlers read visitDetailsEntity with !!, so they rely on the details having arrived first. The
 * arrived action goes through ArrivedDialog: it sets the arrived flag, reports the device location
 * on a worker thread and, on success, moves on to document upload.
 */
package beltatia.alborg.chemist.ui.home.fragment

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import beltatia.alborg.chemist.R
import beltatia.alborg.chemist.app.AppProxy
import beltatia.alborg.chemist.databinding.FragmentVisitDetailsV2Binding
import beltatia.alborg.chemist.extensions.NetworkNestedOperationException
import beltatia.alborg.chemist.extensions.copyText
import beltatia.alborg.chemist.extensions.disable
import beltatia.alborg.chemist.extensions.showSnackBar
import beltatia.alborg.chemist.extensions.toStringWithoutFloatingPoints
import beltatia.alborg.chemist.extensions.toast
import beltatia.alborg.chemist.extensions.visible
import beltatia.alborg.chemist.model.login.ChemistVisit
import beltatia.alborg.chemist.model.login.GetPatientSummaryRequest
import beltatia.alborg.chemist.model.login.SetArrivedFlagRequest
import beltatia.alborg.chemist.model.login.SetPatientLocationRequest
import beltatia.alborg.chemist.model.login.VisitDetail
import beltatia.alborg.chemist.ui.createvisit.CreateVisitActivity
import beltatia.alborg.chemist.ui.home.dialog.ArrivedDialog
import beltatia.alborg.chemist.util.COMPANY_CODE
import beltatia.alborg.chemist.util.LocationUtil
import beltatia.alborg.chemist.util.onResolved
import beltatia.alborg.chemist.viewmodel.LoginViewModel
import beltatia.alborg.chemist.viewmodel.VisitsFlowViewModel
import kotlinx.coroutines.launch
import java.util.concurrent.Executors

class VisitDetailsFragment : Fragment() {

    /**
     * Set only by visitDetailObserver, so it stays null until the first details arrive.
     */
    internal var visitDetailsEntity: VisitDetail? = null
    /**
     * Taken from visitsViewModel.selectedVisit in onCreateView; it supplies the visit code shown
     * on screen.
     */
    private var visitEntity: ChemistVisit? = null
    private lateinit var binding: FragmentVisitDetailsV2Binding
    internal lateinit var visitsViewModel: VisitsFlowViewModel
    internal lateinit var loginViewModel: LoginViewModel
    /**
     * Holds the open ArrivedDialog, so a new tap can close the old one and onDestroy can close
     * whatever is left.
     */
    internal var currentDialog: Dialog? = null

    companion object {
        private const val COMPANY_NAME_CHECK_1 = "Example Corp \u2013 Sample Lab"
    }

    /**
     * Dismissing here keeps a shown dialog from outliving the fragment that opened it.
     */
    override fun onDestroy() {
        super.onDestroy()
        currentDialog?.dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentVisitDetailsV2Binding.inflate(layoutInflater)

        // requireActivity() scopes both models to the host activity, so fragments that ask the
        // same way share these instances, and selectedVisit can carry a choice made on another
        // screen.
        visitsViewModel =
            ViewModelProvider(requireActivity()).get(VisitsFlowViewModel::class.java)
        loginViewModel =
            ViewModelProvider(requireActivity()).get(LoginViewModel::class.java)

        visitEntity = visitsViewModel.selectedVisit
        // This lambda is the failure path: it shows an error and leaves the screen, since nothing
        // here works without details. The question and test loads below pass empty handlers.
        visitsViewModel.getVisitDetailsInBackground {

            showSnackBar("Error Getting Visit Details!")
            findNavController().popBackStack()

        }

        visitsViewModel.getVisitQuestionInBackground {

        }

        visitsViewModel.getVisitTestsInBackground {}

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // observer never writes to a binding whose view is gone.
        visitsViewModel.visitDetails.observe(viewLifecycleOwner, visitDetailObserver)

        val toolerBackButton = binding.toolbar.toolbarBack
        toolerBackButton.visible()
        toolerBackButton.setOnClickListener {
            it.findNavController().popBackStack()
        }
        binding.toolbar.toolbarTextView.text = requireContext().getString(R.string.Details)

        val Img = binding.toolbar.createItem
        Img.visible()
        Img.setOnClickListener {
            showPopup(it)
        }
        // Each copy button copies the text its TextView holds at tap time, as filled in by
        // visitDetailObserver.
        binding.copyVisitId.setOnClickListener {
            requireContext().copyText(binding.getVisitIdTextView.text)
            toast("Copied !")
        }
        binding.copyBookingId.setOnClickListener {
            requireContext().copyText(binding.getBookIdTotalVisitTextView.text)
            toast("Copied !")
        }

        binding.copyComment.setOnClickListener {
            requireContext().copyText(binding.getCommentTextView.text)
            toast("Copied !")
        }
        // This reads visitDetailsEntity!!, so a tap before the details load throws. The visit id
        // goes through toLong so it is passed as a whole-number string.
        binding.edChemist.setOnClickListener {
            findNavController().navigate(
                R.id.action_contentHomeFragment_to_editDocFragment,
                bundleOf(
                    "visitId" to visitDetailsEntity!!.VISITID.toLong().toString(),
                )

            )
        }
        // Any non-null FromAcceptedList argument disables the arrived button; its value is never
        // checked.
        if (arguments?.getString("FromAcceptedList") != null) {
            binding.ArrivedFlag.disable()
        }
        binding.ArrivedFlag.setOnClickListener {
            // Closing the previous dialog first keeps currentDialog pointing at the only one on
            // screen.
            currentDialog?.dismiss()
            // The dialog gets both click handlers and is then shown with visitDetailsEntity!!,
            // which throws if the details have not loaded.
            currentDialog = ArrivedDialog(requireContext()).apply {
                onArrivedClicked = View.OnClickListener {
                    lifecycleScope.launch {
                        // The request carries the visit id and chemist id, plus the current server
                        // timestamp from AppProxy.
                        val data = visitsViewModel.setArrivedFlagIdempotent(
                            SetArrivedFlagRequest(
                                visitDetailsEntity!!.VISITID.toStringWithoutFloatingPoints(),
                                loginViewModel.chemistId.toString()
                            ),
                            AppProxy.get().serverTime.timeStamp
                        )

                        // The location task starts before the result is checked, so the location
                        // is sent whether or not setting the flag failed.
                        data.onResolved {
                            // Report the current location for this visit on a background thread
                            LocationUtil.singleTaskOnLocationUpdate(
                                requireContext(),
                                object : LocationUtil.LocationUpdateTask {
                                    override fun doTask(l: Location) {
                                        // sendPatientLocationBlocking blocks, so it runs on its
                                        // own single thread. Calling shutdown right after submit
                                        // lets that one task finish and then ends the thread.
                                        val executor = Executors.newSingleThreadExecutor()
                                        executor.submit {
                                            Log.d("location", "Location:  lat " + l.latitude + "  lng  " + l.longitude)
                                            visitsViewModel.sendPatientLocationBlocking(
                                                SetPatientLocationRequest(
                                                    loginViewModel.chemistId.toString(),
                                                    visitDetailsEntity!!.VISITID.toStringWithoutFloatingPoints(),
                                                    l.longitude.toString(),
                                                    l.latitude.toString()
                                                )
                                            )
                                        }
                                        executor.shutdown()
                                    }
                                }
                            )
                            // NetworkNestedOperationException gets its own message. Any other
                            // error gets a generic retry message, and the user stays on this
                            // screen.
                            if (it.exception != null) {
                                if (it.exception is NetworkNestedOperationException) {
                                    showSnackBar("Cannot Continue:You have pending Cash box transfers")
                                } else {
                                    showSnackBar("an error occurred please try again")
                                }
                            } else {
                                // Only a result without an exception moves on to uploading
                                // documents.
                                showSnackBar("Done")

                                findNavController().navigate(R.id.action_visitDetailsFragment_to_uploadDocumentsFragment)

                            }

                            // This runs after both outcomes and closes the dialog that started the
                            // request.
                            currentDialog?.dismiss()
                        }
                    }
                }

                onCreateVisitClicked = View.OnClickListener {


                    val intent = Intent(requireContext(), CreateVisitActivity::class.java)
                    // chemistId!! throws if the login model has no chemist id; the new activity
                    // receives it under the key shown.
                    intent.putExtra("111", loginViewModel.chemistId!!)
                    startActivity(intent)
                }


            }.showDialog(visitDetailsEntity!!)
        }
        // Opens the tests list with use_mode_key set to 2.
        binding.PreprintedBarcode.setOnClickListener {
            findNavController().navigate(
                R.id.action_visitDetailsFragment_to_testsListFragment,
                bundleOf("use_mode_key" to 2)
            )
        }

        return binding.root
    }

    /**
     * companyId is fixed at COMPANY_CODE. The patient code keeps the text before the first dot,
     * e.g. "1234.0" gives 1234; toLong throws on a non-numeric code. A null result shows "0" for
     * both fields.
     */
    fun getUserPoints() {
        val companyId = COMPANY_CODE.toInt()
        // Reads visitDetailsEntity!!, so it must run after that field is set; visitDetailObserver
        // assigns it before calling here.
        val vatCode = visitDetailsEntity!!.VSTPATCODE.split(".")[0].toLong()

        val getPatientSummaryRequest = GetPatientSummaryRequest(companyId, vatCode)
        // lifecycleScope resumes on the main thread, so the result can be written straight to the
        // binding.
        lifecycleScope.launch {
            val data = visitsViewModel.getPoints(getPatientSummaryRequest)
            if (data != null) {

                binding.totalPointsValue.text = data?.totalPoints.toString()
                binding.totalMoney.text = data?.totalValue.toString()
            } else {
                binding.totalPointsValue.text = "0"
                binding.totalMoney.text = "0"

            }
        }
    }

    private val visitDetailObserver = Observer<VisitDetail> {
        // A null emission is ignored, and the screen keeps its last values.
        if (it != null) {


            this.visitDetailsEntity = it
            // Storing the details in the shared model makes them available to other fragments of
            // the activity.
            visitsViewModel.selectedVisitDetails = it
            binding.tvTodayVisitLocation.text = it.VSTADDRESS
            binding.tvTodayVisitcompanyName.text = it.CUSTOMERNAME
            Log.d("test", "vst details -- \n $it \n ")

            val visitTotalCost = it.TOTALVALUE
            val visitPaidValue = it.PAIDVALUE

            // Must follow the assignment above, because getUserPoints reads visitDetailsEntity.
            getUserPoints()
            binding.paidValue.text = visitPaidValue.toString()
            binding.totalVisitValue.text = visitTotalCost.toString()


            binding.tvTodayVisitName.text = it.PATNAME
            binding.titleTextViewVisitDetails.text = it.PATTITLE
            binding.apply {
                // The visit code comes from visitEntity, the selected visit, not from the details,
                // so selectedVisit must have been non-null.
                getVisitIdTextView.text = visitEntity!!.VisitCode
                branchTotalVisitTextView.text =
                    it.BOOKINGID.toStringWithoutFloatingPoints()
                ageTodayVisitTextView.text = it.AGEYEARS.toString() + " years"
                // A GENDERID of 1.0 shows Male; any other value, 2.0 for example, shows Female.
                genderTodayVisitTextView.text = if (it.GENDERID == 1.0) "Male" else "Female"
                getCommentTextView.text =
                    if (it.COMMENTTEXT == null) "No Comment !" else it.COMMENTTEXT
                getRegisteredType.text = it.REGISTERINGEMPLOYEENAME
                getChemistName.text = it.REFERINGDOCTOR
                getRankRelative.text = it.PATIENTTYPENAME
                // Keeps the text before the first "T", dropping any time part; with no "T" the
                // whole string is shown.
                tvTodayVisitTime.text = it.VSTDATE.split("T")[0]
                tvVisitInsurance.text = it.INSURANCEVALUE.toString()
                tvVisitDiscount.text = it.DISCOUNTVALUE.toString()
                tvVisitFinalVal.text = it.PATIENTFINALVALUE.toString()
                tvTodayVisitPhone.text = it.VSTMOBILE

                // ACTION_DIAL only opens the dialer with the number filled in, using the trimmed
                // phone text at tap time. ActivityNotFoundException means no app can handle the
                // intent.
                tvTodayVisitPhone.setOnClickListener {
                    try {
                        val dialIntent = Intent(Intent.ACTION_DIAL)
                        dialIntent.data = Uri.parse("tel:" + binding.tvTodayVisitPhone.text.trim())
                        startActivity(dialIntent)

                    } catch (e: ActivityNotFoundException) {
                        toast("Error !")

                    }

                }
            }

            binding.titleTextViewVisitDetails.text = it.PATTITLE
            // This replaces the booking id set inside apply, so this view ends up with the branch
            // name and the booking id shows only in getBookIdTotalVisitTextView.
            binding.branchTotalVisitTextView.text = it.BRANCHNAME

            val pendingBalance = it.VSTBALANCE
            // A negative balance shows N/A, and zero or more shows the number; for example, -5
            // gives N/A.
            binding.tvTodayVisitCost.text =
                if (pendingBalance >= 0) pendingBalance.toString() else "N/A"

            val mBookId = it.BOOKINGID
            binding.getBookIdTotalVisitTextView.text = mBookId.toStringWithoutFloatingPoints()

        }
    }

    private fun showPopup(v: View) {
        PopupMenu(requireContext(), v).apply {

            // Returning true marks the tap as handled; any other item returns false.
            setOnMenuItemClickListener { item ->
                when (item?.itemId) {

                    R.id.btm_addTests -> {
                        findNavController().navigate(R.id.action_visitDetailsFragment_to_addTestsFragment)
                        true
                    }
                    R.id.btm_addServices -> {
                        findNavController().navigate(R.id.action_visitDetailsFragment_to_addBookingServicesFragment)
                        true

                    }

                    else -> false
                }
            }
            // The menu items come from adding_menu. The listener can be set before inflating
            // because it only runs on taps.
            inflate(R.menu.adding_menu)

        }.show()

    }

}
