/*
 * Shows the home screen for a signed-in chemist: a welcome line, a pending-visit count, today's
 * visits list, an auto-rotating image banner and shortcuts to other activities. onCreateView gets
 * the activity-scoped LoginViewModel and VisitsFlowViewModel, registers observers on the login
 * model's LiveData, and starts a Timer that drives the banner. onResume asks the login model for
 * visits and starts the pending-count observation, and the visits observer renders only after that
 * first resume. Tapping a visit stores it in the shared VisitsFlowViewModel before navigating. A
 * static companion callback passes chemist info to whichever listener was registered last.
 */
package beltatia.alborg.chemist.ui.home.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.provider.CalendarContract
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import beltatia.alborg.chemist.R
import beltatia.alborg.chemist.app.AppProxy
import beltatia.alborg.chemist.databinding.FragmentContentHomeBinding
import beltatia.alborg.chemist.databinding.ItemTodayVisitBinding
import beltatia.alborg.chemist.directadapter.GenericViewHolder
import beltatia.alborg.chemist.directadapter.SingleLayoutAdapter
import beltatia.alborg.chemist.directadapter.setLinearLayoutManager
import beltatia.alborg.chemist.extensions.formatStringDate
import beltatia.alborg.chemist.extensions.gone
import beltatia.alborg.chemist.extensions.visible
import beltatia.alborg.chemist.model.login.ChemistInfo
import beltatia.alborg.chemist.model.login.ChemistVisit
import beltatia.alborg.chemist.ui.cashbox.CashBoxActivity
import beltatia.alborg.chemist.ui.chemistreport.ChemistReportActivity
import beltatia.alborg.chemist.ui.createvisit.CreateVisitActivity
import beltatia.alborg.chemist.ui.discount.DiscountActivity
import beltatia.alborg.chemist.ui.editdoctor.EditDoctorActivity
import beltatia.alborg.chemist.ui.home.DrawerControllerActivity
import beltatia.alborg.chemist.ui.home.fragment.pager.ViewPagerAdapter
import beltatia.alborg.chemist.viewmodel.LoginViewModel
import beltatia.alborg.chemist.viewmodel.VisitsFlowViewModel
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask

class ContentHomeFragment : Fragment() {

    private lateinit var binding: FragmentContentHomeBinding
    lateinit var loginViewModel: LoginViewModel
    lateinit var uiFlowViewModel: VisitsFlowViewModel
    /**
     * The visits observer skips every emission while this is true. It becomes false only at the
     * end of the first onResume, so any value delivered when observing starts is ignored.
     */
    private var firstInit = true
    private val pendingVisitsObserver = Observer<Int> { pendingCount ->
        binding.tvcount.text = pendingCount.toString()
    }
    /**
     * Sets the welcome text, then forwards the info to the static mCallback if one is registered.
     */
    private val chemistInfoObserver = Observer<ChemistInfo> { info ->
        Log.d("test", "Emp Name " + info.EmpName)
        binding.tvProfileName.text = "Welcome " + info.EmpName
        info?.let {
            mCallback?.onData(it)
        }
    }
    private var visitsError: (Exception) -> Unit = {

    }

    /**
     * Layout manager state, saved on every scroll and restored after the adapter is rebuilt, so
     * new data keeps the list's scroll position.
     */
    private var rvState: Parcelable? = null

