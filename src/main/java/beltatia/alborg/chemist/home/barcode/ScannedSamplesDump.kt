/*
 * Contract for storing scanned barcodes by visit and sample, read back by sample.
 */
package beltatia.alborg.chemist.home.barcode

interface ScannedSamplesDump {

    fun addSampleBarcode(visitID : String , sampleID: String, barcode: String)

    fun getScannedBarcode(sampleID: String): String?

    fun resetSamplesDumpForVisitID( visitID: String)
}
