/*
 * Describes a branch whose numeric ids are all stored as Double, with a sentinel entry whose
 * BRANCHID is -1.0.
 */
package beltatia.alborg.chemist.model.login

data class ChemistBranch(

        var PHLEBOTOMISTID: Double,
        var COUNTRYCODE: Double,
        var BRANCHID: Double,
        var BRANCHNAME: String,
        var PARENTBRANCHID: Double,
        var BRANCHPRICELISTID: Double,
        var BRANCHPROCESSCENTERCLASSID: Double
) {
        companion object {
                /**
                 * Because this is a getter, each access builds a new instance.
                 */
                val placeHolder: ChemistBranch
                        get() = ChemistBranch(0.0,0.0,-1.0,"Please Select Branch",0.0, 0.0,0.0)
        }
        /**
         * True only when BRANCHID equals -1.0, as it does in placeHolder.
         */
        val isPlaceHolder: Boolean
                get() = BRANCHID == -1.0
}
