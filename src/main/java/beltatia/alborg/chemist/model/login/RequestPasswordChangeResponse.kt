/*
 * Carries a text errorMessage and a success flag, both reassignable after construction.
 */
package beltatia.alborg.chemist.model.login

data class RequestPasswordChangeResponse(var errorMessage :String , var isSuccess :Boolean)
