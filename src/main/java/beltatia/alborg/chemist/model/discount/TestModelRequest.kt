/*
 * Carries TariffCode as a mutable String, whereas AllTariff holds TariffCode as a Long.
 */
package beltatia.alborg.chemist.model.discount

data class TestModelRequest(
    var TariffCode: String
)
