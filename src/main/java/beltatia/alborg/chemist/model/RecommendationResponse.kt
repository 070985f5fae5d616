/*
 * Recommended profiles and tests, with a success flag and an error message.
 */
package beltatia.alborg.chemist.model

data class RecommendationResponse(
    val Profiles: List<RecommendedProfile>,
    val tests: List<RecommendedTest>,
    val isSuccess: Boolean,
    val errorMessage: String
)
