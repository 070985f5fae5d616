/*
 * Hosts the main screen after login. It reads the chemist id from the launching intent into
 * LoginViewModel, loads the chemist info and checks version support in lifecycle coroutines, and
 * wires the side drawer either to in-graph navigation or to other activities that receive the same
 * id. Location permissions, and on API 33 and later the notification permission, are requested
 * once in onCreate and rechecked in every onResume. Both paths share one dialog field and a flag
 * that holds that dialog back while the system prompt is open. A main-thread Handler runs a check
 * each minute that keeps a server time and logs the user out once the server day has passed the
 * last login's day.
 */
package beltatia.alborg.chemist.ui.home

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.GravityCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.navigation.NavigationView
import beltatia.alborg.chemist.MainActivity
import beltatia.alborg.chemist.R
import beltatia.alborg.chemist.app.AppProxy
import beltatia.alborg.chemist.databinding.ActivityHomeBinding
import beltatia.alborg.chemist.extensions.showBlockingDialog
import beltatia.alborg.chemist.home.barcode.ScannedSamplesDump
import beltatia.alborg.chemist.home.barcode.ScanningDumpProvider
import beltatia.alborg.chemist.model.login.ChemistInfo
import beltatia.alborg.chemist.ui.cashbox.CashBoxActivity
import beltatia.alborg.chemist.ui.changePass.ChangePasswordActivity
import beltatia.alborg.chemist.ui.chemistreport.ChemistReportActivity
import beltatia.alborg.chemist.ui.createvisit.CreateVisitActivity
import beltatia.alborg.chemist.ui.editdoctor.EditDoctorActivity
import beltatia.alborg.chemist.ui.home.fragment.ContentHomeFragment
import beltatia.alborg.chemist.ui.notifications.NotificationActivity
import beltatia.alborg.chemist.ui.rejectedDocs.RejectedDocsActivity
import beltatia.alborg.chemist.ui.uploadDocument.ExternalUploadActivity
import beltatia.alborg.chemist.util.intentActions.IntentActionResponder
import beltatia.alborg.chemist.util.intentActions.IntentResolverActivity
import beltatia.alborg.chemist.viewmodel.LoginViewModel
import beltatia.alborg.chemist.viewmodel.VisitsFlowViewModel
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Besides being the drawer host, it receives the header name from ContentHomeFragment, hands out
 * the visits view model as the scanned-samples store, and answers the notification intent action.
 */
class HomeActivity() : IntentResolverActivity(), ContentHomeFragment.OnDataFromHomeContactFragment, DrawerControllerActivity, ScanningDumpProvider, IntentActionResponder {

    /**
     * The contract asks for several permissions at once and returns a map of permission to granted
     * flag. Despite its name, the request can also include POST_NOTIFICATIONS.
     */
    private var locationPermissionContracts = ActivityResultContracts.RequestMultiplePermissions()
    /**
     * Registered only when onCreate finds missing permissions, so it stays null when everything is
     * already granted.
     */
    private var permissionsLauncher: ActivityResultLauncher<Array<String>>? = null

    private lateinit var appVersion: TextView
    private lateinit var header: View
    private lateinit var binding: ActivityHomeBinding
    lateinit var loginViewModel: LoginViewModel
    private lateinit var visitsFlowViewModel: VisitsFlowViewModel

    /**
     * Created while the activity is constructed on the main thread, so the timer runnables it
     * posts run on the main thread.
     */
    var handler: Handler = Handler()


    var runnable: Runnable? = null
    /**
     * Tick period in milliseconds. The tick in backgroundTimeCheck adds a fixed 60 seconds per
     * run, which matches this default of 60000.
     */
    var delay = 60000
    /**
     * Last known server time, used with Date as milliseconds. It stays null until the server
     * answers once.
     */
    var serverTimeTemp : Long? = null


    /**
     * Holds the one custom permission dialog. showNeedPermissionDialog dismisses the old one
     * before showing a new one, so they never stack.
     */
    private var permissionDialog : AlertDialog? = null

    /**
     * Set to true just before the system permission prompt is launched and cleared in its result
     * callback. While it is true, the onResume checks do not show the custom dialog over the
     * prompt.
     */
    private var isSysPermissionDialogLaunched = false

