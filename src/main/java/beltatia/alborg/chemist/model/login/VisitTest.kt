/*
 * A test's name alongside its test ID and visit-test ID, both held as Double.
 */
package beltatia.alborg.chemist.model.login

data class VisitTest(
    var TESTNAME:String,
    var TESTID:Double,
    var VISITTESTID:Double
)
