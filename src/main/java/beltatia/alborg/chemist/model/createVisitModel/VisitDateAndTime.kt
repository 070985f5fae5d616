/*
 * Holds a visit's hour, minutes, date and chemist id; only the hour can be reassigned.
 */
package beltatia.alborg.chemist.model.createVisitModel

data class VisitDateAndTime(
    var mVisitTimeH: Int,
    val mVisitTimeMM: Int,
    val chemistid: String,
    val mVisitDate: String
)