    companion object {
        const val ACTION_OPEN_APP_NOTIFICATION_TAB = "actions_show_notification_tab"
    }

    /**
     * The check runs on every resume, so permissions the user changes in system settings are
     * picked up when the user returns.
     */
    override fun onResume() {
        super.onResume()
        checkPermissionsOnResume()
    }

    /**
     * The dialog has no buttons and cannot be cancelled. It goes away only when
     * checkPermissionsOnResume or onCreate dismisses it, or when it is replaced by a new one.
     */
    private fun showNeedPermissionDialog(title: String, msg: String ) {
        permissionDialog?.dismiss()
        val builder = AlertDialog.Builder(this)
        builder.setTitle(title)
        builder.setMessage(msg)
        builder.setCancelable(false)
        permissionDialog = builder.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        // The id comes from the int extra under key "111". The same key is used when starting most
        // of the drawer's activities.
        val chemistId = intent.extras?.getInt("111")
        Log.d("test", ":: from activity chemist id $chemistId")
        loginViewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        loginViewModel.chemistId = chemistId
        visitsFlowViewModel = ViewModelProvider(this).get(VisitsFlowViewModel::class.java)

        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setAppVersion()

        // Started before the view model is used in coroutines, so the timer's first tick comes one
        // delay after onCreate.
        backgroundTimeCheck()

        lifecycleScope.launchWhenCreated {
            // When the fetch returns a response, only the first ChemistInfo entry is published. A
            // null response leaves the LiveData unchanged and shows a toast.
            val res = loginViewModel.getChemistInfoAsync(chemistId!!)
            if (res != null) {
                loginViewModel.chemistInfo.value = res.ChemistInfo[0]
            } else {
                Toast.makeText(this@HomeActivity, "Could not get Chemist Info please try again", Toast.LENGTH_LONG).show()
            }
        }

        lifecycleScope.launchWhenCreated {
            val ver = AppProxy.appVersion()
            // A null answer, for example when the check could not be made, is ignored. Only an
            // explicit false shows the blocking dialog.
            val supported = loginViewModel.checkVersionSupport(ver)
            supported?.let {
                if (!supported) {
                    showBlockingDialog(
                        "Unsupported App Version",
                        "the application version you are currently using is no longer supported\nplease update to the newer version !"
                    )
                }
            }
        }

        val neededPermissions = decideOnPermissionsRequests()
        Log.d("test", "needed Permissions ${neededPermissions.size}")
        if (neededPermissions.isNotEmpty()) {
            // Registered in onCreate, before the activity is started, because activity result
            // launchers must be registered by then. Each denied entry in the result map shows the
            // permission dialog again.
            this.permissionsLauncher = registerForActivityResult(locationPermissionContracts) {

                for (i in it.values) {
                    if (!i) {
                        showNeedPermissionDialog("Permissions are needed", "Please enable needed permissions")
                        isSysPermissionDialogLaunched = false
                    }
                }
                isSysPermissionDialogLaunched = false
            }
            // Any leftover custom dialog is dismissed before the system prompt opens, so the two
            // do not overlap.
            permissionDialog?.dismiss()
            isSysPermissionDialogLaunched = true
            permissionsLauncher!!.launch(neededPermissions)
        }

        // Lets the base resolver route ACTION_OPEN_APP_NOTIFICATION_TAB to respondToIntentAction
        // below.
        addResponderForAction(ACTION_OPEN_APP_NOTIFICATION_TAB, this)

        binding.drawerLogoutButton.setOnClickListener {
            lifecycleScope.launch {
                // Control goes back to MainActivity only after a successful logout. On failure the
                // user stays here and sees a toast.
                val loggedOut = loginViewModel.logout()
                if(loggedOut){
                    startActivity(Intent(this@HomeActivity, MainActivity::class.java))
                    finish()
                }else{
                    Toast.makeText(this@HomeActivity, "Error Logging out please try again !", Toast.LENGTH_SHORT).show()
                }
            }

        }

        // ContentHomeFragment keeps this activity as its callback, so onData below receives the
        // chemist info it delivers.
        ContentHomeFragment.setCallback(this)

        val navController = findNavController(R.id.container)
        val appBarConfiguration = AppBarConfiguration.Builder(navController.graph)
            .setOpenableLayout(binding.drawerLayout)
            .setFallbackOnNavigateUpListener { false }
            .build()

        val myNavHostFragment = supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment
        val navHost = myNavHostFragment.navController

        // The item listeners below are set after setupWithNavController. Each returns true to mark
        // the click as handled by that listener.
        findViewById<NavigationView>(R.id.side_bar)!!.setupWithNavController(navHost)

        binding.sideBar.menu.findItem(R.id.notification_item).setOnMenuItemClickListener {
            val intent = Intent(this, NotificationActivity::class.java)
            intent.putExtra("111", loginViewModel.chemistId!!)
            startActivity(intent)
            true
        }

        binding.sideBar.menu.findItem(R.id.covid_ag).setOnMenuItemClickListener {
            val myNavHostFragment = supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment
            val nav = myNavHostFragment.findNavController()
            val destination = nav.currentDestination
            // The current destination's label is compared so that choosing the item while a COVID
            // screen is showing does not push the same flow again. The drawer still closes.
            if (destination?.label == "GetCovidAgTestFragment" || destination?.label == "SetTestAgResultsFragment" || destination?.label == "AuthenticateCovidResultFragment") {
               // nothing
            } else {
                nav.navigate(R.id.action_global_covidFragment)
            }
            binding.drawerLayout.closeDrawers()
            true
        }


        binding.sideBar.menu.findItem(R.id.chemist_report_item).setOnMenuItemClickListener {
            val intent = Intent(this, ChemistReportActivity::class.java)
            intent.putExtra("111", loginViewModel.chemistId!!)
            startActivity(intent)
            true
        }

        binding.sideBar.menu.findItem(R.id.docs).setOnMenuItemClickListener {
            val intent = Intent(this, ExternalUploadActivity::class.java)
            intent.putExtra("111", loginViewModel.chemistId!!)
            startActivity(intent)
            true
        }

        binding.sideBar.menu.findItem(R.id.cashBox).setOnMenuItemClickListener {
            val intent = Intent(this, CashBoxActivity::class.java)
            intent.putExtra("111", loginViewModel.chemistId!!)
            startActivity(intent)
            true
        }

        binding.sideBar.menu.findItem(R.id.vst_samples).setOnMenuItemClickListener {
            val myNavHostFragment = supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment
            val nav = myNavHostFragment.findNavController()
            val destination = nav.currentDestination
            // Same label guard as the COVID item: the samples flow is started only if neither of
            // its two screens is current.
            if (destination?.label == "SamplesInputFragment" || destination?.label == "fragment_samples_preprint") {
                // nothing
            } else {
                nav.navigate(R.id.action_global_samplesFragment)
            }
            binding.drawerLayout.closeDrawers()
            true
        }

        binding.sideBar.menu.findItem(R.id.accepted_list_item).setOnMenuItemClickListener {
            val myNavHostFragment = supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment
            val nav = myNavHostFragment.findNavController()
            val destination = nav.currentDestination
            if (destination?.label == "fragment_accepted_list") {
                // nothing
            } else {
                nav.navigate(R.id.action_global_acceptedListFragment)
            }
            binding.drawerLayout.closeDrawers()
            true
        }

        binding.sideBar.menu.findItem(R.id.create_item).setOnMenuItemClickListener {
            val intent = Intent(this, CreateVisitActivity::class.java)
            intent.putExtra("111", loginViewModel.chemistId!!)
            startActivity(intent)
            true
        }

        binding.sideBar.menu.findItem(R.id.edit_doctor).setOnMenuItemClickListener {
            val intent = Intent(this, EditDoctorActivity::class.java)
            // This activity reads the id under the "CHEMIST_ID" key, not "111".
            intent.putExtra("CHEMIST_ID", loginViewModel.chemistId!!)
            startActivity(intent)
            true
        }

        // This is the only activity started from the drawer without the chemist id.
        binding.sideBar.menu.findItem(R.id.rejected_docs).setOnMenuItemClickListener {
            val intent = Intent(this, RejectedDocsActivity::class.java)
            startActivity(intent)
            true
        }

        binding.sideBar.menu.findItem(R.id.para_samples).setOnMenuItemClickListener {

            val myNavHostFragment = supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment
            val nav = myNavHostFragment.findNavController()
            val destination = nav.currentDestination
            if (destination?.label == "ParaSamplesFragment") {
                // nothing
            } else {
                nav.navigate(R.id.action_global_paraSamplesFragment)
            }
            binding.drawerLayout.closeDrawers()
            true
        }
        binding.sideBar.menu.findItem(R.id.change_password_item).setOnMenuItemClickListener {
            val intent = Intent(this, ChangePasswordActivity::class.java)
            intent.putExtra("CHEMIST_ID", loginViewModel.chemistId!!)
            startActivity(intent)
            true
        }




    }


