/*
 * Report response holding ChemistReportlist rows; unannotated, so JSON keys must match these
 * property names.
 */
package beltatia.alborg.chemist.model.chemistReport

data class ChemistReportModel(
    val ChemistReportlist: ArrayList<ChemistReportlist>,
    val errorMessage: String,
    val isSuccess: Boolean
)
