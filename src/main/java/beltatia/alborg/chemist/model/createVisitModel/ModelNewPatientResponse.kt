/*
 * Carries ModelPatient entries with an errorMessage and an isSuccess flag, all non-null.
 */
package beltatia.alborg.chemist.model.createVisitModel

data class ModelNewPatientResponse(
    val PatientInfo: List<ModelPatient>,
    val errorMessage : String,
    val isSuccess : Boolean
)
