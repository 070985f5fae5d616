/*
 * Bundles nine string fields for a new patient; birth date, gender and title identifiers stay
 * plain strings, not parsed types.
 */
package beltatia.alborg.chemist.model.createVisitModel

data class ModelAddNewPatientRequest (
    val fristname:String,
    val secondname:String,
    val lastname: String,
    val adress:String,
    val Mobile:String,
    val BirthDate:String,
    val GenderID:String,
    val TitleID:String,
    val RegistrationUserID:String

)
