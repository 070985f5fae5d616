/*
 * Pairs a list of ModelDoctor entries with two boolean status flags.
 */
package beltatia.alborg.chemist.model.createVisitModel

data class DoctorModelResponse(
    val Doctors:List<ModelDoctor>,
    val errorMessage:Boolean,
    val isSuccess: Boolean
)
