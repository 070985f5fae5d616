/*
 * Carries two boolean flags and a typed ModelCustomer list; AllCompanies2 and AllCompanies3 are
 * declared Any, so they accept any non-null value.
 */
package beltatia.alborg.chemist.model.createVisitModel

data class ModelCustomerResponse(
    val errorMessage: Boolean,
    val isSuccess: Boolean,
    val AllCompanies:List<ModelCustomer>,
    val AllCompanies2:Any,
    val AllCompanies3:Any
)
