/*
 * Holds one doctor entry as two strings; data class equality compares both.
 */
package beltatia.alborg.chemist.model.createVisitModel

data class ModelDoctor(
    val ID:String,
    val NAME:String
)
