/*
 * Builds endpoint strings for the chemist company, tariff and test lists on a second host under a
 * service path. Each function starts from a fresh instance, appends one fixed path and returns
 * toString.
 */
package beltatia.alborg.chemist.network.remotecalls.createvisitcalls

import beltatia.alborg.chemist.network.abstraction.NetworkUrl

class CreateVisitCallsV2 : NetworkUrl() {

    companion object {
        fun getCustomerInfo(): String {
            return CreateVisitCallsV2()
                .addPathParam("service/ElborgService.svc/GetChemistCompaniesList")
                .toString()
        }

        fun getChemistTariff(): String {
            return CreateVisitCallsV2()
                .addPathParam("service/ElborgService.svc/GetChemistTariffList")
                .toString()
        }

        fun getChemistTests(): String {
            return CreateVisitCallsV2()
                .addPathParam("service/ElborgService.svc/GetChemistTestList")
                .toString()
        }
    }

    /**
     * This base link ends with a slash while the paths above do not start with one. How the two
     * are joined is left to addPathParam.
     */
    override var baseLink: String = "https://api.lab-two.example:88/"
}
