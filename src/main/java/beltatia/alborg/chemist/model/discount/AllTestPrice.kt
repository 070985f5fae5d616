/*
 * Holds one test's price row: its name, patient amount, TAT and price list name.
 */
package beltatia.alborg.chemist.model.discount

data class AllTestPrice(
    val ID: Long,
    val PatientAmount: Double,
    val PriceList: String,
    val TAT: Long,
    val TestName: String
)
