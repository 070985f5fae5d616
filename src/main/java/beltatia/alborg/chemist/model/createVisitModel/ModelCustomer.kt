/*
 * Holds four strings describing one entry of ModelCustomerResponse's AllCompanies list.
 */
package beltatia.alborg.chemist.model.createVisitModel

data class ModelCustomer(
    val CenCode:String,
    val ClientName:String,
    val CompanyName:String,
    val Type:String
)
