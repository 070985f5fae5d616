/*
 * Base for URL builders: each subclass supplies baseLink, callers chain path and query additions,
 * and toString joins baseLink, the gathered text and the terminal string, logging each result it
 * builds.
 */
package beltatia.alborg.chemist.network.abstraction

import android.util.Log

abstract class NetworkUrl {
    private val stringBuilder = StringBuffer()
    private var isFirstQueryAdded = false
    private var isLinkTerminated = false
    private var mLinkTerminal = ""
    abstract var baseLink : String

    /**
     * The first pair gets '?' and each later one gets '&'; names and values are appended as given.
     */
    fun addQueryParam(param : String, value : String) : NetworkUrl {
        if (isFirstQueryAdded)
            stringBuilder.append("&$param=$value")
        else {
            stringBuilder.append("?$param=$value")
            isFirstQueryAdded = true
        }

        return this
    }

    /**
     * A missing leading slash is added, so 'a' and '/a' both append '/a'.
     */
    fun addPathParam(param : String) : NetworkUrl {
        if (param.startsWith("/"))
            stringBuilder.append(param)
        else
            stringBuilder.append("/$param")

        return this
    }

    fun terminateString(param : String) : NetworkUrl {
        mLinkTerminal = param
        return this
    }

    override fun toString(): String {
        val link = "$baseLink$stringBuilder$mLinkTerminal"
        Log.d("Debug link", link)
        return link
    }
}
