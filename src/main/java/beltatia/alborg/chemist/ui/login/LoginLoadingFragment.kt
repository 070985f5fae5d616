/*
 * Decides where to send the user once an internet connection is available. A network callback is
 * registered in onCreateView and unregistered in onDestroyView, and each onAvailable replaces the
 * running check with a new coroutine. That coroutine fetches the server time, requires the device
 * date to match it, and then opens the login screen or starts HomeActivity. The hosting activity,
 * acting as IntentActionReceiver, can mark a pending notification action at any point before
 * HomeActivity is started.
 */
package beltatia.alborg.chemist.ui.login

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import beltatia.alborg.chemist.R
import beltatia.alborg.chemist.app.AppProxy
import beltatia.alborg.chemist.databinding.FragmentLoginLoadingBinding
import beltatia.alborg.chemist.extensions.showBlockingDialog
import beltatia.alborg.chemist.ui.home.HomeActivity
import beltatia.alborg.chemist.util.intentActions.IntentActionReceiver
import beltatia.alborg.chemist.util.intentActions.IntentActionResponder
import beltatia.alborg.chemist.util.model.ServerTime
import beltatia.alborg.chemist.viewmodel.LoginViewModel
import kotlinx.coroutines.Job
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.CancellationException

class LoginLoadingFragment : Fragment(), IntentActionResponder {

    private var binding: FragmentLoginLoadingBinding? = null
    lateinit var viewModel: LoginViewModel
    private var connectivityManager: ConnectivityManager? = null
    /**
     * Holds the check started by the latest onAvailable, so a later event or onUnavailable can
     * cancel it.
     */
    private var logingJob: Job? = null
    private lateinit var intentReceiver:IntentActionReceiver
    /**
     * Set by respondToIntentAction and read only when building the HomeActivity intent.
     */
    var isNavigatingAction = false



    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the callback registered in onCreateView, so no new checks start once the view is
        // gone.
        connectivityManager?.unregisterNetworkCallback(networkListener)
    }

    override fun onResume() {
        super.onResume()
        if (binding == null)
            binding = FragmentLoginLoadingBinding.inflate(layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        binding = FragmentLoginLoadingBinding.inflate(layoutInflater)
        viewModel = ViewModelProvider(requireActivity())[LoginViewModel::class.java]
        intentReceiver = requireActivity() as IntentActionReceiver
        // Subscribes this fragment to the notification action so respondToIntentAction can flag it
        // before navigation.
        intentReceiver.addResponderForAction("actions_show_notification_tab", this)

        if (connectivityManager == null) {
            connectivityManager =
                requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as
                        ConnectivityManager
        }
        // Requests an internet-capable network over cellular or Wi-Fi; networkListener.onAvailable
        // runs when one matches.
        val networkRequest = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .build()
        connectivityManager!!.requestNetwork(networkRequest, networkListener)
        return binding!!.root
    }

    private val networkListener = object: ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            // Cancels any earlier check so repeated availability events cannot run two checks that
            // both navigate.
            logingJob?.cancel()
            logingJob = lifecycleScope.launchWhenCreated {
                val firstTime = viewModel.isFirstTimeLogin()
                // A null server time ends this check silently; the next onAvailable starts a fresh
                // attempt.
                val time = viewModel.getServerTime() ?: return@launchWhenCreated
                AppProxy.get().serverTime = time
                val isValidated = validateSystemAgainstServerDate(time)
                // On a date mismatch a blocking dialog is already shown, so the check stops
                // without navigating.
                if(!isValidated) return@launchWhenCreated

                if (firstTime)
                    findNavController().navigate(R.id.action_loginLoadingFragment_to_loginFragment)
                else {

                    val loginState = viewModel.getLoginState()
                    // Example: server time on day 120 and last login on day 119 of the same year
                    // counts as elapsed and logs out; both on day 120 goes home.
                    val isTimeElapsed = shouldLoginDayElapsed(time.unixTime, loginState.lastTimeLogin)
                    when {
                        !isTimeElapsed -> {
                            Log.d("test", "isNavigation $isNavigatingAction")
                            Log.d("test", "isNavigation $isNavigatingAction")
                            startActivity(Intent(requireActivity(), HomeActivity::class.java).apply {
                                // The chemist ID is passed under the key "111" for HomeActivity to
                                // read.
                                putExtra("111", loginState.chemistID)
                                if(isNavigatingAction){
                                    action = "actions_show_notification_tab"
                                }
                            })
                            // Finishing the activity keeps Back from returning to this loading
                            // screen.
                            requireActivity().finish()
                        }

                        else -> {
                            // Clears the stale session before showing the login form.
                            viewModel.logout()
                            findNavController().navigate(R.id.action_loginLoadingFragment_to_loginFragment)
                        }
                    }
                }

            }


        }

        override fun onUnavailable() {
            super.onUnavailable()
            // When no matching network is found, any check still in progress is stopped.
            if (!(logingJob?.isCancelled == true))
                logingJob?.cancel(CancellationException())
        }
    }

    /**
     * Compares only the calendar day, formatted as yyyy-MM-dd in the default time zone. A server
     * time of 23:50 and a device time of 00:10 the next day fail the check, while a ten-hour gap
     * within one day passes.
     */
    fun validateSystemAgainstServerDate(serverTime:ServerTime):Boolean{
        val serverDate = Date(serverTime.unixTime)

        val deviceDate = Date(System.currentTimeMillis())
        val formartor1 = SimpleDateFormat("yyyy-MM-dd", Locale("en"))
        val stringDate1 = formartor1.format(serverDate)
        val stringDate2 = formartor1.format(deviceDate)
        Log.d("test", "server $serverDate  device $deviceDate")
        if (stringDate1 != stringDate2) {
            showBlockingDialog(
                "Device Time Error",
                "Please set your device date and time correctly"
            )
            return false
        }
        return true
    }

    // True when the first time stamp is in another year or on a later day of the year than the second.
    private fun shouldLoginDayElapsed(timeSTemp1:Long, timeStamp2:Long):Boolean{
        val calendar1 = Calendar.getInstance()
        calendar1.time = Date(timeSTemp1)
        val calendar2 = Calendar.getInstance()
        calendar2.time = Date(timeStamp2)
        // A different year always returns true, even when the first stamp is the earlier one.
        return if(calendar1[Calendar.YEAR] != calendar2[Calendar.YEAR]) true
        else calendar1[Calendar.DAY_OF_YEAR] > calendar2[Calendar.DAY_OF_YEAR]

    }

    override fun respondToIntentAction(action: String) {
        // Any other action name leaves the flag unchanged.
        if(action=="actions_show_notification_tab") isNavigatingAction = true
    }

}
