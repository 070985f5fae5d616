/*
 * Carries a request id and a private status that defaults to the fixed code, which callers may
 * still override.
 */
package beltatia.alborg.chemist.model.cashBox

import beltatia.alborg.chemist.extensions.toStringWithoutFloatingPoints

data class CancelTransferCashBoxRequest(
    val requistid: Long,
    // Status code 3, sent without decimals
    private val status: String = 3.0.toStringWithoutFloatingPoints()
)
