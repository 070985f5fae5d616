/*
 * Wraps RejectedDocL rows with a Boolean errorMessage and a mutable isSuccess flag.
 */
package beltatia.alborg.chemist.model.login

data class RejectedDocsResponse
(
    val RejectedDocList: List<RejectedDocL>,
    val errorMessage: Boolean,
    var isSuccess : Boolean
)
