/*
 * Holds one patient record: names, mobile, birth date, ages and identifiers, all as strings.
 */
package beltatia.alborg.chemist.model.createVisitModel

data class ModelPatient(
    val ID: String,
    val FIRSTNAME: String,
    val SECONDNAME: String,
    val LASTNAME: String,
    val MOBILE: String,
    val BIRTHDATE: String,
    val BirthDateDT: String,
    val AgeInYears: String,
    val AgeInMonths: String,
    val AgeIndays: String,
    val PERMNO: String,
    val GENDERID: String,
    val PATIENTTYPEID: String
) {

    /**
     * Declared in the body, so it starts null and is left out of equals, hashCode, copy and
     * toString.
     */
    var datesMetadata: AgeMetadata? = null

    class AgeMetadata(
        val ageInYears: String = "N/A",
        val ageInMonth: String = "N/A",
        val ageInDays: String = "N/A"
    )
}
