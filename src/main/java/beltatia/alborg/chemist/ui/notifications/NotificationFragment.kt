/*
 * Shows a chemist's pending visit notifications in a list and lets the chemist answer each one. On
 * view creation the fragment checks login through a LoginViewModel. Unless this is the first
 * login, it asks the activity-scoped NotificationViewModel for data, and the LiveData observer
 * rebuilds the RecyclerView adapter each time a NotificationModel arrives. Each row's two buttons
 * send a CancelNotificationModelRequest, with code "C" directly or code "R" after a reason dialog.
 * On the view model's callback the list is requested again, which feeds the same observer.
 */
package beltatia.alborg.chemist.ui.notifications

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import beltatia.alborg.chemist.databinding.DialogNotificationReplyBinding
import beltatia.alborg.chemist.databinding.FragmentNotificationBinding
import beltatia.alborg.chemist.databinding.NotificationItemBinding
import beltatia.alborg.chemist.directadapter.SingleLayoutAdapter
import beltatia.alborg.chemist.directadapter.setLinearLayoutManager
import beltatia.alborg.chemist.extensions.showSnackBar
import beltatia.alborg.chemist.model.notification.CancelNotificationModelRequest
import beltatia.alborg.chemist.model.notification.NotificationItem
import beltatia.alborg.chemist.model.notification.NotificationModel
import beltatia.alborg.chemist.viewmodel.LoginViewModel
import beltatia.alborg.chemist.viewmodel.NotificationViewModel
import kotlinx.coroutines.launch

class NotificationFragment : Fragment() {

    private lateinit var binding : FragmentNotificationBinding
    /**
     * Obtained from the activity's ViewModelProvider, so the instance and its data outlive this
     * fragment and are shared with anything else scoped to the same activity.
     */
    lateinit var notificationViewModel: NotificationViewModel
    /**
     * Holds only the dialog built by the most recent call to prepareCancelNotificationDialog, and
     * each cancel click replaces it.
     */
    var cancelDialog : Dialog?=null
    override fun onCreateView(

        inflater: LayoutInflater,

        container: ViewGroup?,

        savedInstanceState: Bundle?

    ): View? {
        binding = FragmentNotificationBinding.inflate(layoutInflater)
        // get the viewModel implementation
        notificationViewModel = ViewModelProvider(requireActivity())[NotificationViewModel::class.java]
        //Observe for any change in data
        notificationViewModel.notificationData.observe(viewLifecycleOwner,notificationsObserver)
        // Scoped to this fragment, unlike the notification view model.
        val loginViewModel = ViewModelProvider(this)[LoginViewModel::class.java]
        // The block runs once the fragment is at least created, and it is suspended while the
        // lifecycle is below that state.
        lifecycleScope.launchWhenCreated {
            if (loginViewModel.isFirstTimeLogin())
            {
                // End the parent activity
                requireActivity().finish()
            }
            else
            {
                // Load the notifications of the logged-in chemist
                val loginState=loginViewModel.getLoginState()
                callNotificationsData(loginState.chemistID.toString())
            }

        }
        return binding.root
    }

    //Requesting Notifications
    fun callNotificationsData(chemistId :String){
        // "P" is passed as the second argument for every request made here, including the
        // refreshes after a button press.
        notificationViewModel.getVisitsNotificationData(chemistId,"P")
    }

    //Observer for data changes
    private val notificationsObserver=Observer<NotificationModel>{
        // Each emission builds a whole new adapter rather than updating the old one.
        notificationAdapter(it.ChemistActiveVisists)
    }

    //Setting up the adaptor for the recycler view
    private fun notificationAdapter(notificationList : List<NotificationItem>){
        // Inflated once and handed to the adapter as its row binding.
        val dynamicItemBinding =NotificationItemBinding.inflate(layoutInflater)
        //Setting up the adaptor
        val rvAdapter = SingleLayoutAdapter(dynamicItemBinding,notificationList.size){ holder, i ->
            val binding = holder.binding as NotificationItemBinding
            // Keeps the text before the first "T". For a value "AAATBBB", date[0] is "AAA", and a
            // value with no "T" is shown whole.
            val date = notificationList[i].VisitDT.split("T").toTypedArray()
            // Inside this block, binding refers to the row binding, which shadows the fragment's
            // binding field.
            binding.apply {

                // Setting the text replaces whatever the view held from an earlier bind.
                binding.tvTodayVisitCost.text = notificationList[i].VstTotalRate.toString()

                binding.tvTodayVisitTime.text = date[0]

                binding.tvTodayVisitLocation.text = notificationList[i].PatAddress

                binding.tvTodayVisitTitle.text = notificationList[i].AlertDescription
                binding.tvPatAddress.text = notificationList[i].PatAddress

                //Code to handle when the chemist accepts the request
                binding.bAccept.setOnClickListener {
                    lifecycleScope.launch {
                       // The trailing lambda is the callback that refreshes the list, and a
                       // non-null return value is treated as an error.
                       val error =notificationViewModel.sendCancelPendingVisitRequest(CancelNotificationModelRequest(
                            "",
                            notificationList[i].MsgID.toString(),
                            notificationList[i].VisitCode,
                            "C"
                        )){
                            // Uses the chemist ID kept by the view model, not the one read from
                            // the login state.
                            callNotificationsData(notificationViewModel.mChemsitId.toString())
                        }
                        error?.let {
                            showSnackBar("Error please try again! ")
                        }

                    }
                }


                //Code to handle when the chemist cancels the request
                binding.bCancel.setOnClickListener {
                    // A new dialog and binding are built on every click, so the listeners set
                    // below belong only to this dialog.
                    val cancelationDialogBinding  = prepareCancelNotificationDialog()
                    //onClick Listenr when the user confirms the cancelation
                    cancelationDialogBinding.bConfirm.setOnClickListener {
                        // Read at confirm time, so the request carries whatever the chemist typed,
                        // and an empty field sends an empty reason.
                        val cancelationReason = cancelationDialogBinding.etReply.text.toString()
                        lifecycleScope.launch {
                            val error = notificationViewModel.sendCancelPendingVisitRequest(CancelNotificationModelRequest(
                                cancelationReason,
                                notificationList[i].MsgID.toString(),
                                notificationList[i].VisitCode,
                                "R"
                                )){
                                callNotificationsData(notificationViewModel.mChemsitId.toString())
                            }
                            error?.let {
                                showSnackBar("Error please try again! ")
                            }
                        }
                    }
                    cancelationDialogBinding.bCancel.setOnClickListener {
                        // Only closes the dialog, and no request is sent.
                        cancelDialog?.cancel()
                    }
                    cancelDialog?.show()
                }


            }

        }

        // Outside the row lambda, binding is the fragment's own again, so the list goes into
        // rvRequests.
        binding.rvRequests.setLinearLayoutManager(requireContext())
        binding.rvRequests.adapter = rvAdapter // assigning the adapter

    }

    fun prepareCancelNotificationDialog(): DialogNotificationReplyBinding{
        val binding  = DialogNotificationReplyBinding.inflate(layoutInflater)
        // requireContext throws if the fragment is not attached.
        cancelDialog = Dialog(this.requireContext())
        // Window features must be requested before setContentView.
        cancelDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        cancelDialog!!.setCancelable(true)
        cancelDialog!!.setContentView(binding.root)
        return binding
    }

}
