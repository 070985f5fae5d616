/*
 * Builds antigen-test visit endpoint URLs on the first host. Each call uses a fresh builder and a
 * fixed path with no query string.
 */
package beltatia.alborg.chemist.network.remotecalls

import beltatia.alborg.chemist.network.abstraction.NetworkUrl

class CovidAgCalls : NetworkUrl() {

    override var baseLink: String = "https://service-one.example:89"

    companion object {
        fun getVisitCovidAgTestId() : String {
            return CovidAgCalls()
                .addPathParam("/API/Visits/GetCovidAgIDInVisit")
                .toString()
        }

        fun setVisitCovidAgResult() : String {
            return CovidAgCalls()
                .addPathParam("/API/Visits/SetCovidAgResults")
                .toString()
        }

        fun setCovidResultsAuth() : String {
            return CovidAgCalls()
                .addPathParam("/API/Visits/UpdateCovidAgResultsAuth")
                .toString()
        }
    }
}
