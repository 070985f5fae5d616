/*
 * Mutable pair of visit and doctor IDs, both held as strings.
 */
package beltatia.alborg.chemist.model.login

data class UpdateDoctorRequest(
    var visitid: String,
    var doctorid: String,
)
