/*
 * Builds lab-service list URLs on the second host. Here baseLink already carries the service path,
 * so each function only appends the operation name.
 */
package beltatia.alborg.chemist.network.remotecalls

import beltatia.alborg.chemist.network.abstraction.NetworkUrl

class DiscountCalls : NetworkUrl() {

    override var baseLink: String = "https://service-two.example:88/service/LabService.svc"

    companion object {
        fun companiesData() : String {
            return DiscountCalls()
                .addPathParam("/GetChemistCompaniesList")
                .toString()
        }

        fun tariffData() : String {
            return DiscountCalls()
                .addPathParam("/GetChemistTariffList")
                .toString()
        }

        fun testsData() : String {
            return DiscountCalls()
                .addPathParam("/GetChemistTestList")
                .toString()
        }
    }
}
