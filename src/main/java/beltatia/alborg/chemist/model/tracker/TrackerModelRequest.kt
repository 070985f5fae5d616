/*
 * Holds longitude, latitude and chemist id, all as strings, with the Gson annotations fixing the
 * JSON keys, including the capitalised "ChemistID".
 */
package beltatia.alborg.chemist.model.tracker

import com.google.gson.annotations.SerializedName

data class TrackerModelRequest(
    @SerializedName("longitude")
    var longitude: String,
    @SerializedName("latitude")
    var latitude: String,
    @SerializedName("ChemistID")
    var ChemistID: String

)
