package beltatia.alborg.chemist.network.remotecalls

import beltatia.alborg.chemist.network.abstraction.NetworkUrl

/**
 * A single fixed endpoint on service-one with no query parameters.
 */
class SamplesCalls : NetworkUrl() {

    override var baseLink: String = "https://service-one.example:89"

    companion object {
        fun getSamplesRequestLink() : String {
            return SamplesCalls()
                .addPathParam("/api/visits/getvisitsamples2")
                .toString()
        }
    }
}
