/*
 * Holds a list of VisitTest entries with Boolean errorMessage and isSuccess fields.
 */
package beltatia.alborg.chemist.model.login

data class GetVisitTestsResponse(
        var VisitTestsList: List<VisitTest>,
        var errorMessage: Boolean,
        var isSuccess: Boolean
)
