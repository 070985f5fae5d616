/*
 * Holds a list of samples alongside two boolean flags.
 */
package beltatia.alborg.chemist.model.login

data class CollectVisitResponse
    (var SampleList2: List<Sample>,
     var errorMessage: Boolean,
     var isSuccess: Boolean
)
