/*
 * Pairs a user id with a date, both as read-only strings.
 */
package beltatia.alborg.chemist.model.login

data class GetChemistCashBoxRequest(val userid: String, val date: String)
