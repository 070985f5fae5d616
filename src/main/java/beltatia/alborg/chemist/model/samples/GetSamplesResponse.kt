/*
 * Pairs a list of samples with an error message and a success flag.
 */
package beltatia.alborg.chemist.model.samples

data class GetSamplesResponse(
    val samples: List<Sample>,
    val errorMessage: String,
    val isSuccess: Boolean
)
