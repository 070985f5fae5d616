/*
 * Holds ChemistId with two flags; the no-arg constructor yields 0, false and false.
 */
package beltatia.alborg.chemist.model.login

import androidx.annotation.Keep

@Keep
data class LoginResponse(
    var ChemistId : Int,
    var errorMessage: Boolean,
    var isSuccess: Boolean
) {
    constructor() : this(0, false, false)
}
