/*
 * Carries the user, company, patient type and customer ids along with the chosen tests joined into
 * one comma-separated string. The nested Builder collects test ids one at a time and then produces
 * the request.
 */
package beltatia.alborg.chemist.model

data class RecommendationsRequest(
    val userid: Int,
    val companyid: Int,
    val patienttypeidin: Long,
    val customeridin: Long,
    val testlist: String
) {

    class Builder(
        val userid: Int,
        val companyid: Int,
        val patienttypeidin: Long,
        val customeridin: Long
    ) {
        private val commaSeparatedTests: StringBuilder = StringBuilder()

        /**
         * A comma goes only between ids, so adding 5, then 12, then 7 gives "5,12,7"; duplicates
         * are kept.
         */
        fun addTest(id: Int): Builder {
            if (commaSeparatedTests.isEmpty()) {
                commaSeparatedTests.append(id)
            } else {
                commaSeparatedTests.append(",$id")
            }
            return this
        }

        /**
         * If no tests were added, testlist is empty; each call includes every id added so far.
         */
        fun getRequest(): RecommendationsRequest {
            return RecommendationsRequest(
                userid = userid,
                companyid = companyid,
                patienttypeidin = patienttypeidin,
                customeridin = customeridin,
                testlist = commaSeparatedTests.toString()
            )
        }
    }

}
