/*
 * Transfer record whose numeric fields are all Doubles, alongside target user and branch names as
 * text; the companion holds the status codes that STATUS is matched against.
 */
package beltatia.alborg.chemist.model.cashBox

data class Request(
    val id: Double,
    val branchid: Double,
    val SOURCEUSERID: Double,
    val TARGETUSERID: Double,
    val DAYDATE: Double,
    val CASHVALUE: Double,
    val REQUESTDATETIME: Double,
    val STATUS: Double,
    val TARGETUSERNAME: String,
    val BRANCHNAME: String
) {
    companion object {
        const val PENDING_STATUS = 1.0
        const val ACCEPTED_STATUS = 2.0
        const val CANCELLED_STATUS = 3.0

        /**
         * This is a Long, unlike the Double status codes, so Kotlin will not compile a direct
         * equality check between it and STATUS.
         */
        const val CANCELED_SUCCESS = -1L
    }


}
