/*
 * Holds one profile entry as strings, plus a mutable isSelected flag that defaults to false.
 */
package beltatia.alborg.chemist.model.createVisitModel

/**
 * isSelected is a constructor var, so toggling it changes equals and hashCode for stored
 * instances.
 */
data class ModelGetProfileList(
    val PROFILEID : String,
    val PROFILENAME : String,
    val PATIENTTYPE : String,
    val PATIENTAMOUNT : String,
    val CUSTOMERID : String,
    val PRICELISTLINEPRICE : String,
    val PRICELISTID : String,
    var isSelected : Boolean = false
)
