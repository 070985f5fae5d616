/*
 * Lets the user pick a year and month, turns that choice into a day count and fetches the rejected
 * documents for that period and the logged-in chemist, showing them in a list or an empty-state
 * message. A tap on the select-date button opens the picker. Its OK handler stores the chosen day
 * in date and calls getRejectedDocs, which needs date to be set already. getRejectedDocs sends the
 * day count with the chemist ID from the login state through the visits view model and hands a
 * non-empty result to buildRejectedDocsListAdapter.
 */
package beltatia.alborg.chemist.ui.rejectedDocs

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.BaseTransientBottomBar
import beltatia.alborg.chemist.R
import beltatia.alborg.chemist.customView.loadingSnackBar.LoadingSnackbar
import beltatia.alborg.chemist.databinding.ActivityRejectedDocsBinding
import beltatia.alborg.chemist.databinding.RejectedDocsItemBinding
import beltatia.alborg.chemist.directadapter.SingleLayoutAdapter
import beltatia.alborg.chemist.directadapter.setLinearLayoutManager
import beltatia.alborg.chemist.model.login.RejectedDocL
import beltatia.alborg.chemist.model.login.RejectedDocsRequest
import beltatia.alborg.chemist.viewmodel.LoginViewModel
import beltatia.alborg.chemist.viewmodel.VisitsFlowViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch

class RejectedDocsActivity : AppCompatActivity() {

    private lateinit var binding: ActivityRejectedDocsBinding
    /**
     * Assigned only in the picker's OK handler, as a yyyy-MM-dd string; getRejectedDocs reads it.
     */
    private lateinit var date: String
    /**
     * Replaced on every fetch and dismissed once that fetch's response has been handled.
     */
    private var loadingSnackbar: LoadingSnackbar? = null
    private lateinit var loginViewModel: LoginViewModel
    private lateinit var visitsViewModel: VisitsFlowViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityRejectedDocsBinding.inflate(layoutInflater)
        loginViewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        visitsViewModel = ViewModelProvider(this).get(VisitsFlowViewModel::class.java)
        initToolBar()

