/*
 * Pairs a visit id and a user id, both immutable strings.
 */
package beltatia.alborg.chemist.model.login

data class AddPatientPointsRequest(
    val visitid: String,
    val userID: String
)
