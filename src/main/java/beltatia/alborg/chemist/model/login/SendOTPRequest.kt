/*
 * Immutable value holding company id, patient id, visit id text and integer points.
 */
package beltatia.alborg.chemist.model.login

data class SendOTPRequest (val companyid :Int , val patientid :Long , val visitid : String , val pointsValue : Int)
