// Stand-in for the device camera with its barcode decoder: the CameraX frames that ML Kit decodes (BarcodeAnalyzer),
// which the host has neither. The real CameraX and ML Kit packages stay in the build; the scanner screen asks for the
// camera as it does on a device. scan() hands the app's analyzer callbacks (BarcodeAnalyzer.ScanningCallback, i.e. the
// shown BarcodeScannerFragment) what BarcodeAnalyzer hands them once ML Kit has decoded a frame: the frame's size and
// the barcodes found in it. The app's own code runs from there.
package stubs.camera

import android.graphics.Point
import android.graphics.Rect
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import beltatia.alborg.chemist.home.barcode.BarcodeAnalyzer
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource

object ScannedFrames {
    /** The size of a frame, as the camera gives it (landscape, before rotation). */
    const val FRAME_WIDTH = 1280
    const val FRAME_HEIGHT = 720

    /** A frame in which one barcode with that raw value was found, in the middle of the frame; null: no barcode. */
    fun scan(activity: FragmentActivity, rawValue: String?) {
        val barcodes = if (rawValue == null) listOf() else listOf(barcode(rawValue, Rect(440, 300, 840, 420)))
        callbacks(activity.supportFragmentManager).forEach {
            it.onScannedSuccessfully(BarcodeAnalyzer.DetectionsWithFrame(barcodes, FRAME_WIDTH, FRAME_HEIGHT))
        }
    }

    private fun callbacks(manager: FragmentManager): List<BarcodeAnalyzer.ScanningCallback> =
        manager.fragments.filter { it.isResumed }.flatMap {
            listOfNotNull(it as? BarcodeAnalyzer.ScanningCallback) + callbacks(it.childFragmentManager)
        }

    /** A code-128 barcode as ML Kit reports it. */
    fun barcode(rawValue: String, box: Rect): Barcode = Barcode(object : BarcodeSource {
        override fun getFormat() = Barcode.FORMAT_CODE_128
        override fun getValueType() = Barcode.TYPE_TEXT
        override fun getBoundingBox() = box
        override fun getCalendarEvent() = null
        override fun getContactInfo() = null
        override fun getDriverLicense() = null
        override fun getEmail() = null
        override fun getGeoPoint() = null
        override fun getPhone() = null
        override fun getSms() = null
        override fun getUrl() = null
        override fun getWifi() = null
        override fun getDisplayValue() = rawValue
        override fun getRawValue() = rawValue
        override fun getRawBytes() = rawValue.toByteArray()
        override fun getCornerPoints() = arrayOf(Point(box.left, box.top), Point(box.right, box.top),
            Point(box.right, box.bottom), Point(box.left, box.bottom))
    })
}
