/*
 * Wraps the single CenCode string; no other data is carried.
 */
package beltatia.alborg.chemist.model.createVisitModel

data class ModelTariffRequest(
        val CenCode: String
)
