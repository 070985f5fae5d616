/*
 * Wraps a list of ModelPatient records in its single PatientInfo field.
 */
package beltatia.alborg.chemist.model.createVisitModel

data class ModelPatientResponse(val PatientInfo : List<ModelPatient>)
