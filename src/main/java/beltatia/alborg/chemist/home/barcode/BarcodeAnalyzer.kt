/*
 * Runs each camera frame through an ML Kit scanner set to all barcode formats and passes the
 * result to every registered callback. analyze converts the frame using its rotation and closes
 * the ImageProxy only after the asynchronous scan succeeds or fails, so the frame stays held until
 * then. Results arrive as DetectionsWithFrame, which carries the frame size.
 * getScreenBarcodePosition uses that size to map a barcode's bounding box into a view's
 * coordinates.
 */
package beltatia.alborg.chemist.home.barcode

import android.content.res.Configuration
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage

class BarcodeAnalyzer: ImageAnalysis.Analyzer {

    private var options = BarcodeScannerOptions.Builder()
        .setBarcodeFormats(
            Barcode.FORMAT_ALL_FORMATS)
        .build()

    private var scanner: BarcodeScanner = BarcodeScanning.getClient(options)
    private val mCallbacks = mutableListOf<ScanningCallback>()
    override fun analyze(image: ImageProxy) {
        val mediaImg = image.image
        mediaImg?.let {
            val inputImage = InputImage.fromMediaImage(it,image.imageInfo.rotationDegrees)
            // Task listeners added without an executor run on the main thread, so the callbacks
            // are invoked there.
            scanner.process(inputImage).addOnSuccessListener { barcodes ->
                mCallbacks.forEach { consumer ->
                    consumer.onScannedSuccessfully(
                        DetectionsWithFrame(
                            barcodes,
                            it.width,
                            it.height,
                        )
                    )
                }
                // The frame is closed only after every callback has run.
                image.close()
            }.addOnFailureListener {
                mCallbacks.forEach { consumer -> consumer.onScanningException(it) }
                image.close()
            }
        }
    }

    /**
     * The list allows duplicates: adding a callback twice delivers each result twice, and remove
     * drops only one occurrence.
     */
    fun removeCallback(callback: ScanningCallback){
        mCallbacks.remove(callback)
    }

    fun addScanningCallback(callback: ScanningCallback){
        mCallbacks.add(callback)
    }
    /**
     * Equality and copy use only the three constructor properties, not the cached scale fields.
     */
    data class DetectionsWithFrame(
        val detections:List<Barcode>,
        val frameWidth:Int,
        val frameHeight:Int){

        /**
         * These hold the scale from the latest getScreenBarcodePosition call and are 0 until then.
         */
        private var _scaleX : Float = 0f
        private var _scaleY : Float = 0f

        /**
         * Portrait swaps the frame axes. For example, a 640x480 frame and a 1080x1920 view give
         * scaleY = 1920/640 = 3.0 and scaleX = 1080/480 = 2.25. A landscape 1920x1080 view gives
         * scaleY = 1080/480 = 2.25 and scaleX = 1920/640 = 3.0.
         */
        private fun defineViewPreviewScale(view: View)  {
            if (isPortraitMode(view)){
                _scaleY = view.height.toFloat() / frameWidth
                _scaleX = view.width.toFloat() / frameHeight
            } else {
                _scaleY = view.height.toFloat() / frameHeight
                _scaleX = view.width.toFloat() / frameWidth
            }
        }

        /**
         * Only scales, with no offset or mirroring. With the portrait scales above, left 100 and
         * top 200 become 225 and 600.
         */
        private fun translateRect(src: Rect): RectF {
            return RectF(translateX(src.left.toFloat()),
                translateY(src.top.toFloat()),
                translateX(src.right.toFloat()),
                translateY(src.bottom.toFloat()))
        }

        private fun translateX(x: Float): Float {
            return x * _scaleX
        }

        private fun translateY(y: Float): Float {
            return y * _scaleY
        }

        private fun isPortraitMode(context: View): Boolean {
            val orientation = context.resources.configuration.orientation
            return Configuration.ORIENTATION_PORTRAIT == orientation
        }

        /**
         * The scales are recomputed from the view's current size on every call, so a view not yet
         * laid out (size 0) collapses the rect to 0.
         */
        fun getScreenBarcodePosition(screenView: View,barcodeRect: Rect):RectF{
            defineViewPreviewScale(screenView)
            return translateRect(barcodeRect)
        }
    }

    /**
     * Exactly one of these methods is called for each frame the scanner processes.
     */
    interface ScanningCallback {
        fun onScannedSuccessfully(barcodes: DetectionsWithFrame)
        fun onScanningException(e:Exception)
    }
}
