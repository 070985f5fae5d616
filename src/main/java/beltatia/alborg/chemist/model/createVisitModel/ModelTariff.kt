/*
 * Holds a tariff code, client name and price list, all as text.
 */
package beltatia.alborg.chemist.model.createVisitModel

data class ModelTariff(
        val TariffCode: String,
        val ClientName: String,
        val PriceList: String
)
