/*
 * Every numeric field is a Double, so an ID of 1 prints as "1.0".
 */
package beltatia.alborg.chemist.model.createVisitModel

data class ModelNewPatient(
    val ID : Double,
    val NAME : String,
    val GENDERID : Double,
    val DISPLAYORDER : Double
)
