/*
 * Holds an error message and a success flag, with the Gson annotations pinning the JSON key names
 * so that renaming a property leaves them unchanged.
 */
package beltatia.alborg.chemist.model.tracker

import com.google.gson.annotations.SerializedName

data class TrackerModel(
    @SerializedName("errorMessage")
    var errorMessage: String,
    @SerializedName("isSuccess")
    var isSuccess: Boolean
)
