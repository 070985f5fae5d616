/*
 * Builds login, account, visit and cash-box URLs, mostly on BASE_LINK. Paths are written without a
 * leading slash, and addPathParam supplies one, so each result has exactly one slash after the
 * host. Each function makes a new builder, so query separators start fresh with '?'.
 */
package beltatia.alborg.chemist.network.remotecalls

import beltatia.alborg.chemist.network.abstraction.NetworkUrl

class LoginUrl : NetworkUrl() {
    override var baseLink: String = BASE_LINK

    companion object {
        fun loginUrl() : String {
            return LoginUrl()
                .addPathParam("API/Chemist/ChemistLogin2")
                .toString()
        }

        fun chemistInfoUrl(chemistID : Int) : String {
            return LoginUrl()
                .addPathParam("API/Chemist/GetChemistInfo")
                .addQueryParam("ChemistID", chemistID.toString())
                .toString()
        }

        fun requestPasswordChangeUrl() : String {
            return LoginUrl()
                .addPathParam("API/Chemist/RequestChangePassword")
                .toString()
        }

        fun changePasswordUrl() : String {
            return LoginUrl()
                .addPathParam("API/Chemist/ChangePassword")
                .toString()
        }

        fun sendChemistLocationUrl() : String {
            return LoginUrl()
                .addPathParam("API/Chemist/SendChemistLocation")
                .toString()
        }

        /**
         * With the default status and chemistID 7 this yields
         * .../API/Visits/GetChemistActiveVisits?ChemistID=7&visitStatus=p.
         */
        fun getChemistActiveVisits(chemistID: Int,
                                   visitStatus : String = "p") : String {
            return LoginUrl()
                .addPathParam("API/Visits/GetChemistActiveVisits")
                .addQueryParam("ChemistID", chemistID.toString())
                .addQueryParam("visitStatus", visitStatus)
                .toString()
        }

        fun getTodaysVisits(chemistID: Int) : String {
            return LoginUrl()
                .addPathParam("API/Visits/GetChemistConfirmentTDYVisits2")
                .addQueryParam("ChemistID", "$chemistID")
                .toString()
        }

        fun getChemistBranches() : String {
            return LoginUrl()
                .addPathParam("API/visits/GetChemistBranches")
                .toString()
        }

        fun getChemistTestsList() : String {
            // An anonymous subclass swaps in the second host, so the lab service path is written
            // out in full.
            return object : NetworkUrl() {
                override var baseLink: String = "https://service-two.example:88"
            }
                .addPathParam("/service/LabService.svc/GetChemistTestList")
                .toString()
        }

        /**
         * Builds the same string as CashBoxCalls.getCashBoxInfo, since both use the first host and
         * the same path.
         */
        fun getUserCashBoxes() : String {
            return LoginUrl()
                .addPathParam("/API/Payment/DogetUsercashbox")
                .toString()
        }

        fun createUserCashBox() : String {
            return LoginUrl()
                .addPathParam("/API/Payment/DoAdduserbox")
                .toString()
        }

        fun getServerTime(): String {
            return LoginUrl()
                .addPathParam("API/Chemist/ServerTime")
                .toString()
        }

        /**
         * For version "2.1" this gives .../API/Chemist/BrAppVersion?version=2.1.
         */
        fun getVersionSupport(version: String): String {
            return LoginUrl()
                .addPathParam("API/Chemist/BrAppVersion")
                .addQueryParam("version", version)
                .toString()
        }

        fun logoutUrl() : String {
            return LoginUrl()
                .addPathParam("API/Chemist/ChemistLogout")
                .toString()
        }
    }
}
