package beltatia.alborg.chemist.model.createVisitModel

import java.util.Objects

/**
 * Only AllCompanies holds typed entries, each a ModelCustomer.
 */
data class ModelCustomerResponse(
    val errorMessage: Boolean,
    val isSuccess: Boolean,
    val AllCompanies:List<ModelCustomer>,
    val AllCompanies2:Objects,
    val AllCompanies3:Objects
)
