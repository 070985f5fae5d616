/*
 * Implemented by the scanner's host activity to supply the shared ScannedSamplesDump.
 */
package beltatia.alborg.chemist.home.barcode

interface ScanningDumpProvider {

    fun getDump() : ScannedSamplesDump


}
