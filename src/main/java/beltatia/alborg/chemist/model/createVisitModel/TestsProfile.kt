/*
 * Links a test to a profile, with both ids held as Double values.
 */
package beltatia.alborg.chemist.model.createVisitModel

data class TestsProfile(
        var TESTID: Double,
        var PROFILEID: Double,
        var NAME: String
)
