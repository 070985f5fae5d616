/*
 * Builds the endpoint strings for visit, sample, survey and payment requests. Each companion
 * function creates a new VisitsCalls, appends one fixed path with addPathParam and returns the
 * result of toString. Only getVisitDetails also adds a query parameter. Because every call starts
 * from a fresh instance, no path carries over from one call to the next, so the functions can be
 * called in any order and from any thread. The two gateway functions are the exception: they
 * return anonymous NetworkUrl subclasses whose baseLink is a complete external URL, and they add
 * no path.
 */
package beltatia.alborg.chemist.network.remotecalls

import beltatia.alborg.chemist.network.abstraction.NetworkUrl

class VisitsCalls : NetworkUrl() {

    companion object {
        /**
         * The visitCode value goes to addQueryParam unchanged, so any encoding or validation
         * happens there or at the call site; getVisitDetails("123") carries 123 as its visitCode
         * query value.
         */
        fun getVisitDetails(visitCode: String): String {
            return VisitsCalls()
                .addPathParam("API/Visits/GetChemistVisitPatientDetails4")
                .addQueryParam("visitCode", visitCode)
                .toString()
        }

        fun setArrivedFlag(): String {
            return VisitsCalls()
                .addPathParam("API/Visits/updatearrivalflag")
                .toString()
        }

        fun getVisitTests(): String {
            return VisitsCalls()
                .addPathParam("API/visits/GetVisitTest2")
                .toString()
        }

        fun getVisitPreparation(): String {
            return VisitsCalls()
                .addPathParam("API/visits/getvisitpreparations")
                .toString()
        }

        fun getSurveyQuestions(): String {
            return VisitsCalls()
                .addPathParam("API/visits/GetVisitInsightSurvey")
                .toString()
        }

        fun updateDoctorRequest(): String {
            return VisitsCalls()
                .addPathParam("API/visits/UpdateReferingDoctorrequest")
                .toString()
        }

        fun answerSurveyQuesRequest(): String {
            return VisitsCalls()
                .addPathParam("API/visits/postInsightssurveyanswers")
                .toString()
        }

        fun updateVisitPrepValue(): String {
            return VisitsCalls()
                .addPathParam("API/visits/addpreparationanswer")
                .toString()
        }

        /**
         * Produces the same string as collectVisitV2, since both append the same path to the same
         * base link.
         */
        fun collectVisit(): String {
            return VisitsCalls()
                .addPathParam("api/visits/collectV2")
                .toString()
        }

        fun collectVisitV2(): String {
            return VisitsCalls()
                .addPathParam("api/visits/collectV2")
                .toString()
        }

        fun addVisitTest(): String {
            return VisitsCalls()
                .addPathParam("/API/Visits/AddVisitTests")
                .toString()
        }

        fun addPreprintLink(): String {
            return VisitsCalls()
                .addPathParam("/API/visits/AddpreprintedLink")
                .toString()
        }

        fun getPatientSummary(): String {
            return VisitsCalls()
                .addPathParam("/API/Payment/GetPatientSummaryInfo")
                .toString()
        }

        fun sendOTPLink(): String {
            return VisitsCalls()
                .addPathParam("API/Payment/DoGenerateRedeemOTP")
                .toString()
        }

        fun burnPointsLink(): String {
            return VisitsCalls()
                .addPathParam("/API/Payment/DoCallbackRedeem")
                .toString()
        }

        fun cancelTestLink(): String {
            return VisitsCalls()
                .addPathParam("/API/visits/docancelvisittest")
                .toString()
        }

        fun getPaymobVisitSMSToken(): String {

            // An anonymous subclass overrides baseLink with the full token URL, and toString is
            // called with no path or query added. The returned string therefore depends only on
            // that override and on NetworkUrl's formatting, and not on VisitsCalls.baseLink.
            return object : NetworkUrl() {

                override var baseLink: String = " https://accept.paymobsolutions.com/api/auth/tokens"

            }.toString()

        }

        fun sendPaymobVisitSMS(): String {

            // This works the same way as getPaymobVisitSMSToken, with the orders URL as the
            // overridden baseLink.
            return object : NetworkUrl() {

                override var baseLink: String = "https://accept.paymobsolutions.com/api/ecommerce/orders"

            }.toString()

        }

        fun getTestOffers(): String {
            return VisitsCalls()
                .addPathParam("/api/visits/GetRecommendedProfiles")
                .toString()
        }

        fun applyPromoCode() : String {
            return VisitsCalls()
                .addPathParam("API/Payment/applypromocode")
                .toString()
        }

        fun getRecommendationsProfilesAndTests() : String {
            return VisitsCalls()
                .addPathParam("API/Visits/GetRecommendedProfilesandtests")
                .toString()
        }

        fun setPatientLocationCall() : String {
            return VisitsCalls()
                .addPathParam("/API/Visits/SetPatientLocation").toString()
        }

        fun addBookingServicesRequest() : String {
            return VisitsCalls()
                .addPathParam("API/visits/AddServicesAfterBooking")
                .toString()
        }

        fun getRejectedDocsRequest(): String {
            return VisitsCalls()
                .addPathParam("API/visits/GetRejectedDocs")
                .toString()
        }

        fun getParaSamplesRequest(): String {
            return VisitsCalls()
                .addPathParam("API/visits/GetParaSamples")
                .toString()
        }

        fun reassignParaSamplesRequest(): String {
            return VisitsCalls()
                .addPathParam("API/visits/ReassigneParaSamples")
                .toString()
        }

        fun recollectParaSamplesRequest(): String {
            return VisitsCalls()
                .addPathParam("API/visits/RecollectParaSamples")
                .toString()
        }

        fun kashierRequest(): String {
            return VisitsCalls()
                .addPathParam("API/visits/getKashierLink")
                .toString()
        }

        fun kashierSmsRequest(): String {
            return VisitsCalls()
                .addPathParam("API/visits/kashierSendSms")
                .toString()
        }
    }

    /**
     * Overrides baseLink for every VisitsCalls instance built by the functions above. The two
     * anonymous gateway objects replace it with their own value, so changing this does not affect
     * them.
     */
    override var baseLink: String = "https://api.lab-one.example:89"
}
