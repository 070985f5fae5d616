/*
 * Holds six mutable ids: patient type, customer, company, and three separate tests.
 */
package beltatia.alborg.chemist.model.createVisitModel

data class TestOffersRequest(
        var patienttypeidin: Long,
        var customeridin: Long,
        var companyidin: Int,
        var testid1: Long,
        var testid2: Long,
        var testid3: Long
)
