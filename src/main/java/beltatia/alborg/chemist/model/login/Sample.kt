/*
 * Describes one sample: id and type are mutable, while the processing-center and sample-type
 * fields are read-only strings.
 */
package beltatia.alborg.chemist.model.login

data class Sample(var SampleID: String,
                  var SampleType:  String,
                  val ProcessingCenterName: String,
                  val processingcenterid: String,
                  val sampletypeid: String
)
