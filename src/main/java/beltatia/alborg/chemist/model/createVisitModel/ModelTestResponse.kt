/*
 * Wraps a list of tests together with success and error flags.
 */
package beltatia.alborg.chemist.model.createVisitModel

data class ModelTestResponse(
    val TestList: List<ModelGetTestList>,
    val errorMessage: Boolean,
    val isSuccess: Boolean
)
