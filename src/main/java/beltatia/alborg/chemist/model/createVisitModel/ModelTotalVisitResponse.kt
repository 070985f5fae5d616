/*
 * Pairs an untyped result list with boolean errorMessage and isSuccess flags.
 */
package beltatia.alborg.chemist.model.createVisitModel

data class ModelTotalVisitResponse(
        val res: List<Any>,
        val errorMessage: Boolean,
        val isSuccess: Boolean
)
