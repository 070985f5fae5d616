package beltatia.alborg.chemist.extensions

/**
 * An Exception subclass whose only state is a nullable message.
 */
class JsonDeserializationException(msg:String?) : Exception(msg)
