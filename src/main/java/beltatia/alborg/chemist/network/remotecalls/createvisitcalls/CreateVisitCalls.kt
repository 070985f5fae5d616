/*
 * Builds the endpoint strings for the visit-creation flow: schedule, patient, title, doctor,
 * profile, test and service lookups, plus the final visit submission. Each function creates a
 * fresh CreateVisitCalls, appends one fixed path and returns toString. The calls therefore share
 * no state and can run in any order.
 */
package beltatia.alborg.chemist.network.remotecalls.createvisitcalls

import beltatia.alborg.chemist.network.abstraction.NetworkUrl

class CreateVisitCalls : NetworkUrl() {

    companion object {
        fun getSchedule(): String {
            return CreateVisitCalls()
                .addPathParam("API/Visits/getschedule")
                .toString()
        }

        fun getPatientsInfo(): String {
            return CreateVisitCalls()
                .addPathParam("API/visits/GetPatientInfo")
                .toString()
        }

        fun getPatientsTitle(): String {
            return CreateVisitCalls()
                .addPathParam("API/visits/GetPatientTitle")
                .toString()
        }

        fun addNewPatient(): String {
            return CreateVisitCalls()
                .addPathParam("API/visits/AddNewPatient")
                .toString()
        }

        /**
         * Appends the same path as VisitsCalls.getPatientSummary, and both classes override
         * baseLink with the same literal. The two functions return identical text as long as those
         * literals stay equal.
         */
        fun getPatientPointSummary(): String {
            return CreateVisitCalls()
                .addPathParam("/API/Payment/GetPatientSummaryInfo")
                .toString()
        }

        fun getDoctorsInfo(): String {
            return CreateVisitCalls()
                .addPathParam("API/visits/GetDoctors")
                .toString()
        }

        fun getProfilesInfo(): String {
            return CreateVisitCalls()
                .addPathParam("API/visits/getprofilelist")
                .toString()
        }

        fun getTestsInfo(): String {
            return CreateVisitCalls()
                .addPathParam("API/visits/GetTestList")
                .toString()
        }

        fun getServicesInfo(): String {
            return CreateVisitCalls()
                .addPathParam("API/visits/getservices")
                .toString()
        }

        fun getBookingServicesInfo(): String {
            return CreateVisitCalls()
                .addPathParam("API/visits/getServicesAfterBooking")
                .toString()
        }

        fun createVisit(): String {
            return CreateVisitCalls()
                .addPathParam("API/visits/AddVisit7")
                .toString()
        }
    }
    /**
     * This holds the same literal as VisitsCalls.baseLink, but each class keeps its own copy. A
     * host change must be made in both places for the two classes to reach one server.
     */
    override var baseLink: String = "https://api.lab-one.example:89"
}