    /**
     * Writes the welcome name into both the NavigationView header and the separate headerSide
     * binding, so the two headers show the same name.
     */
    override fun onData(clientInfo: ChemistInfo) {
        binding.sideBar.getHeaderView(0).findViewById<TextView>(R.id.header_textview_email)?.text = "Welcome " + clientInfo.EmpName
        binding.headerSide.headerTextviewEmail.text = "Welcome " + clientInfo.EmpName
    }

    /**
     * Sets the version label in both headers. It must run after setContentView, because it reads
     * header view 0 from the inflated side bar.
     */
    fun setAppVersion() {

        header = binding.sideBar.getHeaderView(0)
        appVersion = header.findViewById<TextView>(R.id.header_app_version)!!
        appVersion.text = "Version : " + AppProxy.appVersion()

        binding.headerSide.headerAppVersion.text = "Version : " + AppProxy.appVersion()
    }


    /**
     * Exceptions are logged and swallowed, so a call made before the layout is ready does not
     * crash the caller.
     */
    override fun openDrawer() {
        try {
            binding.drawerLayout.openDrawer(GravityCompat.START)
        } catch (e: Exception) {
            Log.d("exception drawer", e.message.toString())
        }
    }

    /**
     * Callers share the activity-scoped VisitsFlowViewModel, so the scanned samples they record
     * live as long as this activity's view model.
     */
    override fun getDump(): ScannedSamplesDump = this.visitsFlowViewModel

