/*
 * Wraps a single tariff code string, which stays reassignable because it is a var.
 */
package beltatia.alborg.chemist.model.login

data class GetChemistTestsRequest(
    var TariffCode: String
)
