/*
 * Pairs a Long ChemistId with a non-null DeviceToken, both of them read-only.
 */
package beltatia.alborg.chemist.model.login

import androidx.annotation.Keep

@Keep
data class LogoutRequest(
    val ChemistId: Long,
    val DeviceToken: String
)
