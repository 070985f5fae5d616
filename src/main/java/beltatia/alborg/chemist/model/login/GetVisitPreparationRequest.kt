/*
 * Wraps one mutable VisitID string in a data class.
 */
package beltatia.alborg.chemist.model.login

data class GetVisitPreparationRequest(var VisitID:String)
