/*
 * Gson request body carrying one visit id, serialized under the key visitid.
 */
package beltatia.alborg.chemist.model.chemistReport

import com.google.gson.annotations.SerializedName

class ChemistReceiptModelRequest(
    @SerializedName("visitid")
    var visitid: String
)
