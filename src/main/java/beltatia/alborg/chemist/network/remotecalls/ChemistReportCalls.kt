/*
 * Builds report and receipt URLs on the first host, with a fresh builder per call, so earlier
 * query state never leaks into a later URL.
 */
package beltatia.alborg.chemist.network.remotecalls

import beltatia.alborg.chemist.network.abstraction.NetworkUrl

class ChemistReportCalls : NetworkUrl(){

    override var baseLink: String = "https://service-one.example:89"

    companion object {
        fun getChemistReport() : String {
            return ChemistReportCalls()
                .addPathParam("/API/Chemist/getchemistreport2")
                .toString()
        }

        fun getReceipt() : String {
            return ChemistReportCalls()
                .addPathParam("/API/Visits/getreciept")
                .toString()
        }

        fun getReceiptPortable(visitId : String, patId : String, timeStamp : Long)
                : String {
            return ChemistReportCalls()
                .addPathParam("/API/Visits/visitReceipts")
                .addQueryParam("vst", visitId)
                .addQueryParam("a", patId)
                .addQueryParam("v", timeStamp.toString())
                .toString()
        }
    }
}
