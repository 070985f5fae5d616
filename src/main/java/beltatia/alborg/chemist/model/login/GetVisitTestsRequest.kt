/*
 * Wraps one mutable VisitCode string in a data class.
 */
package beltatia.alborg.chemist.model.login

data class GetVisitTestsRequest(
        var VisitCode:String
)
