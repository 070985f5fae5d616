/*
 * Groups six Long values sent together for a transfer, with field names kept in their mixed
 * casing.
 */
package beltatia.alborg.chemist.model.cashBox

data class CreateTransferCashBoxRequest(
    val useridin: Long,
    val bRANCHIDIN: Long,
    val tARGETUSERCODE: Long,
    val dAYDATEIN: Long,
    val cASHVALUEIN: Long,
    val sTATUSIN: Long

)
