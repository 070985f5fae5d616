/*
 * Holds a success flag, an error message string and a list of TestPrice entries.
 */
package beltatia.alborg.chemist.model.login

data class GetChemistTestsResponse(
        var isSuccess : Boolean,
        var errorMessage:String,
        var AllTestPrices:List<TestPrice>
)
