package beltatia.alborg.chemist.extensions

/**
 * An exception with no added state, and its message defaults to an empty string.
 */
class NetworkResponseException (
    msg:String = ""
) : Exception(msg)
