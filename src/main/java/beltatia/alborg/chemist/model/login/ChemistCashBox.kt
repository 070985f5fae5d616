/*
 * Holds a single numeric id, stored as a Double.
 */
package beltatia.alborg.chemist.model.login

data class ChemistCashBox(
    val id: Double
)
