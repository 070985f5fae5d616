/*
 * Wraps a single mobile number string, the only field of this request model.
 */
package beltatia.alborg.chemist.model.createVisitModel

data class ModelPatientRequest(val MobileNo : String)
