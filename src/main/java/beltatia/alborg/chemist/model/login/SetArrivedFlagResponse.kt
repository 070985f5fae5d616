/*
 * Holds two booleans; errorMessage is a Boolean here, not text.
 */
package beltatia.alborg.chemist.model.login

data class SetArrivedFlagResponse(var errorMessage: Boolean, var isSuccess: Boolean)
