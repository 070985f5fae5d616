/*
 * Builds the location upload URL on BASE_LINK. It matches LoginUrl.sendChemistLocationUrl, since
 * addPathParam adds the slash that version leaves out.
 */
package beltatia.alborg.chemist.network.remotecalls

import beltatia.alborg.chemist.network.abstraction.NetworkUrl

class TrackersCalls : NetworkUrl() {

    override var baseLink: String = BASE_LINK

    companion object {
        fun sendChemistLocation() : String {
            return TrackersCalls()
                .addPathParam("/API/Chemist/SendChemistLocation")
                .toString()
        }
    }
}
