/*
 * Holds a list of VisitDetail entries with two Boolean fields, errorMessage and isSuccess.
 */
package beltatia.alborg.chemist.model.login

data class GetVisitDetailsResponse(
        var ChemistVisitPatientDetails:List<VisitDetail>,
        var errorMessage:Boolean,
        var isSuccess:Boolean
)
