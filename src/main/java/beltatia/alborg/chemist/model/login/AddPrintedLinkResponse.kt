/*
 * Wraps a single mutable success flag for the printed-link reply.
 */
package beltatia.alborg.chemist.model.login

data class AddPrintedLinkResponse(
    var isSuccess: Boolean
)