    override fun onDestroy() {
        super.onDestroy()
        // Removes any pending tick so the handler holds no runnable for a destroyed activity.
        runnable?.let { handler.removeCallbacks(it) }

        if (this.isFinishing) {
            // When the activity is finishing, the intent's action is cleared so a later read of
            // this intent finds no action to respond to.
            intent.action = null
        }
    }

    override fun respondToIntentAction(action: String) {
        if (action.equals(ACTION_OPEN_APP_NOTIFICATION_TAB)) {
            val intent = Intent(this, NotificationActivity::class.java)
            intent.putExtra("111", loginViewModel.chemistId!!)
            startActivity(intent)
        }
    }

    /**
     * A permission goes into the array only if it is currently denied. POST_NOTIFICATIONS can only
     * be added on API 33 and later, because isNotificationPermissionGranted returns true below
     * that level.
     */
    private fun decideOnPermissionsRequests(): Array<String> {
        val list = mutableListOf<String>()
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            list.add(Manifest.permission.ACCESS_FINE_LOCATION)

        }
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            list.add(Manifest.permission.ACCESS_COARSE_LOCATION)
        }
        if (!isNotificationPermissionGranted()) {
            list.add(Manifest.permission.POST_NOTIFICATIONS)
        }

        return list.toTypedArray()
    }


    /**
     * There are three cases, checked in order. Example: location denied, notification permission
     * denied, but notifications enabled in system settings. The first condition fails because of
     * the system setting, so the else branch shows the location-only message. If location and both
     * notification checks pass, the dialog is dismissed.
     */
    private fun checkPermissionsOnResume() {
        if (!areLocationPermissionsGranted() && !isNotificationPermissionGranted() && !isNotificationSysEnabled()) {
            if (!isSysPermissionDialogLaunched) {
                showNeedPermissionDialog(
                    "Permissions are needed",
                    "Location and notification Permissions are needed please enable them from the settings"
                )
            }
        } else {
            if (!areLocationPermissionsGranted()) {
                if (!isSysPermissionDialogLaunched) {
                    showNeedPermissionDialog(
                        "Permissions are needed",
                        "Location Permissions are needed please enable them please enable them from the settings"
                    )
                }
            } else {
                if (isNotificationPermissionGranted() && isNotificationSysEnabled()) {
                    permissionDialog?.dismiss()
                } else {
                    if (!isSysPermissionDialogLaunched) {
                        showNeedPermissionDialog(
                            "Permissions are needed",
                            "Notification Permission is needed please enable it from the settings"
                        )
                    }
                }
            }
        }

    }

    private fun areLocationPermissionsGranted(): Boolean =
        (ActivityCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED) && (ActivityCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED)

    /**
     * This reflects the user's app-level notification switch in system settings, which is separate
     * from the runtime permission.
     */
    private fun isNotificationSysEnabled() = NotificationManagerCompat.from(this).areNotificationsEnabled()


    /**
     * Below API 33 there is no runtime notification permission, so this counts as granted.
     */
    private fun isNotificationPermissionGranted(): Boolean {
        if (Build.VERSION.SDK_INT >= 33) {
            Log.d("test", "Checking for notifications .. ")
            return ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED

        }
        return true
    }

    // Every `delay` ms advances the cached server time and logs out once a new day has begun since the last login.
    private fun backgroundTimeCheck() {
        // The coroutine runs outside the activity's lifecycle; the timer chain stops once the activity is destroyed.
        // The login state is read once here and captured; a later login's lastTimeLogin is not
        // seen by the ticks.
        GlobalScope.launch {
            val loginState = loginViewModel.getLoginState()
            runnable = Runnable {
                if (isDestroyed) return@Runnable
                Log.d("background", "backgroundTimeCheck")
                GlobalScope.launch {
                    if (serverTimeTemp != null) {
                        val calendar : Calendar = Calendar.getInstance()
                        calendar.time = Date(serverTimeTemp!!)
                        // Example: a cached 10:00:00 becomes 10:01:00. The clock moves forward
                        // locally with no server call.
                        calendar.add(Calendar.SECOND, 60)
                        serverTimeTemp = calendar.timeInMillis
                        Log.d("serverTimeTemp time", calendar.time.toString())
                    } else {
                        // The server is queried until it has answered once (an unreachable server
                        // skips the tick). After that the time is advanced locally.
                        val time = loginViewModel.getServerTime()
                        serverTimeTemp = time?.unixTime
                    }
                    if(serverTimeTemp == null) {
                        return@launch
                    }
                    // The logout happens only when a device token was stored in the captured login
                    // state. The day comparison uses the device's default time zone.
                    if(shouldLoginDayElapsed(serverTimeTemp!!, loginState.lastTimeLogin) && loginState.deviceToken != null){
                        runOnUiThread {
                            Toast.makeText(this@HomeActivity, "Server Time Out", Toast.LENGTH_LONG).show()
                        }
                        loginViewModel.logout()
                        startActivity(Intent(this@HomeActivity, MainActivity::class.java))
                        finish()
                        // Drops any pending tick after the logout. The surrounding isDestroyed
                        // check also stops later ticks once the activity is gone.
                        handler.removeCallbacks(runnable!!)

                    }
                }
                // Each tick posts the next one right away, while its coroutine is still running in
                // the background.
                handler.postDelayed(runnable!!, delay.toLong())
            }
            handler.postDelayed(runnable!!, delay.toLong())

        }
    }

    /**
     * Returns true for any year change, in either direction. Within one year, it returns true only
     * when the server's day-of-year is later. Example: a login on day 45 at 23:59 and a server
     * time on day 46 at 00:00 gives true. Server times on day 45 give false.
     */
    fun shouldLoginDayElapsed(serverTime : Long, lastLoginTime : Long): Boolean {
        val calendar : Calendar = Calendar.getInstance()
        calendar.time = Date(serverTime)
        val loginCalendar : Calendar = Calendar.getInstance()
        loginCalendar.time = Date(lastLoginTime)

        if (calendar.get(Calendar.YEAR) != loginCalendar.get(Calendar.YEAR)) {
            return true
        }
        return calendar.get(Calendar.DAY_OF_YEAR) > loginCalendar.get(Calendar.DAY_OF_YEAR)
    }

}
