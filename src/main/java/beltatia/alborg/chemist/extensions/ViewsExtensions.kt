/*
 * Extension helpers for Android screens and data: clipboard copying, main-thread posting, view
 * enabling and visibility, snackbars, toasts, dialogs, input checks, date and number formatting,
 * and status-code checks on network results. Many helpers post their work to the main looper
 * through a Handler, so they return before the work runs and can be called from background
 * threads. The snackbar helpers share one file-level field that keeps the latest snackbar.
 */
package beltatia.alborg.chemist.extensions

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.material.snackbar.Snackbar
import beltatia.alborg.chemist.databinding.DialogRefacProgressLayoutBinding
import beltatia.alborg.chemist.network.abstraction.OkHttpJsonRequest
import java.io.File
import java.io.FileInputStream
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

fun Context.copyText(string: CharSequence) {
    val clipboard = this.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // The clip label is fixed here, while copyToClipboard below takes its label from the caller.
    val clip = ClipData.newPlainText("ChemistAppInfo", string)
    clipboard.setPrimaryClip(clip)
}

fun <T> OkHttpJsonRequest.ResponseResult<T>.hasData(): Boolean = this.data != null

/**
 * The match is exact, so with the default of 200 a result with status 201 or 204 returns false;
 * isCodeSuccessful accepts the whole 2xx range.
 */
fun <T> OkHttpJsonRequest.ResponseResult<T>.hasStatusCode(code: Int = 200): Boolean = this.statusCode == code

fun <T> OkHttpJsonRequest.ResponseListResult<T>.hasData(): Boolean = this.data != null

fun <T> OkHttpJsonRequest.ResponseResult<T>.hasCode(code: Int = 200): Boolean = this.statusCode == code

fun <T> OkHttpJsonRequest.ResponseListResult<T>.hasStatusCode(code: Int = 200): Boolean = this.statusCode == code

fun Fragment.runOnMainThread(run: () -> Unit) {
    // The block is posted even when the caller is already on the main thread, so it runs later,
    // after the current message has finished.
    Handler(Looper.getMainLooper()).post { run.invoke() }
}

fun ViewModel.runOnMainThread(run: () -> Unit) {
    Handler(Looper.getMainLooper()).post { run.invoke() }
}

/**
 * Because enable and disable post their changes, calling them one after another applies the
 * changes in call order, and the last call wins.
 */
fun View.enable(alpha: Float = 1f) {
    runOnMain {
        this.isClickable = true
        this.alpha = alpha
        this.isEnabled = true
    }
}

fun runOnMain(post: () -> Unit) {
    Handler(Looper.getMainLooper()).post { post.invoke() }
}

fun View.disable(alpha: Float = 0.3F) {
    runOnMain {
        this.isClickable = false
        this.alpha = alpha
        this.isEnabled = false
    }
}

/**
 * Material's SnackbarManager holds a snackbar that waits for the one on screen to go by a weak
 * reference only, so a garbage collection meanwhile would drop it: the latest one is kept here.
 */
private var latestSnackbar: Snackbar? = null

fun Fragment.showSnackBar(msg: String, color: Int = Color.WHITE, duration: Int = Snackbar.LENGTH_SHORT) {
    // requireView throws when the fragment has no view, for example before onCreateView or after
    // onDestroyView, and that exception ends in the catch below.
    MainScope().launch {
        try {
            latestSnackbar = Snackbar.make(requireView(), msg, duration).setTextColor(color).apply { show() }
        } catch (e: Exception) {
            // failures to show the snackbar are ignored
        }
    }
}
fun Activity.showSnackBar(view: View, msg: String, color: Int = Color.WHITE, duration: Int = Snackbar.LENGTH_SHORT) {
    MainScope().launch {
        try {
            latestSnackbar = Snackbar.make(view, msg, duration).setTextColor(color).apply { show() }
        } catch (e: Exception) {
            // failures to show the snackbar are ignored
        }
    }
}

fun Fragment.toast(msg: String, duration: Int = Toast.LENGTH_SHORT) {
    // requireContext is evaluated inside the posted block, so the fragment must still be attached
    // when the block runs, not only when toast is called.
    this.runOnMainThread { Toast.makeText(requireContext(), msg, duration).show() }
}

