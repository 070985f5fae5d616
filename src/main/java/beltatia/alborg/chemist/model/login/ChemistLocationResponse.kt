/*
 * Holds only two Boolean flags, with no payload beyond success status.
 */
package beltatia.alborg.chemist.model.login

data class ChemistLocationResponse(
    var errorMessage: Boolean,
    var isSuccess:Boolean
)
