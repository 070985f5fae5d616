package beltatia.alborg.chemist.extensions

import okhttp3.Response

/**
 * An exception carrying an optional message and okhttp3 Response, both defaulting to null.
 */
class NetworkExecutionException (
    val msg:String? = null,
    val response: Response? = null
) : Exception(msg)
