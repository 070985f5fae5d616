/*
 * Gson-mapped receipt response: two receipt strings plus an error message and success flag, all
 * mutable and non-null.
 */
package beltatia.alborg.chemist.model.chemistReport

import com.google.gson.annotations.SerializedName

class ChemistReceiptModel(
    @SerializedName("receipt")
    var receipt: String,
    @SerializedName("receipt2")
    var receipt2: String,
    @SerializedName("errorMessage")
    var errorMessage: String,
    @SerializedName("isSuccess")
    var isSuccess: Boolean
)
