/*
 * Holds a single success flag and nothing else.
 */
package beltatia.alborg.chemist.model.login

data class SetPatientLocationResponse(val isSuccess:Boolean)
