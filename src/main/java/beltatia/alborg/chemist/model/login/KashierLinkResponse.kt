/*
 * Carries a returned link string plus boolean errorMessage and isSuccess flags.
 */
package beltatia.alborg.chemist.model.login

import androidx.annotation.Keep

@Keep
data class KashierLinkResponse(
    val link: String,
    val errorMessage: Boolean,
    var isSuccess: Boolean
)
