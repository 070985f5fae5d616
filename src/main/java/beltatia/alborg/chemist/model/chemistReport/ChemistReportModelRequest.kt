/*
 * Mutable Gson request for one chemist's report over a fromdate–todate range, each kept as a plain
 * string.
 */
package beltatia.alborg.chemist.model.chemistReport

import com.google.gson.annotations.SerializedName

data class ChemistReportModelRequest(
    @SerializedName("chemistid")
    var chemistid: String,
    @SerializedName("fromdate")
    var fromdate: String,
    @SerializedName("todate")
    var todate: String
)
