/*
 * Pairs a user ID with old and new password strings; only userid can be reassigned.
 */
package beltatia.alborg.chemist.model.login

data class ChangePassRequest(var userid : String , val oldpassowrd : String , val newpassowrd : String)
