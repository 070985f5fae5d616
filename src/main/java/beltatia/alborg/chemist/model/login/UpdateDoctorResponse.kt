/*
 * Two mutable flags; errorMessage is a Boolean, so it carries no message text.
 */
package beltatia.alborg.chemist.model.login

data class UpdateDoctorResponse(
    var errorMessage: Boolean,
    var isSuccess: Boolean,
)
