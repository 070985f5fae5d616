/*
 * Groups branch, company and date, all as strings, with mixed-case property names.
 */
package beltatia.alborg.chemist.model.createVisitModel

data class TimeSlotBody(
        val branchID: String,
        val CompanyID: String,
        val date: String
)
