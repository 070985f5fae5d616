/*
 * Gathers company, user, visit, points, wallet, branch, channel and purchase details into one
 * read-only value.
 */
package beltatia.alborg.chemist.model.login

/**
 * Every property is a val, so a changed request needs copy() rather than assignment.
 */
data class BurnPointsRequest(
    val companyid: Int,
    val userid:String,
    val visitid: String,
    val pointsValue:Int,
    val points:Int,
    val walletCode:String,
    val branchMsisdn:Int,
    val externalLogId:String,
    val pinCode:String,
    val channelId:Int,
    val skuId:Int,
    val offerNumber:String,
    val numberToRecharge:String,
    val invoiceNumber:String
)
