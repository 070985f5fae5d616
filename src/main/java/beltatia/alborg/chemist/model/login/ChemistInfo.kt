/*
 * Mutable holder of one employee's name, address, branch and country code.
 */
package beltatia.alborg.chemist.model.login

data class ChemistInfo(
    var EmpName: String ,
    var EmpAddress: String ,
    var BranchName: String ,
    var BranchId: Int ,
    var CountryCode: Int
)
