package beltatia.alborg.chemist.extensions

/**
 * An exception whose message defaults to an empty string when none is given.
 */
class NetworkNestedOperationException (
    msg:String = ""
) : Exception(msg)
