/*
 * Describes one sample: its numeric ids are Doubles, and the processing branch may be null.
 */
package beltatia.alborg.chemist.model.samples

data class Sample(
    val ID: Double,
    val SAMPLETYPEID: Double,
    val NAME: String,
    val PROCESSINGBRANCH: String?,
    val VISITID: Double
)
