/*
 * Carries a time-slot reply: success flag, error text, branch and date integers, and a list of
 * VisitServiceList entries.
 */
package beltatia.alborg.chemist.model.createVisitModel

data class TimeSlotResponse(
    val errorMessage: String,
    val Startduration: Int,
    val VisitServiceList: List<VisitServiceList>,
    val BranchID: Int,
    val DayDate: Int,
    val EndDate: Int,
    val startDate: Int,
    val isSuccess: String
)