        binding.bSelectDate.setOnClickListener {
            datePicker()
        }
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
    }

    private fun initToolBar() {
        binding.toolbar.toolbarTextView.append(getString(R.string.rejected_docs))
        binding.toolbar.toolbarBack.visibility = View.VISIBLE
        binding.toolbar.toolbarBack.setOnClickListener {
            finish()
        }

    }

    // Days since 1899-12-30 (OLE Automation date)
    private fun convertToOADate(dateStr: String): Int {
        // Both the reference date and the given date are parsed as UTC midnights, so their
        // difference is a whole number of days.
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        format.timeZone = TimeZone.getTimeZone("UTC")
        val refDate = format.parse("1899-12-30")
        val givenDateStr = dateStr
        val givenDate = format.parse(givenDateStr)
        val diffMillis: Long = givenDate.time - refDate.time
        // The conversion truncates to whole days; for example, "1900-01-01" gives 2.
        val diffDays: Int = TimeUnit.DAYS.convert(diffMillis, TimeUnit.MILLISECONDS).toInt()
        val days = diffDays + givenDate.hours / 24 + givenDate.minutes / 1440 + givenDate.seconds / 86400
        return days
    }

    private fun datePicker(): Boolean {
        // Changes the process-wide default locale, not just this dialog's, so later default-locale
        // formatting is affected too.
        Locale.setDefault(Locale("en"))
        val currentDate = System.currentTimeMillis()
        val calendar = Calendar.getInstance()
        calendar.time = Date(currentDate)
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH]
        val day = calendar[Calendar.DATE]
        // date picker dialog
        val dlg = DatePickerDialog(
            this, android.R.style.Theme_Holo_Dialog, null, year, month, day
        )
        // DatePicker months are zero-based, so month index 2 is labelled 3 and is set unchanged
        // into the Calendar below.
        dlg.setButton(DialogInterface.BUTTON_POSITIVE, "Ok") { dialog, which ->
            val selectedYear = dlg.datePicker.year
            val selectedMonth = dlg.datePicker.month
            val selectedDay = dlg.datePicker.dayOfMonth
            binding.bSelectDate.text = "$selectedYear/${selectedMonth + 1}"
            // The new calendar starts at the current instant, so it keeps today's time of day;
            // convertLongToDate then drops that time by formatting only the date.
            val cal = GregorianCalendar()
            cal.set(Calendar.YEAR, selectedYear)
            cal.set(Calendar.MONTH, selectedMonth)
            cal.set(Calendar.DATE, selectedDay)
            // Because the day field is hidden, selectedDay is still the day the dialog opened
            // with, and that day is what gets stored.
            date = convertLongToDate(cal.timeInMillis)
            Log.d("test,", date)
            getRejectedDocs()
        }
        dlg.setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel") { dialog, which -> dlg.dismiss() }
        dlg.show()
        // Hide the day field so only year and month can be picked
        val byear: View? =
            dlg.findViewById(Resources.getSystem().getIdentifier("android:id/day", null, null))
        if (byear != null) {
            byear.visibility = View.GONE
        }
        return true
    }

    private fun convertLongToDate(time: Long): String {
        val date = Date(time)
        @SuppressLint("SimpleDateFormat") val format =
            SimpleDateFormat("yyyy-MM-dd", Locale("en"))
        return format.format(date)
    }

    private fun getRejectedDocs() {
        // Hides both the list and the empty label while the request runs, so only the indefinite
        // loading snackbar is visible.
        binding.tvNoRejected.visibility = View.GONE
        binding.rvSearch.visibility = View.GONE
        loadingSnackbar =
            LoadingSnackbar.make(findViewById(android.R.id.content)!!, BaseTransientBottomBar.LENGTH_INDEFINITE)
        loadingSnackbar?.setMessage("Waiting for get Rejected Documents...")
        loadingSnackbar?.show()

        // The request runs in a coroutine tied to this activity's lifecycle, so it is cancelled if
        // the activity is destroyed.
        lifecycleScope.launch {
            Log.d("vdate", convertToOADate(date).toString())
            Log.d("chemistid", loginViewModel.getLoginState().chemistID.toString())
            val response = visitsViewModel.getRejectedDocs(
                RejectedDocsRequest(
                    convertToOADate(date).toString(),
                    loginViewModel.getLoginState().chemistID.toString()
                )
            )
            // Throws if the view model returns null. On a non-empty list the adapter builder makes
            // rvSearch visible.
            if (response!!.RejectedDocList.isNotEmpty()) {
                binding.tvNoRejected.visibility = View.GONE
                buildRejectedDocsListAdapter(response.RejectedDocList)
            }else{
                binding.rvSearch.visibility = View.GONE
                binding.tvNoRejected.visibility = View.VISIBLE
            }
            loadingSnackbar?.dismiss()

            Log.d("test", response.toString())
        }
    }

    private fun buildRejectedDocsListAdapter(data: List<RejectedDocL>) {

        // Binds one row for each element of data, filling the row's text fields from the element
        // at that position.
        val adapter = SingleLayoutAdapter(RejectedDocsItemBinding.inflate(layoutInflater), data.size) { holder, position ->
                val item = holder.binding as RejectedDocsItemBinding

                item.numVal.text = data[position].VISITNUMBER.toString()
                item.branchVal.text = data[position].BRANCHNAME
                item.customerVal.text = data[position].CUSTOMERNAME
                item.patnameVal.text = data[position].PATIENTNAME
                // Keeps only the part before 'T', so a "yyyy-MM-ddTHH:mm:ss" value shows as
                // yyyy-MM-dd.
                item.dateVal.text = data[position].VISITDATE.split('T')[0]
            }
        // Shown here because getRejectedDocs hid the list before the request.
        binding.rvSearch.visibility = View.VISIBLE
        binding.rvSearch.setLinearLayoutManager(this)
        binding.rvSearch.adapter = adapter

    }
}
