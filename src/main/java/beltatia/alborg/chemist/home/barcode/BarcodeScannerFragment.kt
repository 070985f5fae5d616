/*
 * Shows a back-camera preview with CameraX, passes frames to a barcode analyzer on one background
 * thread, and lets the user confirm the barcode currently detected. On each resume, openCamera
 * checks the camera permission, gets the ProcessCameraProvider once (asynchronously), and
 * useProcessProvider binds preview, capture and analysis to the view lifecycle. onPause unbinds
 * them. Analyzer callbacks update currentDetected, the bounding-box overlay and the label. The
 * scan button stores the raw value in the host activity's dump, keyed by visit and sample IDs, and
 * pops back.
 */
package beltatia.alborg.chemist.home.barcode

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.google.mlkit.vision.barcode.common.Barcode

import beltatia.alborg.chemist.databinding.FragmentBarcodeScannerBinding
import beltatia.alborg.chemist.extensions.showSnackBar

import java.util.concurrent.Executors

class BarcodeScannerFragment : Fragment(), BarcodeAnalyzer.ScanningCallback {

    /**
     * Read from the arguments in onCreateView and passed with the barcode to the dump when the
     * user confirms.
     */
    private var sampleID = ""

    private var visitID = ""

    /**
     * Registered as the callback at construction; the scan button removes it before leaving, so
     * this fragment gets no more detections.
     */
    private val analyzer = BarcodeAnalyzer().also {
        it.addScanningCallback(this)
    }

    private lateinit var binding: FragmentBarcodeScannerBinding

    private var preview: Preview? = null

    private var imageCapture: ImageCapture? = null

    /**
     * Kept after the first asynchronous fetch, so later resumes rebind at once without waiting on
     * the future again.
     */
    private var processProvider: ProcessCameraProvider? = null

    /**
     * Registered as a field initializer, before the fragment is created. A grant calls openCamera
     * again; a denial leaves the camera closed.
     */
    private val permissions = registerForActivityResult(ActivityResultContracts.RequestPermission()) { result ->
        if (result) {
            openCamera()
        }
    }

    /**
     * Non-null while a detection is being applied; onScannedSuccessfully returns at once while it
     * is set.
     */
    private var lockScanningProcess: Any? = null

    /**
     * Lets the permission dialog launch at most once per fragment instance; after a denial, later
     * resumes return without asking again.
     */
    private var permissionRequested = false

    /**
     * Analyzes frames one at a time, off the main thread. It is shut down in onDestroy rather than
     * onPause, because each resume rebinds using the same executor.
     */
    private val analysisExecutor = Executors.newSingleThreadExecutor()

    private var cameraOverlay: CameraOverlay? = null

    /**
     * Lets the label text be rewritten only when the scanned value changes.
     */
    private var previousRawValue: String? = null

    private lateinit var scannedSamplesDump: ScannedSamplesDump

    /**
     * First detection of the latest frame, or null if that frame had none; read by the scan
     * button.
     */
    private var currentDetected: Barcode? = null

    override fun onPause() {
        super.onPause()
        stopPreview()
    }

    override fun onDestroy() {
        super.onDestroy()
        analysisExecutor.shutdown()
    }

    private fun stopPreview() {
        // Stops preview and analysis frames. The provider and preview are kept for reuse on the
        // next resume.
        processProvider?.unbindAll()
        imageCapture = null
    }

