/*
 * Carries a visit id and a user id, together with a list of test id strings.
 */
package beltatia.alborg.chemist.model.login

data class CollectVisitRequest(
    var visitid: String,
    var userID: String,
    var visitTestIdList: List<String>
)
