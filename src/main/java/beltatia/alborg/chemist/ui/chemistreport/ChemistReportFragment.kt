/*
 * Shows a chemist's visits for one chosen day as a list and lets the user copy patient details,
 * expand each visit's tests and open or download a PDF receipt. Every date choice goes through
 * getChemistReport, which shows the loading snackbar and passes the date pair to the
 * activity-scoped ViewModel. The requiredReportDate observer then builds the request and fetches
 * the report. The chemistReport observer rebuilds the list from the result, and a null report on
 * first observation triggers a fetch for today. Receipt links are made by encrypting the visit id
 * and patient id and passing both to ChemistReportCalls.getReceiptPortable.
 */
package beltatia.alborg.chemist.ui.chemistreport

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.DatePickerDialog
import android.app.DownloadManager
import android.app.DownloadManager.Request.VISIBILITY_VISIBLE
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context.CLIPBOARD_SERVICE
import android.content.Context.DOWNLOAD_SERVICE
import android.content.DialogInterface
import android.content.Intent
import android.content.Intent.ACTION_VIEW
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.os.Environment
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.google.android.material.snackbar.Snackbar
import beltatia.alborg.chemist.R
import beltatia.alborg.chemist.customView.loadingSnackBar.LoadingSnackbar
import beltatia.alborg.chemist.databinding.AdapterChemistreportTestBinding
import beltatia.alborg.chemist.databinding.FragmentChemistReport2Binding
import beltatia.alborg.chemist.databinding.ItemChemistReportBinding
import beltatia.alborg.chemist.directadapter.GenericViewHolder
import beltatia.alborg.chemist.directadapter.SingleLayoutAdapter
import beltatia.alborg.chemist.directadapter.setLinearLayoutManager
import beltatia.alborg.chemist.extensions.copyToClipboard
import beltatia.alborg.chemist.extensions.showSnackBar
import beltatia.alborg.chemist.extensions.toStringWithoutFloatingPoints
import beltatia.alborg.chemist.model.chemistReport.ChemistReportModel
import beltatia.alborg.chemist.model.chemistReport.ChemistReportModelRequest
import beltatia.alborg.chemist.model.chemistReport.ChemistReportlist
import beltatia.alborg.chemist.model.chemistReport.VisitTestsList
import beltatia.alborg.chemist.network.remotecalls.ChemistReportCalls
import beltatia.alborg.chemist.viewmodel.ChemistReportViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import kotlin.text.Charsets
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChemistReportFragment : Fragment() {
    lateinit var binding: FragmentChemistReport2Binding
    lateinit var chemistReportViewModel: ChemistReportViewModel
    /**
     * Holds the most recent report fetch so that choosing a new date can cancel a fetch that is
     * still running.
     */
    private var job: Job? = null
    /**
     * Created only in onViewCreated, so every use goes through a safe call and does nothing before
     * then.
     */
    private var loadingSnackbar: LoadingSnackbar? = null
    /**
     * Set from checkStoragePermission when the view is created and updated by the permission
     * callback; the receipt button reads it before starting any download.
     */
    private var isStoragePermissionGranted = false
    /**
     * Kept so that each new receipt toast can cancel the previous one instead of queuing behind
     * it.
     */
    private var vstRcptToast: Toast? = null
    /**
     * Dispatcher on which the receipt click builds its link; it is a public var, so other code can
     * replace it.
     */
    var encryptionDispatcher: CoroutineDispatcher = Dispatchers.Default

    /**
     * A null value means this ViewModel has not loaded a report yet, so today's report is
     * requested. Otherwise the loader is dismissed and the list is rebuilt.
     */
    private val chemistReportObserver = Observer<ChemistReportModel?> {
        if (it == null)
        //no report loaded yet, request today's report
            getTodaysReport()
        else {
            if (it.ChemistReportlist.isNotEmpty()) {
                loadingSnackbar?.dismiss()
                buildReportListAdapter(it.ChemistReportlist)
            }
            else {
                loadingSnackbar?.dismiss()
                // Building an adapter from an empty list still replaces the old adapter, so rows
                // from the previously chosen date do not stay on screen.
                buildReportListAdapter(emptyList())
            }
        }
    }

    private fun getTodaysReport() {
        // The same date is used as both ends of the range, so the request covers exactly one day.
        val todaysDate =  convertLongToTime(System.currentTimeMillis())
        getChemistReport(todaysDate, todaysDate)
    }

    /**
     * Runs whenever the ViewModel's requested date pair changes, which is what turns a date choice
     * into a network request.
     */
    private val chemistReportRequiredDate = Observer<Pair<String,String>?> {
        // Cancelling first stops a slower, older fetch from finishing after a newer one.
        job?.cancel()
        // The fetch runs in the ViewModel's scope, so it is tied to the ViewModel's lifetime
        // rather than to this view.
        job = chemistReportViewModel.viewModelScope.launch {
            // The `!!` throws if the LiveData ever holds null. Only the first date of the pair is
            // shown in the field.
            binding.etFromDate.setText(it!!.first)
            val chemist_id = chemistReportViewModel.mChemsitId.toString()
            val chemistModel = ChemistReportModelRequest(chemist_id,it.first,it.second)
            // A non-null return is treated as a failure. Only a generic snackbar is shown, and the
            // returned text is not displayed.
            val msg = chemistReportViewModel.observerChemistReport(chemistModel)
            if (msg != null)
                showSnackBar("Error please try again !")
        }
    }

    // fun for converting long to time
    private fun convertLongToTime(time: Long): String {
        val date = Date(time)
        // The fixed English locale makes the month abbreviation the same on every device, giving
        // text in the form two-digit day, three-letter month, four-digit year.
        val format = SimpleDateFormat("dd-MMM-yyyy", Locale("en"))
        return format.format(date)
    }


    /**
     * Registered as a property initializer, so registration happens before the fragment starts, as
     * the Activity Result API requires. The callback only records the answer and does not retry
     * anything.
     */
    private val permission = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
       isStoragePermissionGranted = granted
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Scoping the ViewModel to the activity lets its LiveData survive recreation of this
        // fragment's view.
        chemistReportViewModel = ViewModelProvider(requireActivity())[ChemistReportViewModel::class.java]
        binding = FragmentChemistReport2Binding.inflate(layoutInflater)

        initializeToolbar()

        // On Android Q and later the check returns true without asking, so the permission request
        // only runs on older versions where it has not been granted yet.
        isStoragePermissionGranted = checkStoragePermission()
        if (!isStoragePermissionGranted)
            permission.launch(WRITE_EXTERNAL_STORAGE)

        binding.etFromDate.setOnClickListener {
            val locale = Locale("en")
            // Locale.setDefault changes the default locale for the whole process, not just for
            // this dialog.
            Locale.setDefault(locale)

            val now: Long = System.currentTimeMillis()

            val calendar = Calendar.getInstance().apply {
                time = Date(now)
            }

            // No date listener is passed; the chosen date is read from the picker in the positive
            // button handler instead.
            val dateDialog = DatePickerDialog(requireContext(),
                    R.style.DatePickerTheme,null, calendar.get(Calendar.YEAR),calendar.get(Calendar.MONTH),calendar.get(Calendar.DAY_OF_MONTH))

            dateDialog.datePicker.apply {
                // Capping the picker at the current time stops future days from being chosen.
                maxDate = now.toLong()
            }

            dateDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Ok"
            ) { _, _ ->
                val date = GregorianCalendar()
                // Only year, month and day are copied into a calendar that holds the current time.
                // That is enough here because convertLongToTime keeps only the date part.
                date.apply {
                    set(GregorianCalendar.YEAR, dateDialog.datePicker.year)
                    set(GregorianCalendar.MONTH, dateDialog.datePicker.month)
                    set(GregorianCalendar.DAY_OF_MONTH, dateDialog.datePicker.dayOfMonth)
                }
              val convertedDate = convertLongToTime(date.timeInMillis)
              getChemistReport(convertedDate,convertedDate)

            }

            dateDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel",
            ) { _, _ -> dateDialog.dismiss() }

            dateDialog.show()

        }
        // Observing with viewLifecycleOwner removes both observers when the view is destroyed, so
        // recreating the view does not register them twice.
        chemistReportViewModel.chemistReport.observe(viewLifecycleOwner,chemistReportObserver)
        chemistReportViewModel.requiredReportDate.observe(viewLifecycleOwner,chemistReportRequiredDate)
        return binding.root
    }

    /**
     * Single entry point for a new date. setDate updates requiredReportDate, whose observer
     * performs the actual fetch.
     */
    private fun getChemistReport(selectedFromDate: String, selectedToDate: String) {
        loadingSnackbar?.setMessage("Please Wait ...")
        loadingSnackbar?.show()
        chemistReportViewModel.setDate(selectedFromDate,selectedToDate)
    }

    /**
     * Builds and installs a new adapter on every call. The inflated row binding and the item count
     * go to SingleLayoutAdapter, and the lambda fills each position.
     */
    private fun buildReportListAdapter(list: List<ChemistReportlist>) {
        ItemChemistReportBinding.inflate(layoutInflater).run {
            val adapter =
                SingleLayoutAdapter(this@run, list.size) { viewHolder: GenericViewHolder, position: Int ->
                    (viewHolder.binding as ItemChemistReportBinding).run {
                        tvPatientName.text = list[position].FIRSTNAME
                        tvBranchName.text = list[position].BRANCHNAME
                        tvFinalValue.text = list[position].PATIENTFINALVALUE.toString()
                        tvPaidValue.text = list[position].PAIDVALUE.toString()
                        tvRemainingValue.text = list[position].REMAININGVALUE
                        //extracting username, mobile number and patient id using separator
                        var username = ""
                        var patId = ""
                        var mobileNo = ""
                        // SECONDNAME is expected to hold three '#'-separated parts in the order
                        // username, mobile, patient id, so "ab#12#7" gives username ab, mobile 12
                        // and patId 7. Any other number of parts leaves all three empty.
                        val userPass = list[position].SECONDNAME.split('#')
                        if(userPass.size == 3) {
                            username = userPass[0]
                            patId = userPass[2]
                            mobileNo = userPass[1]
                        }
                        mobileTextView.text = mobileNo
                        // These values are copied into local vals so each click listener copies
                        // the value bound at this position, not whatever the recycled view shows
                        // later.
                        val patientMoblie = mobileNo
                        mobileTextView.setOnClickListener {

                            copyToClipboard("pat-number", patientMoblie)

                            Toast.makeText(this@ChemistReportFragment.requireContext(),"Phone Number Copied",Toast.LENGTH_SHORT).show()

                        }
                        // setting up visit number
                        tvVisitNumber.text = list[position].PATIENTID.toStringWithoutFloatingPoints()
                        // The visit number is captured at bind time for both the copy action and
                        // the receipt log line.
                        val patientNumber = tvVisitNumber.text
                        approvalStatus.text = "Approval Status: "+list[position].APPROVALST

                        // copy the visit number
                        tvVisitNumber.setOnClickListener {

                            copyToClipboard("vst-code", patientNumber.toString())

                            Toast.makeText(this@ChemistReportFragment.requireContext(),"Visit Number Copied",Toast.LENGTH_SHORT).show()

                        }
                        // setting visit id
                        tvVisitId.text = list[position].VISITID.toStringWithoutFloatingPoints()
                        val visitID = tvVisitId.text
                        tvVisitId.setOnClickListener {
                            copyToClipboard("vst-id", visitID.toString())
                            Toast.makeText(it.context, R.string.visitIDTextCopied, Toast.LENGTH_SHORT).show()
                        }

                        // setting username
                        tvUsername.text = username
                        val uName = tvUsername.text
                        tvUsername.setOnClickListener {
                            copyToClipboard("pat-id", uName.toString())
                            Toast.makeText(it.context, R.string.userNameTextCopied, Toast.LENGTH_SHORT).show()
                        }
                        //setting password
                        if(list[position].LASTNAME != null)
                            tvPassword.text = list[position].LASTNAME
                        else
                            tvPassword.text = ""

                        // Reads tvPassword.text when clicked and writes it straight to the system
                        // clipboard under the label "label".
                        tvPassword.setOnClickListener {
                            val clipboard: ClipboardManager =
                                it.context.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager

                            val clip = ClipData.newPlainText("label", tvPassword.text)
                            clipboard.setPrimaryClip(clip)

                            Toast.makeText(it.context, R.string.passwordTextCopied, Toast.LENGTH_SHORT).show()
                        }

                        // setting visitTest List
                        ivImageIcon.setOnClickListener {
                            // Toggles the nested test list. The tests adapter is rebuilt every
                            // time the list is expanded.
                            if (rvtestrecyclerview.isVisible) {
                                rvtestrecyclerview.visibility = View.GONE
                            } else {
                                rvtestrecyclerview.visibility = View.VISIBLE
                                buildTestsListAdapter(list[position].VisitTestsList, this@run)
                            }
                        }
                        // The receipt button is shown only for visits whose final value is not
                        // zero.
                        if(list[position].PATIENTFINALVALUE != 0.0)
                            bReceipt.visibility = View.VISIBLE
                        else
                            bReceipt.visibility = View.GONE

                        bReceipt.setOnClickListener {
                            // Without storage permission the user gets a toast and neither viewing
                            // nor downloading is attempted.
                            if(!isStoragePermissionGranted) {
                                Toast.makeText(requireContext(),"Please Grant the Application storage permission",
                                    Toast.LENGTH_LONG).show()
                                return@setOnClickListener
                            }
                            vstRcptToast?.cancel()
                            vstRcptToast = Toast.makeText(requireContext(),"Loading...",Toast.LENGTH_LONG)
                            vstRcptToast?.show()
                            // Runs in the fragment's lifecycleScope, on the main thread, so the
                            // activity start and the system service calls below happen on the main
                            // thread.
                            lifecycleScope.launch {
                                var fileLink = ""
                                var patName = ""
                                    // The link is built on encryptionDispatcher, although
                                    // prepareReceiptUrl itself switches to the main dispatcher for
                                    // its body.
                                    withContext(encryptionDispatcher) {
                                        fileLink = prepareReceiptUrl(visitID.toString(), patId)
                                        patName = list[position].FIRSTNAME
                                        Log.d("test","$visitID   ${patientNumber}")
                                    }
                                // Tries to open the link in an app that handles PDFs. Any failure
                                // only shows a toast, and the method carries on to the download.
                                try {
                                    val intent = Intent(ACTION_VIEW)
                                    intent.setDataAndType(fileLink.toUri(), "application/pdf")
                                    startActivity(intent)

                                }
                                catch (e: Exception) {
                                    Log.d("error", e.toString())

                                    Toast.makeText(requireContext(),"Failed to load Url in Screen",Toast.LENGTH_SHORT).show()
                                }

                                // The download is queued whether or not viewing worked. The file
                                // is saved in the public Downloads folder, named after the
                                // patient's first name.
                                val request = DownloadManager.Request(Uri.parse(fileLink))
                                request.setNotificationVisibility(VISIBILITY_VISIBLE)
                                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "$patName.pdf")
                                request.setMimeType("application/pdf")
                                request.setTitle(patName)
                                val downloadManager =
                                    requireContext().getSystemService(DOWNLOAD_SERVICE) as DownloadManager
                                downloadManager.enqueue(request)
                            }
                        }
                    }
                }

            binding.run {
                rvChemistVisits.setLinearLayoutManager(requireContext())
                rvChemistVisits.adapter = adapter
            }
        }
    }

    /**
     * mBinding is the row's own binding, so the test list attaches to that row's nested
     * RecyclerView and not to the main list.
     */
    private fun buildTestsListAdapter(list: List<VisitTestsList>, mBinding: ItemChemistReportBinding) {
        AdapterChemistreportTestBinding.inflate(layoutInflater).run {
            val adapter =
                SingleLayoutAdapter(this@run, list.size) { viewHolder: GenericViewHolder, position: Int ->
                    (viewHolder.binding as AdapterChemistreportTestBinding).run {
                        itemName.text = " "+list[position].TESTNAME

                        val subString: String =
                            list[position].TESTNAME.split("|").last().trim()

                        if (!subString.startsWith("980")) {
                            itemName.setTextColor(Color.RED)

                            val drawableIcon = ContextCompat.getDrawable(requireContext(), R.drawable.unlink)

                            val padding: Int =  resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._17sdp)

                            // setCompoundDrawables draws nothing unless the drawable has bounds,
                            // so the bounds are set to a square of the sdp dimension first.
                            drawableIcon?.setBounds(0, 0, padding, padding)
                            itemName.setCompoundDrawables(drawableIcon, null, null, null)

                        }


                    }
                }
            mBinding.run {
                mBinding.rvtestrecyclerview.setLinearLayoutManager(requireContext())
                mBinding.rvtestrecyclerview.adapter = adapter
            }

        }
    }

    /**
     * Encrypts each id with the same cipher and turns the results into the two tokens for the
     * receipt link. The whole body runs on the main dispatcher.
     */
    suspend fun prepareReceiptUrl(vstID: String, patID: String) : String {
        Log.d("test","details: $vstID   $patID")
        return withContext(Dispatchers.Main) {
            val vstR: String
            val patR: String
            val secretKey = "YOUR_16_BYTE_KEY"
            // doFinal returns the cipher to its initialized state, so one init serves both
            // encryptions.
            var cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
            cipher.init(
                Cipher.ENCRYPT_MODE,
                SecretKeySpec(secretKey.toByteArray(charset("UTF-8")), "AES")
            )
            // the encrypted bytes are Base64 encoded with the default flags, which end the text
            // with a line break
            val vstIDEncryptedBytes = cipher.doFinal(vstID.toByteArray())
            // After Base64 encoding, every '=' becomes '$', '/' becomes '<' and '+' becomes '>'.
            // The line break that DEFAULT adds is not touched.
            vstR = Base64.encode(vstIDEncryptedBytes, Base64.DEFAULT)
                .toString(Charsets.UTF_8)
                .replace("=", "\$")
                .replace("/", "<")
                .replace("+", ">")


            val patIDEncryptedBytes = cipher.doFinal(patID.toByteArray())
            patR = Base64.encode(patIDEncryptedBytes, Base64.DEFAULT)
                .toString(Charsets.UTF_8)
                .replace("=", "\$")
                .replace("/", "<")
                .replace("+", ">")

            // The current time in milliseconds is passed to getReceiptPortable together with the
            // two tokens.
            val receiptLink = ChemistReportCalls.getReceiptPortable(vstR, patR, System.currentTimeMillis())
            Log.d("test", "vst r  link: $receiptLink")
            receiptLink
        }
    }


    /**
     * append adds to any text already in the toolbar title instead of replacing it. The back arrow
     * finishes the whole activity.
     */
    private fun initializeToolbar() {
        binding.toolbar.toolbarTextView.append("Chemist Report ")
        binding.toolbar.toolbarBack.visibility = View.VISIBLE
        binding.toolbar.toolbarBack.setOnClickListener { requireActivity().finish() }
    }

    /**
     * Returns true on Android Q and later without checking; on older versions it reports whether
     * WRITE_EXTERNAL_STORAGE has been granted.
     */
    private fun checkStoragePermission() =
        ( SDK_INT >= Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(requireContext(),WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED )

    /**
     * The loading snackbar needs the fragment's view, so it can only be created once the view
     * exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //setting up loading snackBar
        loadingSnackbar = LoadingSnackbar.make(requireView(), Snackbar.LENGTH_INDEFINITE)
    }

    /**
     * Opens the link with a PDF viewer. Only ActivityNotFoundException is caught, and it replaces
     * any current receipt toast with a hint to install a PDF viewer.
     */
    private fun dispatchBrowserIntent(link: String) {
            try {
                val pdfIntent = Intent(ACTION_VIEW).apply {
                    setDataAndType(link.toUri(), "application/pdf")
                }
                startActivity(pdfIntent)
            } catch (e: ActivityNotFoundException) {
                vstRcptToast?.cancel()
                vstRcptToast = Toast.makeText(requireContext(),"Cannot open receipt please download a pdf viewer",Toast.LENGTH_LONG)
                vstRcptToast?.show()
            }

    }
}
