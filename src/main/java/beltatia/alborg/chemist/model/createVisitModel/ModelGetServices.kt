/*
 * Pairs an ID and NAME with a deprecated, mutable isSelected flag that starts false.
 */
package beltatia.alborg.chemist.model.createVisitModel

data class ModelGetServices(
    val ID : String,
    val NAME : String,
    @Deprecated("Models should not describe UI information")
    var isSelected : Boolean = false
)
