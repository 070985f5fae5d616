/*
 * Builds the client list URL: the first host plus /API/Visits/GetClientList, with no query string.
 */
package beltatia.alborg.chemist.network.remotecalls

import beltatia.alborg.chemist.network.abstraction.NetworkUrl

class ClientCalls : NetworkUrl() {

    override var baseLink: String = "https://service-one.example:89"

    companion object {
        fun getClientListUrl(countryID : Int) : String {
            return ClientCalls()
                .addPathParam("/API/Visits/GetClientList")
                .toString()
        }
    }
}
