/*
 * Bundles ModelNewPatient entries with an error message and a success flag.
 */
package beltatia.alborg.chemist.model.createVisitModel

data class ModelPatientTitlesResponse(val PatientTitles : List<ModelNewPatient>, val errorMessage : String, val isSuccess : Boolean)
