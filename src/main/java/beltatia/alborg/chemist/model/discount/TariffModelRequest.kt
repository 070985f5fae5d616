/*
 * Carries CenCode as a String, whereas AllCompany holds CenCode as a Long.
 */
package beltatia.alborg.chemist.model.discount

data class TariffModelRequest(
    val CenCode: String
)
