/*
 * Holds a server time both as a numeric value and as a text stamp.
 */
package beltatia.alborg.chemist.util.model

data class ServerTime(val unixTime: Long, val timeStamp: String)
