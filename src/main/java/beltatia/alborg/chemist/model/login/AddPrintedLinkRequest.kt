/*
 * Ties a preprinted value and sample id to a visit, all mutable.
 */
package beltatia.alborg.chemist.model.login

data class AddPrintedLinkRequest(
    var VisitId: String,
    var LASTUPDATEUSERID: Int,
    var PREPRINTEDVALUE: String,
    var SAMPLEID: String
)
