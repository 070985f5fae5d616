/*
 * Holds one tariff row that ties a client name and price list to a numeric TariffCode.
 */
package beltatia.alborg.chemist.model.discount

data class AllTariff(
    val ClientName: String,
    val PriceList: String,
    val TariffCode: Long
)
