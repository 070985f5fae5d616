/*
 * Holds TestOffers entries under Profiles, plus a success flag and error text.
 */
package beltatia.alborg.chemist.model.createVisitModel

data class OffersResponse(
        val Profiles: List<TestOffers>,
        val isSuccess: Boolean,
        val errorMessage: String
)
