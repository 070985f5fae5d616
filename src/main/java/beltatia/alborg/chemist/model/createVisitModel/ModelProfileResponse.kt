/*
 * Wraps a profile list with two Boolean flags, errorMessage and isSuccess.
 */
package beltatia.alborg.chemist.model.createVisitModel

data class ModelProfileResponse(
        val ProfileList: List<ModelGetProfileList>,
        val errorMessage: Boolean,
        val isSuccess: Boolean
)
