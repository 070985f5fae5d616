/*
 * Read-only result whose errorMessage is a String, unlike the other responses' Boolean.
 */
package beltatia.alborg.chemist.model.login

import androidx.annotation.Keep

@Keep
data class LogoutResponse(
    val isSuccess: Boolean,
    val errorMessage: String
)
