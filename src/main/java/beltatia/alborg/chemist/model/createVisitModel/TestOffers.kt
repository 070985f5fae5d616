package beltatia.alborg.chemist.model.createVisitModel

data class TestOffers(
    var ID: Double? = null,
    var NAME: String? = null,
    var GENDERID: Double? = null,
    var NAMEARABIC: String? = null,
    var PATIENTAMOUNT: String? = null,
    var PRICELISTLINEPRICE: String? = null,
    var INSURANCEAMOUNT: String? = null,
    var profiletests: List<TestsProfile>
)

/**
 * Throws NullPointerException if ID, NAME, PATIENTAMOUNT or PRICELISTLINEPRICE is null.
 * Each amount keeps its own name, and an ID of 12.0 becomes "12.0".
 */
fun TestOffers.toProfileModel(tarrifCode: String, cenCode: String): ModelGetProfileList {

    return ModelGetProfileList(
        PROFILEID = this.ID!!.toString(),
        PROFILENAME = this.NAME!!,
        PATIENTTYPE = tarrifCode,
        PRICELISTLINEPRICE = this.PRICELISTLINEPRICE!!,
        CUSTOMERID = cenCode,
        PATIENTAMOUNT = this.PATIENTAMOUNT!!,
        PRICELISTID = "-1"
    )

}
