/*
 * Pairs a visit-date string with a chemist id; both stay reassignable.
 */
package beltatia.alborg.chemist.model.login

data class RejectedDocsRequest
(
    var vdate: String,
    var chemistid: String
)
