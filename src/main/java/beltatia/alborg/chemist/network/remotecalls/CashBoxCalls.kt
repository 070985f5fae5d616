/*
 * Builds payment cash-box endpoint URLs on the first host. Each function makes a fresh builder, so
 * no path text carries over from one call to the next, and no query string is added.
 */
package beltatia.alborg.chemist.network.remotecalls

import beltatia.alborg.chemist.network.abstraction.NetworkUrl

class CashBoxCalls : NetworkUrl() {

    override var baseLink: String = "https://service-one.example:89"

    companion object {
        fun createCashBox() : String {
            return CashBoxCalls()
                .addPathParam("/API/Payment/DoAdduserbox")
                .toString()
        }

        fun createTransferredCashBox() : String {
            return CashBoxCalls()
                .addPathParam("/API/Payment/DoAddusercashtranferreq")
                .toString()
        }

        fun cancelTransferredCashBox() : String {
            return CashBoxCalls()
                .addPathParam("/API/Payment/DoUpdateboxTransferrequest")
                .toString()
        }

        fun getCashBoxInfo() : String {
            return CashBoxCalls()
                .addPathParam("/API/Payment/DogetUsercashbox")
                .toString()
        }

        fun getTransferredCashBoxInfo() : String {
            return CashBoxCalls()
                .addPathParam("/API/Payment/DoGetCashboxTransferrequests2")
                .toString()
        }
    }
}
