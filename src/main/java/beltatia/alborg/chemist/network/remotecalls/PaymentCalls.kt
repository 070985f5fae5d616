/*
 * Builds payment URLs on the first host. One path lacks a leading slash and one has it, yet
 * addPathParam leaves exactly one slash after the host in both.
 */
package beltatia.alborg.chemist.network.remotecalls

import beltatia.alborg.chemist.network.abstraction.NetworkUrl

class PaymentCalls : NetworkUrl(){

    override var baseLink: String = "https://service-one.example:89"

    companion object {
        fun sendPaymentLink() : String {
            return PaymentCalls()
                .addPathParam("API/Payment/DoPayment")
                .toString()
        }

        fun addPatientPoints() : String {
            return PaymentCalls()
                .addPathParam("/api/visits/addpoints")
                .toString()
        }
    }
}
