/*
 * Holds one company row, identified by a numeric CenCode and a Type string.
 */
package beltatia.alborg.chemist.model.discount

data class AllCompany(
    val CenCode: Long,
    val ClientName: String,
    val CompanyName: String,
    val Type: String
)
