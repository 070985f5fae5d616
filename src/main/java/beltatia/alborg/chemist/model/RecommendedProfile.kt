/*
 * Holds one recommended profile: nullable ids and names, prices kept as strings, and its tests.
 */
package beltatia.alborg.chemist.model

import beltatia.alborg.chemist.model.createVisitModel.TestsProfile

data class RecommendedProfile(
    var ID: Double? = null,
    var NAME: String? = null,
    var GENDERID: Double? = null,
    var NAMEARABIC: String? = null,
    var PATIENTAMOUNT: String? = null,
    var PRICELISTLINEPRICE: String? = null,
    var INSURANCEAMOUNT: String? = null,
    var profiletests: List<TestsProfile>
)
