/*
 * Immutable record of visit-test, test, visit and user IDs, compared by all four fields.
 */
package beltatia.alborg.chemist.model.login

data class TestCancel(
    val visittestid: String,
    val testid: Int,
    val visitid: String,
    val userid: String,
)
