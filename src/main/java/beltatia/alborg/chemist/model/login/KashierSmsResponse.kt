/*
 * Carries a mes text with boolean errorMessage and isSuccess result flags.
 */
package beltatia.alborg.chemist.model.login

import androidx.annotation.Keep

@Keep
data class KashierSmsResponse(
    val mes: String,
    val errorMessage: Boolean,
    var isSuccess: Boolean
)
