package beltatia.alborg.chemist.ui.createvisit.abstraction

/***
 * A creation option which holds a single value instead of a list of contents.
 */
abstract class GenericCreationOption<T> : CreationOption {
    /**
     * Null until a value is set, and again after invalidate.
     */
    var value: T? = null
        @JvmName("assignValue") set

    fun setValue(value: T?) {
        this.value = value
    }

    override fun invalidate() {
        value = null
    }
}
