/*
 * Holds one test entry with string fields, a Double price and a mutable selection flag.
 */
package beltatia.alborg.chemist.model.createVisitModel

/**
 * PRICELISTLINEPRICE is a Double here but a String in ModelGetProfileList, so comparing the two
 * needs a conversion.
 */
data class ModelGetTestList(
    val PATIENTAMOUNT : String,
    val CUSTOMERID : String,
    val TAT : String,
    val TESTNAME : String,
    val TESTID : String,
    val PATIENTTYPE : String,
    val RESULTTYPEID : String,
    val PROFILEID : String,
    val TESTCATEGORYID : String,
    val SAMPLEGROUPID : String,
    val PRICELISTLINEPRICE : Double,
    var isSelected : Boolean = false
)