    override fun onResume() {
        super.onResume()
        openCamera()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentBarcodeScannerBinding.inflate(layoutInflater)
        // Both IDs come from requireArguments, so the fragment must be created with an arguments
        // bundle.
        sampleID = requireArguments().getString(SCANNER_SAMPLE_ID, null)
        visitID = requireArguments().getString(SCANNER_VISIT_ID, null)

        try {
            // The host activity must implement ScanningDumpProvider; otherwise error() throws an
            // IllegalStateException in place of the cast failure.
            val provider = requireActivity() as ScanningDumpProvider
            scannedSamplesDump = provider.getDump()
        }catch (e : ClassCastException){
            error("Activity is not  a ScanningDumpProvider")
        }

        binding.btnScan.setOnClickListener {

            // Two guards, for no detection in the latest frame and for a barcode with no raw
            // value. Each shows a toast and keeps the scanner running.
            if (currentDetected == null) {
                Toast.makeText(
                    requireContext(),
                    "No detections !",
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }

            if (currentDetected!!.rawValue == null) {
                Toast.makeText(
                    requireContext(),
                    "Barcode has no value !",
                    Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }

            // Detaching the callback and unbinding the camera first stops new detections from
            // arriving while the value is saved and the screen is popped.
            analyzer.removeCallback(this@BarcodeScannerFragment)
            stopPreview()
            scannedSamplesDump.addSampleBarcode(visitID = visitID ,sampleID = sampleID, currentDetected!!.rawValue!!)
            findNavController().popBackStack()
        }

        return binding.root
    }

    @Suppress("DEPRECATION")
    private fun openCamera() {
        if (handlePermission().not()) {
            return
        }
        if (processProvider == null) {
            // The future completes asynchronously. Its listener runs on the main executor, where
            // CameraX requires use cases to be bound.
            val providerListenableFuture = ProcessCameraProvider.getInstance(requireContext())
            providerListenableFuture.addListener({
                processProvider = providerListenableFuture.get()
                useProcessProvider()
            }, ContextCompat.getMainExecutor(requireContext()))
        } else {
            useProcessProvider()
        }
    }

    private fun useProcessProvider() {
        // A new ImageCapture is built on each bind because stopPreview drops it. The preview is
        // built once and gets its surface provider only then.
        imageCapture = ImageCapture.Builder().build()
        val selector = CameraSelector.DEFAULT_BACK_CAMERA
        if (preview == null) {
            preview = Preview.Builder().build()
            preview!!.setSurfaceProvider(binding.cameraPreview.surfaceProvider)
        }
        val characterAnalyzer = ImageAnalysis.Builder().build()
        characterAnalyzer.setAnalyzer(
            analysisExecutor,
            analyzer
        )
        // Clears any earlier binding, then binds the reused preview and the new use cases to the
        // view lifecycle together.
        processProvider!!.unbindAll()
        processProvider!!.bindToLifecycle(viewLifecycleOwner, selector, preview, imageCapture, characterAnalyzer)
    }

    @SuppressLint("SetTextI18n")
    override fun onScannedSuccessfully(barcodes: BarcodeAnalyzer.DetectionsWithFrame) {

        // Ignores frames while an earlier result is being applied, or once the fragment has no
        // view.
        if (lockScanningProcess != null || view == null) return

        // An empty frame clears the overlay, the label and both stored values, so the button then
        // reports "No detections !".
        if (barcodes.detections.isEmpty()) {

            cameraOverlay?.run {
                binding.cameraPreview.removeView(this)
            }

            binding.scannedItemID.text = ""

            previousRawValue = null

            currentDetected = null

            return
        }

        lockScanningProcess = Any()

        cameraOverlay?.run {
            binding.cameraPreview.removeView(this)
        }

        // Only the first detection is used; any others in the same frame are ignored.
        val barcode = barcodes.detections[0]
        currentDetected = barcode

        // An overlay is drawn only when a bounding box exists; the box is converted against this
        // fragment's view before drawing.
        if (barcode.boundingBox != null) {
            val screenBarcodePosition = barcodes.getScreenBarcodePosition(requireView(), barcode.boundingBox!!)
            cameraOverlay = CameraOverlay(requireContext()).apply {
                setOverlay(screenBarcodePosition)
            }
            binding.cameraPreview.addView(cameraOverlay)
        }

        // Example: the same code held in view for ten frames sets the text once, on the first
        // frame.
        if (previousRawValue != barcode.rawValue) {
            binding.scannedItemID.text = barcode.rawValue
        }
        previousRawValue = barcode.rawValue

        lockScanningProcess = null

    }

    override fun onScanningException(e: Exception) = showSnackBar("Scanner Error !")

    @Suppress("DEPRECATION")
    private fun handlePermission(): Boolean {
        // The runtime check applies only on API 23 and above; older versions return true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
            requireActivity().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
        ) {
            if (!permissionRequested) {
                permissionRequested = true
                permissions.launch(Manifest.permission.CAMERA)
            }
            return false
        }
        return true
    }

    companion object {
        const val SCANNER_SAMPLE_ID = "scanner_sample_id"
        const val SCANNER_VISIT_ID = "visit_id"
    }

}
