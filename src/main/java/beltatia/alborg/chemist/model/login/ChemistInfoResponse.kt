/*
 * Wraps a list of ChemistInfo records with two Boolean status flags.
 */
package beltatia.alborg.chemist.model.login

data class ChemistInfoResponse(
    var ChemistInfo: List<ChemistInfo> ,
    var errorMessage: Boolean ,
    var isSuccess: Boolean)
