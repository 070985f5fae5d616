/*
 * Holds credentials and an optional DeviceToken; the no-arg constructor gives empty strings and a
 * null token.
 */
package beltatia.alborg.chemist.model.login

import androidx.annotation.Keep

@Keep
data class LoginRequest(
    var username: String,
    var password: String,
    val DeviceToken: String? = null
) {
    constructor() : this("", "")
}
