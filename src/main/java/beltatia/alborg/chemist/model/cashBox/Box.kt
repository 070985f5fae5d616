/*
 * Holds one cash box record; every field, including the date and times, is a Double.
 */
package beltatia.alborg.chemist.model.cashBox

data class Box(
    val id: Double,
    val USERID: Double,
    val BRANCHID: Double,
    val DAYDATE: Double,
    val STARTTIME: Double,
    val CASHVALUE: Double,
    val ENDTIME: Double
)
