/*
 * Result of a visit file upload: two receipt strings, an error message and a success flag.
 */
package beltatia.alborg.chemist.model.login

data class VisitFileUploadResponse(
    var receipt : String,
    var receipt2 : String,
    var errorMessage : String,
    var isSuccess :Boolean
)
