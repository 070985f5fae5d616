/*
 * Holds one recommended test whose id, active flag and prices are all non-null Doubles.
 */
package beltatia.alborg.chemist.model

data class RecommendedTest(
    val ID: Double,
    val NAME: String,
    val ACTIVE: Double,
    val PATIENTAMOUNT: Double,
    val PRICELISTLINEPRICE: Double,
    val INSURANCEAMOUNT: Double
)
