/*
 * Carries string longitude, latitude and date with an integer chemist id.
 */
package beltatia.alborg.chemist.model.login

data class ChemistLocationRequest(
    var longitude: String,
    var latitude: String,
    var date: String,
    var ChemistID:Int

)
