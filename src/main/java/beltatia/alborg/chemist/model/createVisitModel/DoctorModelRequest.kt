/*
 * Carries a single string value, named for a doctor name or ID.
 */
package beltatia.alborg.chemist.model.createVisitModel

data class DoctorModelRequest(
    val DoctorNameOrdID:String
)