    /**
     * An empty list shows the no-visit label but leaves the current adapter in place. A non-empty
     * list replaces the layout manager and adapter on every emission, then restores rvState.
     */
    private val chemistVisitsObserver = Observer<List<ChemistVisit>> { list ->
        if (!firstInit) {
            if (list.isEmpty()) {
                binding.tvNoVisit.visible()
            } else {
                binding.tvNoVisit.gone()
                binding.rvTodayVisit.setLinearLayoutManager(requireContext())
                binding.rvTodayVisit.adapter = buildVisitsRecyclerView(list)
                binding.rvTodayVisit.layoutManager?.onRestoreInstanceState(rvState)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        loginViewModel.getTodayZVisitsInBackground(null, visitsError)
        loginViewModel.apply {
            // Reads the chemist id from the login state inside the coroutine and then starts
            // observing the pending count with it. The create and bottom-bar click handlers read
            // chemistId with !!, so they rely on this assignment having run.
            viewModelScope.launch {
                chemistId = loginViewModel.getLoginState().chemistID
                observerPendingVisitsCount(loginViewModel.chemistId!!) {
                }
            }
        }
        firstInit = false
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentContentHomeBinding.inflate(layoutInflater, container, false)
        // Both view models are scoped to the host activity, so their state is shared with the
        // activity and any other fragment that uses the same scope.
        loginViewModel = ViewModelProvider(requireActivity())[LoginViewModel::class.java]
        uiFlowViewModel = ViewModelProvider(requireActivity())[VisitsFlowViewModel::class.java]
        uiFlowViewModel.unselectedTests.clear()
        binding.toolbarLayout.createItem.visible()
        binding.toolbarLayout.createItem.setOnClickListener {
            startActivity(Intent(this.requireContext(), CreateVisitActivity::class.java).putExtra("111",loginViewModel.chemistId!!))
        }
        binding.toolbarLayout.toolbarMenu.visible()
        binding.toolbarLayout.toolbarMenu.setOnClickListener {
            (requireActivity() as DrawerControllerActivity).openDrawer()
        }
        // The observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed and are not registered twice when the view is recreated.
        loginViewModel.todaySVisits.observe(viewLifecycleOwner, chemistVisitsObserver)
        loginViewModel.chemistInfo.observe(viewLifecycleOwner, chemistInfoObserver)
        loginViewModel.pendingVisitsCount.observe(viewLifecycleOwner, pendingVisitsObserver)
        binding.tvDateNow.text = AppProxy.get().serverTime.timeStamp

        binding.fab.setOnClickListener { v ->
            startActivity(
                Intent(
                    this.requireContext(),
                    DiscountActivity::class.java
                )
            )
        }

        val imageId = arrayOf(R.drawable.page1, R.drawable.page2, R.drawable.page3)
        val ViewPagerAdapter: PagerAdapter = ViewPagerAdapter(imageId)
        binding.viewPagerMain.adapter = ViewPagerAdapter
        // Moves the banner to the next page and wraps at the end. With 3 images, index 2 goes to
        // (2 + 1) % 3 = 0.
        val Update = Runnable {
            binding.viewPagerMain.setCurrentItem(
                (binding.viewPagerMain.currentItem + 1) % imageId.size
            )
        }
        // Advances the banner pager every 5 seconds on the UI thread
        val task: TimerTask = object : TimerTask() {
            override fun run() {
                // TimerTask runs on the Timer's own thread, so the page change is posted to the
                // view to run on the UI thread.
                binding.viewPagerMain.post(Update)

            }
        }
        timer = Timer()
        // The first advance comes 5000 ms after creation, then one every 5000 ms.
        timer!!.schedule(task, 5000, 5000)

        bottomBarHandler()

        return binding.root
    }

    /**
     * Kept as a field so onDestroyView can cancel it. A new Timer is created each time
     * onCreateView runs.
     */
    var timer: Timer? = null

    override fun onDestroyView() {
        // Cancelled before the view is torn down, so no more page changes are posted to a pager
        // that is going away.
        timer?.cancel()
        timer = null
        super.onDestroyView()
    }

    /**
     * Opens the calendar editor with an all-day event that starts now and repeats yearly. The end
     * time is one hour later (60 * 60 * 1000 = 3,600,000 ms). A key missing from the map appears
     * as the text "null" in the description, and "EventTime" is never read.
     */
    internal fun addEventToCalendar(eventData: Map<String, String?>) {
        val begin = Calendar.getInstance()
        val calIntent = Intent(Intent.ACTION_EDIT)
        calIntent.type = "vnd.android.cursor.item/event"
        calIntent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, begin.timeInMillis)
        calIntent.putExtra(CalendarContract.Events.ALL_DAY, true)
        calIntent.putExtra(CalendarContract.Events.RRULE, "FREQ=YEARLY")
        calIntent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, begin.timeInMillis + 60 * 60 * 1000)
        calIntent.putExtra(CalendarContract.Events.TITLE, eventData["EventTitle"])
        calIntent.putExtra(CalendarContract.Events.DESCRIPTION, "Name:" + eventData["UserName"] + " , Phone:" + eventData["UserPhone"] + " , Cost: " + eventData["Cost"] + " , Address: " + eventData["UserAddress"] + " ")
        requireActivity().startActivity(calIntent)
    }

    internal fun dispatchCallIntent(phone: String) {
        // ACTION_DIAL only opens the dialer with the number filled in. The user still places the
        // call.
        requireActivity().startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
    }

