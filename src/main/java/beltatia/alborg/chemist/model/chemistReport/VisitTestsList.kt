/*
 * Holds one test entry that Gson fills from the uppercase JSON keys TESTNAME, TESTID and
 * VISITTESTID; TESTID is an Int while VISITTESTID is a Double.
 */
package beltatia.alborg.chemist.model.chemistReport

import com.google.gson.annotations.SerializedName

data class VisitTestsList(
    @SerializedName("TESTNAME")
    val TESTNAME: String,
    @SerializedName("TESTID")
    val TESTID: Int,
    @SerializedName("VISITTESTID")
    val VISITTESTID: Double
)
