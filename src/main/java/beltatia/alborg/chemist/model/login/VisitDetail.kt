/*
 * Holds one flat record of forty mutable properties, with text as String and every number,
 * identifiers included, as Double, and no behaviour beyond what a Kotlin data class generates.
 */
package beltatia.alborg.chemist.model.login

/**
 * Every parameter is required and non-null, since none has a default or nullable type. Equality,
 * hashCode and copy use all forty properties, so changing any var while the object is a HashMap
 * key changes its hash and can make it unfindable.
 */
data class VisitDetail(
        var VSTPATCODE: String,
        var PATTITLE: String,
        var PATNAME: String,
        var COMMENTTEXT: String,
        var GENDERID: Double,
        var AGEYEARS: Double,
        var MANDATORYDOCUMENT: Double,
        var CUSTOMERNAME: String,
        var CUSTOMERID: Double,
        var VSTADDRESS: String,
        var BOOKINGID: Double,
        var VISITID: Double,
        var VISITNUMBER: Double,
        var PREPARATIONASNWEREDFLAG: Double,
        var NATIONALITYCODE: String,
        var VSTDATE: String,
        var VSTTESTPRICE: Double,
        var VSTBALANCE: Double,
        var VSTRECEIVED: Double,
        var REASON: Double,
        var VSTEMAIL: String,
        var VSTMOBILE: String,
        var TELEPHONE: String,
        var VSTTIME: Double,
        var COUNTRYCODE: Double,
        var BRANCHID: Double,
        var BRANCHNAME: String,
        var REGISTERINGEMPLOYEENAME: String,
        var REFERINGDOCTOR: String,
        var PATIENTTYPEID: Double,
        var PATIENTTYPENAME: String,
        var PATIENTFINALVALUE: Double,
        var TOTALVALUE: Double,
        var INSURANCEVALUE: Double,
        var DISCOUNTVALUE: Double,
        var PAIDVALUE: Double,
        var REMAININGVALUE: Double,
        var INSURANCENUMBER: String,
        var PROMO_CODE: String,
        var VISITPATIENTTYPEID: Double
)
