/*
 * Query that pairs a user id with a date, both held as Strings.
 */
package beltatia.alborg.chemist.model.cashBox

data class GetCashBoxRequest(
    val userid: String,
    val date: String
)
