/*
 * Builds visit notification URLs on the first host, with one fresh builder per call.
 */
package beltatia.alborg.chemist.network.remotecalls

import beltatia.alborg.chemist.network.abstraction.NetworkUrl

class NotificationsCalls : NetworkUrl() {
    override var baseLink: String =  "https://service-one.example:89"

    companion object {
        fun getVisitsNotificationData(mChemistId : String, mStatus : String)
                : String {
            // The query string is written straight into the path text, so for ids "7" and "p" the
            // URL ends in GetChemistActiveVisits?chemistID=7&visitStatus=p, with values inserted
            // as given.
            return NotificationsCalls()
                .addPathParam("/API/Visits/GetChemistActiveVisits?chemistID=$mChemistId&visitStatus=${mStatus}")
                .toString()
        }

        fun cancelPendingVisitResponse(

        ) : String {
            return NotificationsCalls()
                .addPathParam("/API/Visits/ChemistPendingVisitResponse")
                .toString()
        }
    }
}
