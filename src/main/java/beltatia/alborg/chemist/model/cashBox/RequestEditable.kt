/*
 * Mirrors the Double fields of Request but carries only a branch name, with no target user name.
 */
package beltatia.alborg.chemist.model.cashBox

data class RequestEditable(
    val id: Double,
    val branchid: Double,
    val branchNAME: String,
    val SOURCEUSERID: Double,
    val TARGETUSERID: Double,
    val DAYDATE: Double,
    val CASHVALUE: Double,
    val REQUESTDATETIME: Double,
    val STATUS: Double
)
