/*
 * Wraps a list of UpdateTest entries under one mutable property.
 */
package beltatia.alborg.chemist.model.login

data class AddTestsRequest(
    var AllTests: List<UpdateTest>
)