    /**
     * Builds a fresh adapter for one emission of visits. Its item count and bound data are fixed
     * to the list passed in.
     */
    private fun buildVisitsRecyclerView(mData: List<ChemistVisit>): SingleLayoutAdapter {
        val itemBinding = ItemTodayVisitBinding.inflate(layoutInflater)

        // Reverses the order of the list, so [A, B, C] is displayed as C, B, A. Positions in
        // onBind index this reversed copy.
        val mData = mData.reversed()
        binding.rvTodayVisit.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                rvState = binding.rvTodayVisit.layoutManager?.onSaveInstanceState()
            }
        })

        // Fills one row from the visit at that position. VisitTime must be non-null because of the
        // !! in the date formatting.
        val onBind: (holder: GenericViewHolder, position: Int) -> Unit =
            { holder, position ->
                val binding = holder.binding as ItemTodayVisitBinding
                val currentItem = mData[position]
                Log.d("test", "vst instance "+currentItem.toString())
                binding.tvTodayVisitCost.text = currentItem.VstTotalRate.toString() + " L.E."
                binding.paidValue.text = currentItem.TestCode.toString() + " L.E."
                binding.tvTodayVisitPatientName.text = currentItem.PatName
                binding.tvTodayVisitTime.text =
                    formatStringDate(currentItem.VisitTime!!)
                binding.tvTodayVisitLocation.text = currentItem.PatAddress
                binding.tvTodayVisitPhone.text = currentItem.VstMobile
                binding.tvTodayVisitTitle.text = currentItem.AlertDescription
                binding.llTodayVisit.setOnClickListener {
                    // Stores the tapped visit in the activity-scoped VisitsFlowViewModel before
                    // navigating, so other users of that view model can read the selection.
                    uiFlowViewModel.selectedVisit = currentItem
                    findNavController().navigate(R.id.action_contentHomeFragment_to_visitDetailsFragment)
                }
                binding.tvTodayVisitPhone.setOnClickListener {
                    // A blank phone field is ignored, so the dialer is never opened with an empty
                    // number.
                    if (binding.tvTodayVisitPhone.text.isNotBlank()) {
                        dispatchCallIntent(binding.tvTodayVisitPhone.text.toString())
                    }
                }
                binding.bCalendar.setOnClickListener {
                    // The keys match the ones addEventToCalendar reads.
                    val map = HashMap<String, String>()
                    map["EventTitle"] = currentItem.AlertDescription
                    map["EventTime"] = formatStringDate(currentItem.VisitTime!!)
                    map["Cost"] = currentItem.VstTotalRate.toString() + " L.E."
                    map["UserName"] = currentItem.PatName
                    map["UserPhone"] = currentItem.VstMobile
                    map["UserAddress"] = currentItem.PatAddress
                    addEventToCalendar(map)
                }
            }
        // The item count is taken from the list size when the adapter is built, so a later data
        // change needs a new adapter, which the observer supplies.
        return SingleLayoutAdapter(itemBinding, mData.size, onBind)

    }

    private fun bottomBarHandler() {
        // Marks the item at index 2 as checked because this screen is home. Each listener below
        // starts its activity with the chemist id and returns true to consume the click.
        binding.bottomBar.menu.getItem(2).isChecked = true
        binding.bottomBar.menu.findItem(R.id.btm_cash).setOnMenuItemClickListener {
            startActivity(Intent(requireContext(), CashBoxActivity::class.java).putExtra("111", loginViewModel.chemistId!!))
            true
        }
        binding.bottomBar.menu.findItem(R.id.btm_edit).setOnMenuItemClickListener {
            // This screen receives the id under "CHEMIST_ID", while the other launches use the key
            // "111".
            startActivity(Intent(requireContext(), EditDoctorActivity::class.java).putExtra("CHEMIST_ID", loginViewModel.chemistId!!))
            true
        }
        binding.bottomBar.menu.findItem(R.id.btm_report).setOnMenuItemClickListener {
            startActivity(Intent(requireContext(), ChemistReportActivity::class.java).putExtra("111", loginViewModel.chemistId!!))
            true
        }
        binding.bottomBar.menu.findItem(R.id.btm_create).setOnMenuItemClickListener {
            startActivity(Intent(requireContext(), CreateVisitActivity::class.java).putExtra("111", loginViewModel.chemistId!!))
            true
        }
    }

    /**
     * Receiver for the chemist info this fragment observes, called each time chemistInfo emits.
     */
    interface OnDataFromHomeContactFragment {
        fun onData(clientInfo: ChemistInfo)
    }

    companion object {

        /**
         * Held in the companion, so one listener is shared by every instance of the fragment and
         * stays referenced until setCallback(null) replaces it.
         */
        private var mCallback: OnDataFromHomeContactFragment? = null

        fun setCallback(callback: OnDataFromHomeContactFragment?) {
            mCallback = callback
        }
    }

}