fun <T> MutableLiveData<T>.updateValueOnMain(v: T) {
    // Unlike postValue, which keeps only the newest pending value, each call posts its own set, so
    // observers receive every value in order.
    android.os.Handler(Looper.getMainLooper()).post { this.value = v }
}

/**
 * The dialog is shown directly on the calling thread and cannot be cancelled by the back key or an
 * outside touch, so the caller must keep the returned Dialog and dismiss it.
 */
fun showLoadingDialog(context: Context, layoutInflater: LayoutInflater, msg: String): Dialog {
    val binding = DialogRefacProgressLayoutBinding.inflate(layoutInflater).apply { this.msg.text = msg }
    return Dialog(context).apply {
        this.setCancelable(false)
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.setContentView(binding.root)
        show()
    }
}

fun View.visible() {
    this.visibility = View.VISIBLE
}

fun View.gone() {
    this.visibility = View.GONE
}

/**
 * Extracts the text of an [EditText], or null if it is blank.
 * @param errorMsg message to show if [EditText] is blank
 */
fun EditText.extractTextWithEmptyError(errorMsg: String = "Required empty field"): String? {
    val text = this.text.toString()
    // Whitespace-only input counts as blank and yields null; any other input is returned
    // untrimmed, with its spaces.
    return if (text.isBlank()) {
        this.error = errorMsg
        null
    } else text
}

fun View.hideKeyboard(context: Context) {
    val imm = context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(this.windowToken, 0)
}

/**
 * Uses the default time zone; Calendar months start at zero, hence the +1. Day 5 of month index 2
 * gives "05/03/" followed by the year.
 */
fun Long.formatToDateString(): String {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = this
    var day = calendar.get(Calendar.DAY_OF_MONTH).toString()
    var month = (calendar.get(Calendar.MONTH) + 1).toString()
    day = if (day.toInt() < 10) "0$day" else day
    month = if (month.toInt() >= 10) month else "0$month"
    val year = calendar.get(Calendar.YEAR)
    return "$day/$month/$year"
}

/**
 * Converts a 24-hour time to 12-hour form in the default locale, e.g. "14:05:00" becomes "02:05
 * PM"; input that cannot be parsed returns the placeholder.
 */
fun formatStringDate(format: String): String {
    try {
        val sdf = SimpleDateFormat("hh:mm a")
        val dateObj = SimpleDateFormat("HH:mm:ss").parse(format)
        return sdf.format(dateObj).toString()
    } catch (e: Exception) {
        e.printStackTrace()
        return "-/-//"
    }
}

/**
 * The whole file is read into memory at once.
 */
fun File.toByteArray(): ByteArray {
    val fis = FileInputStream(this)
    val bytes = fis.readBytes()
    fis.close()
    return bytes
}

fun String.removeFloatingPrecisionFormDoubleStringValue(): String {
    // "12.50" gives "12", a string with no dot is returned whole, and ".5" gives an empty string.
    val s = this.split(".")
    return s[0]
}

fun Double.toStringWithoutFloatingPoints(): String {
    // With no fraction digits, DecimalFormat rounds half-even, so 2.5 gives "2" and 3.5 gives "4".
    // Grouping is off, so 12345.0 gives "12345".
    val df = DecimalFormat.getInstance(Locale("en"))
    df.maximumFractionDigits = 0
    df.isGroupingUsed = false
    return df.format(this).toString()
}

/**
 * Only three-digit values starting with 2 pass: 204 is true, 2000 is false, and -200 is false
 * because its string "-200" has four characters.
 */
fun Int.isCodeSuccessful(): Boolean = if (this.toString().length == 3) this.toString()[0] == '2' else false

fun Fragment.showBlockingDialog(title: String, msg: String) {
    // The dialog has no buttons and cannot be cancelled, and it is not returned to the caller.
    AlertDialog.Builder(requireContext())
        .setTitle(title)
        .setMessage(msg)
        .setCancelable(false)
        .show()
}

fun Activity.showBlockingDialog(title: String, msg: String) {
    AlertDialog.Builder(this)
        .setTitle(title)
        .setMessage(msg)
        .setCancelable(false)
        .show()
}

fun Fragment.copyToClipboard(label: String, value: String) {
    val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText(label, value)
    clipboard.setPrimaryClip(clip)
}
