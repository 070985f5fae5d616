/*
 * Holds two mutable Boolean flags named success and message.
 */
package beltatia.alborg.chemist.model.login

data class AddTestResponse(
    var isSuccess: Boolean,
    var message: Boolean
)
