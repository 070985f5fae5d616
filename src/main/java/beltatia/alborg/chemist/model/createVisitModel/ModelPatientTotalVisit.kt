/*
 * Holds one patient record, with every field as text, dates and identifiers included.
 */
package beltatia.alborg.chemist.model.createVisitModel

data class ModelPatientTotalVisit(
        val ID: String,
        val FIRSTNAME: String,
        val SECONDNAME: String,
        val LASTNAME: String,
        val MOBILE: String,
        val BIRTHDATE:String,
        val BirthDateDT: String,
        val AgeInYears:String?,
        val AgeInMonths: String?,
        val AgeIndays: String?,
        val PERMNO:String,
        val GENDER:String,
        val PATIENTTYPEID:String
)
