/*
 * Holds a wallet's code, id, total points, total value and name.
 */
package beltatia.alborg.chemist.model.login

data class CheckPointsData(
    val walletCode: String,
    val walletId: Long,
    val totalPoints: Double,
    val totalValue: Double,
    val name: String
)
